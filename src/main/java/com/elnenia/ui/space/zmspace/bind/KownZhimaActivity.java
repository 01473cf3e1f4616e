/*
 * Shows the about-card screen: a back top bar wired to KnownZhimaFinishListener and a title, with
 * the page body coming from its layout.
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
 * 了解卡片页面
 */
public class KownZhimaActivity extends BaseActivity {

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.watchdog_about_card_activity);

    final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.layout_topbar_topbar);
    final LinearLayout leftView = (LinearLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_back, null);
    topbar.setLeftView(leftView);
    // The finish listener gets this activity, the pattern the other screens in this package
    // follow.
    topbar.findViewById(R.id.watchdog_topbar_btn_finish).setOnClickListener(
        new KnownZhimaFinishListener(this));
    ((TextView) topbar.findViewById(R.id.watchdog_topbar_txt_title))
        .setText(R.string.watchdog_kown_zhima);
  }

}
