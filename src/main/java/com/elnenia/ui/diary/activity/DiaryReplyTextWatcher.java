/*
 * Updates the reply screen's remaining-character counter after each edit.
 */
package com.elnenia.ui.diary.activity;

import android.text.Editable;
import android.text.TextWatcher;
import com.elnenia.R;

final class DiaryReplyTextWatcher implements TextWatcher {
  
  final DiaryReplyActivity activity;

  DiaryReplyTextWatcher(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Shows 140 minus the length through input_count_left. 25 characters give 115, and past 140
    // the count goes negative.
    activity.counterView.setText(String.format(
        activity.getString(R.string.input_count_left),
            (140 - s.length())));
  }

}
