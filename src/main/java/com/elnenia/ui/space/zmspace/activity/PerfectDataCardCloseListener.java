/*
 * Click handler that closes PerfectDataCardActivity by calling finish, with nothing saved first.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PerfectDataCardCloseListener
  implements View.OnClickListener
{

	final PerfectDataCardActivity activity;
	
	PerfectDataCardCloseListener(PerfectDataCardActivity activity) {
		this.activity = activity;
	}

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
