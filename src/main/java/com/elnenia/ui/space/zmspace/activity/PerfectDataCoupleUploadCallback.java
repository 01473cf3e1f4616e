/*
 * Image pick callback that, for result code 0, uploads the picked file as the logo of the
 * activity's remote object. The activity receives the upload response.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class PerfectDataCoupleUploadCallback
  implements SelectionCallback
{

	final PerfectDataCoupleActivity activity;
	
	PerfectDataCoupleUploadCallback(PerfectDataCoupleActivity activity) {
		this.activity = activity;
	}

  public final void onPicked(PickResult result)
  {
    // Any non-zero code is dropped without a message.
    if (result.getCode() == 0) {

      DataManager.getInstance(activity.getApplicationContext()).uploadLogo(activity.remoteId, activity.objectType, result.getPath(), activity);
    }
  }
}
