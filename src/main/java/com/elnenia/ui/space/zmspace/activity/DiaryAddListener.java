/*
 * Opens the diary editor for the current space, passing the space's object id as space_id and its
 * type as space_type. spaceInfo must already be set on the activity when the button is tapped.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.diary.activity.DiaryEditActivity;

final class DiaryAddListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, DiaryEditActivity.class);
        intent.putExtra("space_id", activity.spaceInfo.getZmObjectId());
        intent.putExtra("space_type", activity.spaceInfo.getSpaceType());
        activity.startActivity(intent);
    }

    final ZmSpaceDiaryListActivity activity;

    DiaryAddListener(ZmSpaceDiaryListActivity zmspacediarylistactivity)
    {
        super();
        activity = zmspacediarylistactivity;
    }
}
