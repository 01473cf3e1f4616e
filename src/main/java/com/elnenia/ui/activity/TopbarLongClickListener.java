/*
 * Long-press handler that BaseActivity.onStart attaches to the topbar's left button. It calls the
 * two application hooks, handling first and then the after step, and returns false so the event
 * counts as not consumed.
 */
package com.elnenia.ui.activity;

import android.view.View;

import com.elnenia.app.ZhimaApplication;

final class TopbarLongClickListener implements View.OnLongClickListener {

    final BaseActivity activity;

    TopbarLongClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        ((ZhimaApplication) activity.getApplication()).handleTopbarLongClick();
        ((ZhimaApplication) activity.getApplication()).afterTopbarLongClick();
        return false;
    }

}
