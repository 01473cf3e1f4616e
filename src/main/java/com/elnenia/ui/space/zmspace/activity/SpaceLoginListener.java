/*
 * Answers a confirm dialog on the active space screen. Confirming starts LoginMainActivity without
 * finishing the current activity, and cancelling does nothing here.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;

import com.elnenia.ui.common.view.DeleteConfirmListener;
import com.elnenia.ui.login.activity.LoginMainActivity;

final class SpaceLoginListener
    implements DeleteConfirmListener
{

    SpaceLoginListener(ActiveSpaceActivity activespaceactivity)
    {
        super();
        activity = activespaceactivity;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onConfirm()
    {
        Intent intent = new Intent(activity, LoginMainActivity.class);
        activity.startActivity(intent);
    }

    final ActiveSpaceActivity activity;
}
