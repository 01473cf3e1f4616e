/*
 * Inserts the clicked emoji button's EmojiTag text at the comment cursor, drawn as the tag's
 * image.
 */
package com.elnenia.ui.diary.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.elnenia.ui.image.EmojiTag;

final class DiaryCommentEmojiListener implements View.OnClickListener {
  
  final DiaryCommentActivity activity;

  DiaryCommentEmojiListener(DiaryCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EmojiTag tag = (EmojiTag) v.getTag();
    String text = tag.getText();
    SpannableString span = new SpannableString(text);
    // The span covers the whole text and is exclusive at both ends, so characters typed next to it
    // are not drawn as part of the image.
    span.setSpan(new ImageSpan(tag.getDrawable()), 
        0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    activity.commentInput.getText().insert(activity.commentInput.getSelectionStart(), span);
  }
 
}
