/*
 * Maps the action sheet index to an image source: 0 calls pickImage with "camera", 1 with
 * "gallery", both on the presenter reached through the parent UploadClickListener. Any other index
 * does nothing.
 */
package com.elnenia.ui.space.cardpresenter;

import com.elnenia.ui.common.view.ActionSheetListener;

final class UploadOptionListener implements ActionSheetListener {
	
    UploadOptionListener(UploadClickListener uploadClickListener) {
		parent = uploadClickListener;
	}
	final UploadClickListener parent;

	@Override
	public final void onItemSelected(int index) {
        switch (index) {
            case 0: {
            	parent.presenter.pickImage("camera");
            	break;            
            }
            case 1: {
            	parent.presenter.pickImage("gallery");
            	break;            
            }
            	
        }

        
	}
};
