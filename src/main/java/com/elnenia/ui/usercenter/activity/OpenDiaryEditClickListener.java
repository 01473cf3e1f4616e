/*
 * Click handler that opens the diary editor from the personal data screen with a plain intent that
 * carries no extras, as a normal start and not one for a result.
 */
package com.elnenia.ui.usercenter.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.diary.activity.DiaryEditActivity;

final class OpenDiaryEditClickListener implements View.OnClickListener{

    final PersonalDataActivity activity;

    OpenDiaryEditClickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, DiaryEditActivity.class);
        activity.startActivity(intent);
    }

}
