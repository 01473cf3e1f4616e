/*
 * On click, opens MyCardActivity with isIntroEnter set to true and the activity's spaceId as
 * object_id. It uses startActivity, so no result comes back to CoupleIntroActivity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.usercenter.mycard.MyCardActivity;

/**
 * 我的名片监听
 *
 */
final class MyCardClickListener implements View.OnClickListener
{
	final CoupleIntroActivity activity;


    MyCardClickListener(CoupleIntroActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, MyCardActivity.class);
        intent.putExtra("isIntroEnter", true);
        intent.putExtra("object_id", activity.spaceId);
        activity.startActivity(intent);
    }
}
