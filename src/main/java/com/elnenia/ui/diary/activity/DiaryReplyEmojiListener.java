/*
 * Inserts the clicked emoji button's EmojiTag text at the reply cursor, drawn as the tag's image.
 */
package com.elnenia.ui.diary.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.elnenia.ui.image.EmojiTag;

final class DiaryReplyEmojiListener implements View.OnClickListener {
  
  final DiaryReplyActivity activity;

  DiaryReplyEmojiListener(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EmojiTag tag = (EmojiTag) v.getTag();
    String text = tag.getText();
    SpannableString span = new SpannableString(text);
    // Exclusive at both ends, so text typed beside the emoji is not drawn as part of its image.
    span.setSpan(new ImageSpan(tag.getDrawable()), 
        0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    activity.replyInput.getText().insert(activity.replyInput.getSelectionStart(), span);
  }
 
}
