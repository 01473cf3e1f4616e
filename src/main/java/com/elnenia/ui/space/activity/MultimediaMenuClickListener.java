/*
 * Shows a popup action sheet built from the multimedia menu resource, anchored at the clicked
 * view, and routes each pick to a MultimediaMenuItemListener.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.PopupActionSheet;

final class MultimediaMenuClickListener
    implements android.view.View.OnClickListener
{

    MultimediaMenuClickListener(MultimediaPreviewActivity multimediapreviewactivity)
    {
        activity = multimediapreviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // A new sheet is built on every click; the item listener receives this object so it can
        // reach the activity through it.
        PopupActionSheet sheet = new PopupActionSheet(activity.getSelf());
        sheet.setMenuResource(R.menu.multimedia_menu);
        sheet.setOnItemClickListener(new MultimediaMenuItemListener(this));
        sheet.show(view);
    }

    final MultimediaPreviewActivity activity;
}
