/*
 * Click handler that closes PerfectDataPetActivity by calling finish, with nothing saved.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PerfectDataPetCloseListener
  implements View.OnClickListener
{

	final PerfectDataPetActivity activity;
	
	PerfectDataPetCloseListener(PerfectDataPetActivity activity) {
		this.activity = activity;
	}

  public final void onClick(View view)
  {
    activity.finish();
  }
}
