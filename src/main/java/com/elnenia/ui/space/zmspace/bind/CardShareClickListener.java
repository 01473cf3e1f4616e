package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.data.model.BusinessCard;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentBuilder;
import com.elnenia.ui.share.SharePopup;

final class CardShareClickListener implements View.OnClickListener {
        final MyCardShareActivity activity;

        CardShareClickListener(MyCardShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Only cards of type 7 can be shared
            if (activity.card.getType() == 7) {
                // The cast depends on the type check above; clicks on any other card type do
                // nothing.
                ShareContent content = ShareContentBuilder.create((BusinessCard) activity.card);
                SharePopup.showShareDialog(activity.getSelf(), v, 2131623944, content, null);
            }
        }
    }
