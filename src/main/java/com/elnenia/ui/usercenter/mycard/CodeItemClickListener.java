/*
 * Opens a fixed space by name, chosen by the page position this listener was created with.
 * CodePagerAdapter creates one of these for each page it builds.
 */
package com.elnenia.ui.usercenter.mycard;

import android.view.View;

import com.elnenia.ui.activity.ActivityNavigator;

final class CodeItemClickListener
    implements View.OnClickListener
{
    CodeItemClickListener(CodePagerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        // Positions 0 to 3 each map to one hard-coded space name. Any other position, including
        // any page after the fourth, does nothing when tapped.
        switch(position)
        {
        case 0:
            ActivityNavigator.openSpaceByName(adapter.activity, "10000001075", null, false);
            break;
        case 1:
            ActivityNavigator.openSpaceByName(adapter.activity, "80100010363", null, false);
            break;
        case 2:
            ActivityNavigator.openSpaceByName(adapter.activity, "99990020098", null, false);
            break;
        case 3:
            ActivityNavigator.openSpaceByName(adapter.activity, "94560029601", null, false);
            break;
        default:
            break;
        }
    }

    final CodePagerAdapter adapter;
    private final int position;
}
