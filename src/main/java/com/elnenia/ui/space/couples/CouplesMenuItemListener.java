/*
 * Handles the couple menu sheet by item id. The favorite item records a Feedback entry through
 * recordStore, passing the activity along. The privacy, poster and plaza items open their screens
 * for the current couple.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;

import com.elnenia.R;
import com.elnenia.data.model.Feedback;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.space.zmspace.activity.PosterSettingActivity;
import com.elnenia.ui.space.zmspace.activity.ZmCardPrivacySetActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpacePlaza2Activity;

final class CouplesMenuItemListener implements PopupActionSheetListener {
    final CouplesActivity activity;

    CouplesMenuItemListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(ActionSheetItem item, int index) {
        int itemId = item.getId();
        if (itemId == R.id.favorite) {
            // Sets status 8 and the couple's image URL and description. Both created time and
            // timestamp are filled with the object id.
            Feedback feedback = new Feedback();
            feedback.setStatus(8);
            feedback.setExtra(this.activity.couple.getImageUrl());
            feedback.setCreatedTime(this.activity.couple.getZmObjectId());
            feedback.setTimestamp(this.activity.couple.getZmObjectId());
            // String.valueOf and string concatenation both render a null name as "null". For names
            // A and B the title is "A & B".
            feedback.setTitle(String.valueOf(this.activity.couple.getName()) + " & " +
                    this.activity.couple.getSecondName());
            feedback.setContent(this.activity.couple.getDescription());
            this.activity.recordStore.addFavorite(feedback, this.activity);
        } else if (item.getId() == R.id.privacy_setting) {
            if (this.activity.couple != null) {
                // Privacy settings get both the object id and the space type. The poster and plaza
                // screens get only computeId().
                Intent intent = new Intent(this.activity.getSelf(), ZmCardPrivacySetActivity.class);
                intent.putExtra("activity_extra", this.activity.couple.getZmObjectId());
                intent.putExtra("activity_extra2", this.activity.couple.getSpaceType());
                this.activity.startActivity(intent);
            }
        } else if (itemId == R.id.posters_setting) {
            if (this.activity.couple != null) {
                Intent intent = new Intent(this.activity.getSelf(), PosterSettingActivity.class);
                intent.putExtra("activity_extra", this.activity.couple.computeId());
                this.activity.startActivity(intent);
            }
        } else if (itemId == R.id.plaza && this.activity.couple != null) {
            Intent intent = new Intent(this.activity.getSelf(), ZmSpacePlaza2Activity.class);
            intent.putExtra("activity_extra", this.activity.couple.computeId());
            this.activity.startActivity(intent);
        }
    }
}
