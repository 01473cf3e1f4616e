/*
 * Receives the upload action-sheet choice and calls startPick on the activity, reached through the
 * owning listener. Index 0 picks from the camera and 1 from the gallery; other indexes do nothing.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class UploadChoiceListener implements ActionSheetListener
{   
	final UploadChoiceClickListener owner;
	   
	UploadChoiceListener(UploadChoiceClickListener listener)
	{
		owner = listener;
	}
	
	@Override
	public final void onItemSelected(int i)
	{
	    switch(i)
	    {
	    case 0:
	        owner.activity.startPick("camera");
	        return;

	    case 1:
	        owner.activity.startPick("gallery");
	        return;
	    }
	}
}
