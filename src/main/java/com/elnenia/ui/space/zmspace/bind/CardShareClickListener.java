/*
 * Click handler that builds share content from the card shown by the share activity and opens a
 * share dialog for it; for any other card type the click does nothing.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class CardShareClickListener implements View.OnClickListener {
        final MyCardShareActivity activity;

        CardShareClickListener(MyCardShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Only cards of type 7 can be shared
            if (activity.card.getType() == 7) {
                // The card is cast to Card before the content is built; the dialog is anchored to
                // the clicked view, uses the card_share menu and gets null as its last argument.
                ShareContent content = ShareContentFactory.create((Card) activity.card);
                ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.card_share, content, null);
            }
        }
    }
