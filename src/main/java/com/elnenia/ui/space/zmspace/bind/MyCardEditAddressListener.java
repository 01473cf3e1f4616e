/*
 * Opens MyCardEditItemActivity to edit the card address, passing type 6 and the address view's
 * current text as the field's starting content.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class MyCardEditAddressListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditAddressListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 跳转到地址编辑页
        Intent intent = new Intent(this.activity.getSelf(), MyCardEditItemActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("content", this.activity.addressView.getText().toString());
        // Request code 6 mirrors the type, just as MyCardEditNameListener uses 0 for type 0.
        this.activity.startActivityForResult(intent, 6);
    }
}
