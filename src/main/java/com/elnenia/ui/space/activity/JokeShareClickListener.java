/*
 * Builds share text from fields of JokeInfoActivity and opens the share menu anchored at the
 * clicked view.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class JokeShareClickListener
    implements android.view.View.OnClickListener
{

    JokeShareClickListener(JokeInfoActivity jokeinfoactivity)
    {
        activity = jokeinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The short text fills its template with spaceName then description; the long text fills
        // its template with spaceName, spaceId, spaceHomePage and description, in that order. The
        // string resources must order their placeholders to match.
        ShareContent sharecontent = ShareContentFactory.create(null, String.format(activity.getResources().getString(R.string.joke_share_short), new Object[] {
            activity.spaceName, activity.description
        }), String.format(activity.getResources().getString(R.string.joke_share_long), new Object[] {
            activity.spaceName, activity.spaceId, activity.spaceHomePage, activity.description
        }), null);
        ShareHelper.showShareDialog(activity.getSelf(), view, R.menu.share_menu, sharecontent, null);
    }

    final JokeInfoActivity activity;
}
