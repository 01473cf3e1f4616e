/*
 * Shows an ActionSheet with two upload choices when the owner clicks the couple's root view. The
 * selected index goes to PhotoPickChoiceListener, so the order of the two item strings must match
 * its index mapping.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class PhotoPickClickListener implements OnClickListener {
    final CouplesPlugin plugin;

    PhotoPickClickListener(CouplesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View v) {
        ActionSheet sheet = new ActionSheet(plugin.activity);
        sheet.setTitle(R.string.choice_title);
        sheet.setItems(new String[] { "拍照上传", "本地上传" });
        sheet.setOnItemSelectedListener(new PhotoPickChoiceListener(this));
        sheet.show();
    }
}
