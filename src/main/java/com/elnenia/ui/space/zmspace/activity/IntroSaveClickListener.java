/*
 * Ends CoupleIntroEditActivity with result code 121 on click. The result is set before finish so
 * the calling activity receives it.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class IntroSaveClickListener implements View.OnClickListener
{
	final CoupleIntroEditActivity activity;

    IntroSaveClickListener(CoupleIntroEditActivity av)
    {
        super();
        activity = av;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.setResult(121);
    	activity.finish();	
    }
}
