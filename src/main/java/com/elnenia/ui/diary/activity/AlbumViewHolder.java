/*
 * Holds an album grid cell's root view and its photo image view.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.ImageView;

final class AlbumViewHolder {
  public View itemView;
  public ImageView imageView;
}
