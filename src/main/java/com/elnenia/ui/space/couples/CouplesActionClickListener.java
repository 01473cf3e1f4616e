/*
 * Dispatches clicks by view id. The more icon opens the couple's diary list, a diary row opens
 * DiaryInfoActivity at that diary's index in commentAdapter, and a photo loads the diary author's
 * card. Rows and photos carry their Diary in the view tag, and any other id is ignored.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.diary.activity.DiaryInfoActivity;
import com.elnenia.ui.image.CardLoader;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;

final class CouplesActionClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    CouplesActionClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.img_more) {
            Intent intent = new Intent(this.activity.getSelf(), ZmSpaceDiaryListActivity.class);
            intent.putExtra("activity_extra", this.activity.couple.computeId());
            this.activity.startActivity(intent);
        } else if (v.getId() == R.id.layout_diray) {
            // A null tag means no diary is bound, so the click is ignored.
            Diary diary = (Diary) v.getTag();
            if (diary != null) {
                // position of the tapped diary in the list, 0 if not found
                int index = 0;
                int count = this.activity.commentAdapter.getCount();
                int i = 0;
                while (i < count) {
                    // Matching is by reference, not equals, so the tag must be the very object the
                    // adapter holds. A diary that is not found sends position 0.
                    if (((Diary) this.activity.commentAdapter.getItem(i)) == diary) {
                        index = i;
                        break;
                    }
                    i++;
                }
                Intent intent = new Intent(this.activity.getSelf(), DiaryInfoActivity.class);
                // A diary without a user sends -1 as user_Id.
                long userId = diary.getUser() != null ? diary.getUser().getUserId() : -1L;
                intent.putExtra("user_Id", userId);
                intent.putExtra("space_id", this.activity.couple.getZmObjectId());
                intent.putExtra("zmobject_id", this.activity.couple.computeId());
                intent.putExtra("position", index);
                this.activity.startActivity(intent);
            }
        } else if (v.getId() == R.id.img_photo) {
            Diary diary = (Diary) v.getTag();
            if (diary != null) {
                // A diary without a user loads no card.
                if (diary.getUser() != null) {
                    new CardLoader(this.activity.getSelf()).loadCard(diary.getUser().getUserId(), false);
                }
            }
        }
    }
}
