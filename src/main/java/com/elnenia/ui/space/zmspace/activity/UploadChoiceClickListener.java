/*
 * On click, builds and shows an ActionSheet titled photo_upload with two items. Selections go to
 * an UploadChoiceListener, which holds this listener so it can reach the activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class UploadChoiceClickListener implements View.OnClickListener
{
   	final ZmSpaceVedioImageActivity activity;

    UploadChoiceClickListener(ZmSpaceVedioImageActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onClick(View view)
    {
        ActionSheet s = new ActionSheet(activity.getSelf());
        s.setTitle(R.string.photo_upload);
        // Item order matters, because UploadChoiceListener treats index 0 as camera and index 1 as
        // gallery.
        s.setItems(new String[] {
            "\u62CD\u7167\u4E0A\u4F20", "\u672C\u5730\u4E0A\u4F20"
        });
        s.setOnItemSelectedListener(new UploadChoiceListener(this));
        s.show();
    }
}
