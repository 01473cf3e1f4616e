package com.elnenia.ui.diary.activity;

import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Diary;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The diary a reply belongs to: the cached diary, or, when it is not cached (a forwarded diary's
 * source), a diary that only knows its id.
 */
final class ReplyTarget {

  private final Diary diary;

  ReplyTarget(Diary cached, long diaryId) {
    Diary d = cached;
    if (d == null) {
      try {
        d = Diary.fromJson(new JSONObject().put("id", diaryId));
      } catch (JSONException e) {
        Logger.getLogger("ReplyTarget").error(e.getMessage(), e);
      }
    }
    this.diary = d;
  }

  final Diary getDiary() {
    return diary;
  }

}
