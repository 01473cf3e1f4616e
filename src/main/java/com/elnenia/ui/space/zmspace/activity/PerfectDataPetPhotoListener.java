/*
 * Action sheet callback for the pet avatar: item 0 calls pickAvatar with camera, item 1 with
 * gallery, and any other index does nothing.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PerfectDataPetPhotoListener
  implements ActionSheetListener
{

	final PerfectDataPetActivity activity;
	
	PerfectDataPetPhotoListener(PerfectDataPetActivity activity) {
		this.activity = activity;
	}

  public final void onItemSelected(int index)
  {
    switch (index)
    {
    default:
      break;
    case 0:
      PerfectDataPetActivity.pickAvatar(activity, "camera");
      break;

    // This is the last case, so no break is needed.
    case 1:
      PerfectDataPetActivity.pickAvatar(activity, "gallery");
    }
  }
}
