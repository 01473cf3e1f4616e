package com.elnenia.ui.space.zmspace.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener
{
	final CoupleIntroEditModifyActivity activity;
	
	HideKeyboardClickListener(CoupleIntroEditModifyActivity av)
	{
		super();
		activity = av;
	}

	@Override
	public final void onClick(View view)
    {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
        // A focused view is needed for its window token; flag 2 is HIDE_NOT_ALWAYS. When a view
        // holds focus, the keyboard is hidden before finishing.
        View focus = activity.getCurrentFocus();
        if (focus != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 2);
        activity.finish();
    }
}
