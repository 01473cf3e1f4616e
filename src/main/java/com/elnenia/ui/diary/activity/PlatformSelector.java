package com.elnenia.ui.diary.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The external platform boxes of the share screen; at most one is checked at a time.
 */
final class PlatformSelector implements CompoundButton.OnCheckedChangeListener {

  private final CheckBox[] boxes;

  PlatformSelector(CheckBox... boxes) {
    this.boxes = boxes;
    for (CheckBox box : boxes) {
      box.setOnCheckedChangeListener(this);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      for (CheckBox box : boxes) {
        if (box != button && box.isChecked()) {
          box.setChecked(false);
        }
      }
    }
  }

  /**
   * The checked box, or null when none is.
   */
  final CheckBox getCheckedBox() {
    for (CheckBox box : boxes) {
      if (box.isChecked()) {
        return box;
      }
    }
    return null;
  }

}
