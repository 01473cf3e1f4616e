/*
 * Finishes the JokeInfoActivity passed to the constructor when the attached view is clicked, which
 * closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class JokeFinishClickListener
    implements android.view.View.OnClickListener
{

    JokeFinishClickListener(JokeInfoActivity jokeinfoactivity)
    {
        activity = jokeinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final JokeInfoActivity activity;
}
