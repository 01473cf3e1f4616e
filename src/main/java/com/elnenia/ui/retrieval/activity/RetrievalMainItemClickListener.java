/*
 * Routes AdapterView item taps on the retrieval main screen by position. Position 8 opens
 * WebBrowserActivity with an about page and title. Positions 0 to 7 each call openRetrievalResult
 * with a boolean, a retrievalType, -1 and a title. Other positions do nothing.
 */
package com.elnenia.ui.retrieval.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.ui.space.activity.WebBrowserActivity;

final class RetrievalMainItemClickListener implements AdapterView.OnItemClickListener
{

    RetrievalMainItemClickListener(RetrievalMainActivity retrievalmainactivity)
    {
        activity = retrievalmainactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        switch(i)
        {
        default:
            return;

        case 8:
            // The page address goes under the activity_extra key and the localized title under
            // activity_extra2.
            Intent intent = new Intent(activity, WebBrowserActivity.class);
            RetrievalMainActivity retrievalmainactivity = activity;
            // Online "about" page when the network is available, bundled copy otherwise
            if (NetworkStatus.isConnected())
                intent.putExtra("activity_extra", "http://app.example/mobile/about");
            else
                intent.putExtra("activity_extra", "file:///android_asset/about_us.html");
            intent.putExtra("activity_extra2", activity.getString(R.string.title_about_us));
            activity.startActivity(intent);
            return;

        // Positions do not map to retrievalType by any offset: 0 gives 7, 4 gives 1, and so on, so
        // edit this table case by case. Position 7 is the only one passing true, with type 3.
        // Positions 0 to 5 share one title string.
        case 7:
            activity.openRetrievalResult(true, 3, -1L, "\u77E5\u4F18\u60E0");
            return;

        case 6:
            activity.openRetrievalResult(false, 4, -1L, "\u77E5\u5929\u4F7F");
            return;

        case 1:
            activity.openRetrievalResult(false, 6, -1L, "\u7A7A\u95F4\u5206\u7C7B");
            return;

        case 2:
            activity.openRetrievalResult(false, 5, -1L, "\u7A7A\u95F4\u5206\u7C7B");
            return;

        case 5:
            activity.openRetrievalResult(false, 2, -1L, "\u7A7A\u95F4\u5206\u7C7B");
            return;

        case 3:
            activity.openRetrievalResult(false, 8, -1L, "\u7A7A\u95F4\u5206\u7C7B");
            return;

        case 4:
            activity.openRetrievalResult(false, 1, -1L, "\u7A7A\u95F4\u5206\u7C7B");
            // break here ends the method just as return does in the other cases, since nothing
            // follows the switch.
            break;

        case 0:
            activity.openRetrievalResult(false, 7, -1L, "\u7A7A\u95F4\u5206\u7C7B");
            break;
        }
    }

    final RetrievalMainActivity activity;
}
