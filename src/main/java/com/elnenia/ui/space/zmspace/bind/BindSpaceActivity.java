/*
 * Lets the user bind a card with a numeric account and a password, and offers an about page. The
 * submit click checks and parses the input, shows progress and calls
 * ProfileCache.bindActivationCode with this activity as listener. The outcome therefore arrives in
 * onResponse, which dismisses the progress and then opens the success screen or shows a message.
 * The about click opens a browser screen with either an online page or a bundled page.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.activity.WebBrowserActivity;

public class BindSpaceActivity extends BaseActivity implements
    View.OnClickListener {

  private EditText userIdInput; // 账号输入
  private EditText passwordInput; // 密码输入
  private Button bindButton; // 完成按钮
  private Button aboutButton; // 关于按钮

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.watchdog_enter_card_activity);
    final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.layout_topbar_topbar);
    final LinearLayout leftView = (LinearLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_back, null);
    topbar.setLeftView(leftView);
    topbar.findViewById(R.id.watchdog_topbar_btn_finish).setOnClickListener(
        new BindSpaceFinishListener(this));
    ((TextView) topbar.findViewById(R.id.watchdog_topbar_txt_title))
        .setText(R.string.watchdog_entercard);

    userIdInput = (EditText) findViewById(R.id.et_account);
    passwordInput = (EditText) findViewById(R.id.et_password);
    bindButton = (Button) findViewById(R.id.btn_submit);
    aboutButton = (Button) findViewById(R.id.btn_about_card);
    bindButton.setOnClickListener(this);
    aboutButton.setOnClickListener(this);
  }

  @Override
  public final void onResponse(final ProtocolHandlerBase response) {
    dismissProgress();
    // A failed request shows the generic system error. For a request that got through, only state
    // 128 is acted on and any other state is ignored.
    if (response.isRequestOk()) {
      int state = response.getState();
      if (state == 128) {
        if (response.isResultOk()) {
          // 操作成功
          startActivity(new Intent(this, BindSpaceSuccessActivity.class));
        } else {
          // When the bind result is not OK, the server's own message is shown.
          ToastUtil.show(this, response.getResultMessage());
        }
      }
    } else {
      ToastUtil.show(this, R.string.base_text_system_error, 0);
    }
  }

  @Override
  public final void onRequestStart(final ProtocolHandlerBase response) {
    super.onRequestStart(response);
  }

  @Override
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        final String account = userIdInput.getText().toString();
        final String password = passwordInput.getText().toString();
        // Both fields are checked after trimming, so input made only of spaces counts as empty;
        // e.g. an account of "  " stops here with no request sent.
        if (account.trim().equals("") || password.trim().equals("")) {
          ToastUtil.show(this, R.string.space_input_login_error);
          return;
        }

        final long accountId;
        try {
          // The trimmed account must fit a long: "12345" becomes 12345, while "12a" throws and
          // gets the same input toast before any progress is shown.
          accountId = Long.parseLong(account.trim());
        } catch (NumberFormatException e) {
          ToastUtil.show(this, R.string.space_input_login_error);
          return;
        }

        // Progress is shown only after validation passes, and onResponse dismisses it.
        this.showProgressById(null, R.string.base_common_process_data);
        ProfileCache.getInstance(this).bindActivationCode(
            accountId, password.trim(), this);
        break;

      case R.id.btn_about_card:
        final Intent intent = new Intent(this, WebBrowserActivity.class);
        // NetworkStatus decides at click time which page the browser receives under
        // "activity_extra".
        if (NetworkStatus.isConnected()) {
          // 网络可用时加载在线页面
          intent.putExtra("activity_extra",
              "http://www.app.example/mobile/about");
        } else {
          // 网络不可用时加载本地页面
          intent.putExtra("activity_extra",
              "file:///android_asset/about_us.html");
        }
        // The second extra carries the page title string.
        intent.putExtra("activity_extra2", getString(R.string.watchdog_kown_zhima));
        startActivity(intent);
        break;
      default:
        break;
    }
  }

}
