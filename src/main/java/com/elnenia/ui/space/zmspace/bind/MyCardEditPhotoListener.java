/*
 * Shows an action sheet asking where a new card photo comes from, with two items, and routes the
 * choice through MyCardEditPhotoChoiceListener to the edit activity's photo picker.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class MyCardEditPhotoListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditPhotoListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 选择照片来源
        ActionSheet sheet = new ActionSheet(this.activity.getSelf());
        sheet.setTitle(R.string.zm_settings_photo_actiontitle);
        // Item order is relied on by MyCardEditPhotoChoiceListener: index 0 means camera, 1 means
        // gallery.
        String[] items = new String[2];
        items[0] = "拍照上传";
        items[1] = "本地上传";
        sheet.setItems(items);
        // 设置选择监听
        sheet.setOnItemSelectedListener(new MyCardEditPhotoChoiceListener(this));
        sheet.show();
    }
}
