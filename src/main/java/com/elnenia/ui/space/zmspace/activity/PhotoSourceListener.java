/*
 * Maps the action-sheet choice to an image source. Item 0 calls
 * CoupleIntroEditActivity.startImagePicker with camera and item 1 with gallery, both with the slot
 * given at construction. Any other index does nothing.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

/**
 * 照片源监听器
 *
 */
final class PhotoSourceListener implements ActionSheetListener
{
	final CoupleIntroEditActivity activity;
    /**
     * Image slot, passed on to startImagePicker unchanged.
     */
    private final int mode;
	
	PhotoSourceListener(CoupleIntroEditActivity av, int index)
    {
		super();
    	activity = av;
        mode = index;
    }

    @Override
	public final void onItemSelected(int i)
    {
        switch(i)
        {
        default:
            return;

        case 0:
            CoupleIntroEditActivity.startImagePicker(activity, "camera", mode);
            return;

        case 1:
            CoupleIntroEditActivity.startImagePicker(activity, "gallery", mode);
            return;
        }
    }
}
