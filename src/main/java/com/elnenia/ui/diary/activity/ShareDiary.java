/*
 * Holds the five share strings and the chosen platforms. The constructor turns each null argument
 * into an empty string, so the five getters never return null. platforms starts as an empty list
 * and can be swapped by setPlatforms; DiaryShareTask reads it when sending.
 */
package com.elnenia.ui.diary.activity;

import com.elnenia.base.lookup.SharePlatform;

import java.util.ArrayList;

/**
 * What DiaryShareActivity shares: title, text, image, link and page URL, and the platforms it is
 * also sent to.
 */
public final class ShareDiary {

  private final String title;
  private final String text;
  private final String image;
  private final String link;
  private final String url;
  /**
   * Not final because setPlatforms replaces the whole list; getPlatforms hands out the list
   * itself, so changes made through it show here.
   */
  private ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();

  ShareDiary(String title, String text, String image, String link, String url) {
    this.title = title == null ? "" : title;
    this.text = text == null ? "" : text;
    this.image = image == null ? "" : image;
    this.link = link == null ? "" : link;
    this.url = url == null ? "" : url;
  }

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }

  public String getImage() {
    return image;
  }

  public String getLink() {
    return link;
  }

  public String getUrl() {
    return url;
  }

  public ArrayList<SharePlatform> getPlatforms() {
    return platforms;
  }

  void setPlatforms(ArrayList<SharePlatform> platforms) {
    this.platforms = platforms;
  }

}
