/*
 * On click, opens CoupleIntroEditActivity for the current space, passing spaceId as
 * activity_extra. It waits for a result under request code 120, which comes back to the activity's
 * onActivityResult.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

/**
 * 编辑简介监听
 *
 */
final class EditIntroClickListener implements View.OnClickListener
{
	final CoupleIntroActivity activity;

    EditIntroClickListener(CoupleIntroActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, com.elnenia.ui.space.zmspace.activity.CoupleIntroEditActivity.class);
        intent.putExtra("activity_extra", activity.spaceId);
        activity.startActivityForResult(intent, 120);
    }
}
