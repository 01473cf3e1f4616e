/*
 * Opens PreviewActivity with the image URL of the activity's joke under the "url" extra. The joke
 * field is read at click time, and a null joke makes the click do nothing.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

final class JokePreviewClickListener
    implements View.OnClickListener
{

    JokePreviewClickListener(JokeInfoActivity jokeinfoactivity)
    {
        activity = jokeinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.joke != null)
        {
            Intent intent = new Intent(activity, PreviewActivity.class);
            intent.putExtra("url", activity.joke.getImageUrl());
            activity.startActivity(intent);
        }
    }

    final JokeInfoActivity activity;
}
