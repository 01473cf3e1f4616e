/*
 * Keeps a remaining-characters counter in step with an edit field by rewriting the activity's
 * countText on each text change.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CountWatcher implements TextWatcher
{
	final CoupleIntroEditModifyActivity activity;
	
	CountWatcher(CoupleIntroEditModifyActivity av)
	{
		super();
		activity = av;
	}

	@Override
	public final void afterTextChanged(Editable editable)
    {
    }

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		// Shows maxLength minus the current length. For example, a maxLength of 50 with 12
		// characters shows 38, and text longer than the limit shows a negative number.
		activity.countText.setText((new StringBuilder(String.valueOf(activity.maxLength - charsequence.length()))).toString());
	}
}
