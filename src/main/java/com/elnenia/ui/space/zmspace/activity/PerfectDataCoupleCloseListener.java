/*
 * Click handler that closes PerfectDataCoupleActivity by calling finish, with nothing saved first.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PerfectDataCoupleCloseListener
  implements View.OnClickListener
{

	final PerfectDataCoupleActivity activity;
	
	PerfectDataCoupleCloseListener(PerfectDataCoupleActivity activity) {
		this.activity = activity;
	}

  public final void onClick(View view)
  {
    activity.finish();
  }
}
