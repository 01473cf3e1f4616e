/*
 * Opens a CardDataSource popup anchored to the clicked view, titled from zm_card_popup_title,
 * whose positive button is handled by a CardTitleBinder.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.CardDataSource;

final class MyCardEditPopupListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditPopupListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CardDataSource dataSource = new CardDataSource(this.activity.getSelf(), v, 2, 7);

        // 设置标题
        dataSource.setTitle(R.string.zm_card_popup_title);

        // The binder gets both this listener and the data source it is attached to.
        dataSource.setPositiveButton(R.string.zm_card_popup_item_all, new CardTitleBinder(this, dataSource));
        dataSource.show();
    }
}
