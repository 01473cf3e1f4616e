/*
 * Hides the increment view that PraiseView.showIncrement sends as the message object, delayed so
 * the increment stays visible for about two seconds.
 */
package com.elnenia.ui.space.controller;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elnenia.R;

final class PraiseHideHandler extends Handler {

    final PraiseView owner;

    PraiseHideHandler(PraiseView paramPraiseContainerView)
    {
        owner = paramPraiseContainerView;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        ((View) message.obj).findViewById(R.id.incrementView).setVisibility(View.INVISIBLE);
    }
}
