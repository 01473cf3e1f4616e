/*
 * On click, opens the simple space screen for the idol the fragment holds at that moment; while
 * that idol is null the click does nothing.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.ui.activity.ActivityNavigator;

final class IdolActionClickListener
    implements View.OnClickListener
{

    IdolActionClickListener(IdolFragment idolfragment)
    {
        fragment = idolfragment;
    }

    @Override
    public final void onClick(View view)
    {
        if(fragment.idol != null)
            ActivityNavigator.launchSpaceSimple(fragment.getBaseActivity(), fragment.idol, false);
    }

    final IdolFragment fragment;
}
