/*
 * Opens the detail screen of a tapped diary, sending the author's id, the space's object id and
 * the tapped position. The list is the same object the activity passed in, so later changes to it
 * are seen here.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.Diary;
import com.elnenia.ui.diary.activity.DiaryInfoActivity;

import java.util.ArrayList;

final class DiaryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Taps at or past the end of the list do nothing; with five diaries, position 5 is
        // ignored.
        if(diaries.size() > i)
        {
            Diary diary = (Diary)diaries.get(i);
            Intent intent = new Intent(activity, DiaryInfoActivity.class);
            long userId;
            // A diary without a user sends -1 as user_Id.
            if(diary.getUser() != null)
                userId = diary.getUser().getId();
            else
                userId = -1L;
            intent.putExtra("user_Id", userId);
            // space_id and zmobject_id both carry the space's object id.
            intent.putExtra("space_id", activity.spaceInfo.getZmObjectId());
            intent.putExtra("zmobject_id", activity.spaceInfo.getZmObjectId());
            intent.putExtra("position", i);
            activity.startActivity(intent);
        }
    }

    final ZmSpaceDiaryListActivity activity;
    private final ArrayList diaries;

    DiaryItemClickListener(ZmSpaceDiaryListActivity zmspacediarylistactivity, ArrayList arraylist)
    {
        super();
        activity = zmspacediarylistactivity;
        diaries = arraylist;
    }
}
