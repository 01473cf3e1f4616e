/*
 * Each call builds a new DiaryShareProtocol that reports to the given ApiConfig callback. The
 * first share sends a space share built from the ZmObject's space type, the id, and the passed
 * ShareDiary's title, text and platforms. The second sends free content, but it takes its
 * platforms from the diary given at construction, not from its arguments. Platforms go to the
 * server as lowercased enum constant names.
 */
package com.elnenia.ui.diary.activity;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.protocol.DiaryShareProtocol;
import com.elnenia.data.model.ZmObject;

import java.util.ArrayList;

/**
 * Sends an in-app share of a space or of some content, with the platforms chosen on the diary.
 */
final class DiaryShareTask {

  private final Context context;

  private final ShareDiary diary;

  DiaryShareTask(Context context, ShareDiary diary) {
    this.context = context;
    this.diary = diary;
  }

  final void share(ZmObject spaceItem, ShareDiary shareDiary, long zmObjectId, ApiConfig callback) {
    new DiaryShareProtocol(context, callback).shareSpace(spaceItem.getSpaceType(), zmObjectId,
        shareDiary.getTitle(), shareDiary.getText(), platformNames(shareDiary.getPlatforms()));
  }

  final void share(String title, String text, String image, String link, String url, ApiConfig callback) {
    new DiaryShareProtocol(context, callback).share(title, text, image, link, url,
        platformNames(diary.getPlatforms()));
  }

  /**
   * Keeps the list order and maps each SharePlatform to its constant name in lower case; an empty
   * list gives an empty list.
   */
  private static ArrayList<String> platformNames(ArrayList<SharePlatform> platforms) {
    ArrayList<String> names = new ArrayList<String>();
    for (SharePlatform platform : platforms) {
      names.add(platform.name().toLowerCase());
    }
    return names;
  }

}
