/*
 * Handler that reloads the personal data screen when it gets a message whose what is 0; messages
 * with any other code cause nothing beyond the base handling.
 */
package com.elnenia.ui.usercenter.activity;

import android.os.Handler;
import android.os.Message;

final class PersonalDataHandler extends Handler {

    final PersonalDataActivity activity;

    PersonalDataHandler(PersonalDataActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            activity.loadData();
        }
    }

}
