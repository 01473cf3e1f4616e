/*
 * Shows the bind-success screen: a top bar with a back button wired to
 * BindSpaceSuccessFinishListener and the same title string that the bind form uses.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * 绑定成功页面
 */
public class BindSpaceSuccessActivity extends BaseActivity {

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.watchdog_bind_card_success_activity);

    final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.layout_topbar_topbar);
    final LinearLayout leftButton = (LinearLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_back, null);
    topbar.setLeftView(leftButton);
    // This is the same top-bar setup the other screens in this package use: the inflated back
    // layout becomes the left view, then its finish button gets this screen's listener.
    topbar.findViewById(R.id.watchdog_topbar_btn_finish).setOnClickListener(
        new BindSpaceSuccessFinishListener(this));
    ((TextView) topbar.findViewById(R.id.watchdog_topbar_txt_title))
        .setText(R.string.watchdog_entercard);
  }

}
