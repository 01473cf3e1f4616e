/*
 * Action sheet callback for the card avatar: item 0 starts the image picker with camera, item 1
 * with gallery, and any other index does nothing.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PerfectDataCardPhotoListener
  implements ActionSheetListener
{

	final PerfectDataCardActivity activity;
	
	PerfectDataCardPhotoListener(PerfectDataCardActivity activity) {
		this.activity = activity;
	}

  public final void onItemSelected(int index)
  {
    switch (index)
    {
    default:
      break;
    case 0:
      PerfectDataCardActivity.startImagePicker(activity, "camera");
      break;

    // This is the last case, so no break is needed.
    case 1:
      PerfectDataCardActivity.startImagePicker(activity, "gallery");
    }
  }
}
