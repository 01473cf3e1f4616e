/*
 * Shows the buy-card screen, with a back top bar and a single buy button. The back button goes to
 * BuyCardFinishListener and the buy button goes to BuyCardHelpListener, and each listener is built
 * with this activity.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * 购卡页面
 */
public class BuyCardActivity extends BaseActivity {

  private Button buyButton; // 购卡按钮

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain btn_buy, or findViewById returns null and the listener assignment
    // below throws.
    setContentView(R.layout.watchdog_buy_card_activity);

    final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.layout_topbar_topbar);
    final LinearLayout leftButton = (LinearLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_back, null);
    topbar.setLeftView(leftButton);
    topbar.findViewById(R.id.watchdog_topbar_btn_finish).setOnClickListener(
        new BuyCardFinishListener(this));
    ((TextView) topbar.findViewById(R.id.watchdog_topbar_txt_title))
        .setText(R.string.watchdog_buy_card_active);

    buyButton = (Button) findViewById(R.id.btn_buy);
    buyButton.setOnClickListener(new BuyCardHelpListener(this));
  }

}
