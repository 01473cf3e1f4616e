/*
 * Maps picks in the multimedia action sheet to actions on the preview activity, which it reaches
 * through the owning click listener. The delete item deletes the current media and the save item
 * saves the current image.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

final class MultimediaMenuItemListener
    implements PopupActionSheetListener
{

    MultimediaMenuItemListener(MultimediaMenuClickListener multimediamenuclicklistener)
    {
        owner = multimediamenuclicklistener;
    }

    @Override
    public final void onItemClick(ActionSheetItem actionsheetitem, int i)
    {
	switch(actionsheetitem.getId()) {
    		case R.id.delete:
    			MultimediaPreviewActivity.deleteCurrentMedia(owner.activity);
    			break;
    			
    		case R.id.save:
    			MultimediaPreviewActivity.saveCurrentImage(owner.activity);
    			break;

    		// Any other item id is ignored.
    		default:
    			break;
    	}
    }

    final MultimediaMenuClickListener owner;
}
