/*
 * Starts MyCardEditItemActivity for the space name, with type 0 and the title view's current text
 * as the starting content.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class MyCardEditNameListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditNameListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 跳转到空间名称编辑页
        Intent intent = new Intent(this.activity.getSelf(), MyCardEditItemActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("content", this.activity.titleView.getText().toString());
        // Request code 0 equals the type passed above.
        this.activity.startActivityForResult(intent, 0);
    }
}
