/*
 * Unlocks a password-protected space. onCreate looks up the entry in the DiaryManager cache by the
 * id it was passed, copies its id, type, title and owner into fields, and builds the top bar and
 * buttons. Confirm sends the typed password through fetchDiaryWithPassword with this activity as
 * listener. onResponse then opens the fetched space and finishes the registered poster activity.
 * The other two buttons open a chat with the owner or load the owner's card.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.CardLoader;
import com.elnenia.ui.space.zmspace.activity.ZmSpacePosterActivity;
import com.elnenia.ui.usercenter.watchdog.activity.MessageChatActivity;

public class EnterSpaceByPasswordActivity extends BaseActivity implements
    View.OnClickListener {

  private EditText passwordInput;
  private Button confirmButton;

  private Button chatButton;
  private Button reportButton;

  /**
   * Id of the cached entry, read from "activity_extra"; it is -1 when the extra is missing.
   */
  private long entryId;
  /**
   * Copied from the cached object in onCreate and sent with the password request.
   */
  private long spaceId;
  private int spaceType;

  /**
   * Holds the object from the last successful state-9 response.
   */
  private ZmObject spaceInfo;

  private String spaceTitle;
  private long ownerId;
  /**
   * Starts empty and is replaced by the owner's nickname in onCreate; it is sent with the chat
   * intent.
   */
  private String ownerName = "";

  @Override
  public void onCreate(final Bundle beundle) {
    super.onCreate(beundle);
    setContentView(R.layout.watchdog_no_card_enter_lifestone_activity);

    entryId = getIntent().getLongExtra("activity_extra", -1L);
    final ZmObject zmObject = DiaryManager.getInstance(this).getDiaryById(
        entryId);
    // With no cached entry there is nothing to unlock, so the screen closes before any view is set
    // up.
    if (zmObject == null) {
      finish();
      return;
    }

    // 空间ID
    this.spaceId = zmObject.getZmObjectId();
    // 空间类型
    this.spaceType = zmObject.getSpaceType();

    // 空间所属用户id
    this.ownerId = zmObject.getUserInfo().getUserId();
    // 空间所属用户名称
    this.ownerName = zmObject.getUserInfo().getNickname();

    this.spaceTitle = zmObject.getTitle();

    final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.layout_topbar_topbar);
    final LinearLayout leftButton = (LinearLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_back, null);
    topbar.setLeftView(leftButton);
    topbar.findViewById(R.id.watchdog_topbar_btn_finish).setOnClickListener(
        new EnterPasswordFinishListener(this));
    ((TextView) topbar.findViewById(R.id.watchdog_topbar_txt_title))
        .setText(spaceTitle);

    // 初始化控件
    passwordInput = (EditText) findViewById(R.id.password_input);
    confirmButton = (Button) findViewById(R.id.confirm_button);
    chatButton = (Button) findViewById(R.id.share1_button);
    reportButton = (Button) findViewById(R.id.report_button);

    // 事件监听器
    confirmButton.setOnClickListener(this);
    chatButton.setOnClickListener(this);
    reportButton.setOnClickListener(this);
  }

  @Override
  public final void onResponse(final ProtocolHandlerBase response) {
    dismissProgress();
    if (response.isRequestOk()) {
      int state = response.getState();
      // Only state 9 is handled here; the cast below throws if such a response is not a
      // SpaceFetchProtocol.
      if (state == 9) {
        if (response.isResultOk()) {
          SpaceFetchProtocol request = (SpaceFetchProtocol) response;
          spaceInfo = request.getZmObject();

          if (spaceInfo != null) {
            ActivityNavigator.launchSpaceSimple(this, spaceInfo, true);
            final ZhimaApplication app = (ZhimaApplication) getApplication();
            // The poster activity is looked up in the application's activity map by
            // ZmSpacePosterActivity.currentId and finished if it is still registered, which
            // removes it from the back stack.
            Activity activity = app.activities
                .get(ZmSpacePosterActivity.currentId);
            if (activity != null) {
              activity.finish();
            }
          }
        } else {
          ToastUtil.show(this, response.getResultMessage());
        }
      } else {
        ToastUtil.show(this, R.string.base_text_system_error, 0);
      }
    }
  }

  @Override
  public final void onRequestStart(final ProtocolHandlerBase response) {
    super.onRequestStart(response);
  }

  @Override
  public void onClick(final View v) {
    switch (v.getId()) {
      case R.id.confirm_button:
        // The password is trimmed, so a value made only of spaces is rejected as empty.
        final String password = this.passwordInput.getText().toString().trim();
        if (password == null || password.equals("")) {
          ToastUtil.show(
              this,
              R.string.watchdog_publish_entry_entry_publish_error_password_is_empty_title);
          return;
        }
        this.showProgressById(null, R.string.base_common_process_data);
        // The reply reaches onResponse because this activity is passed as the listener.
        DiaryManager.getInstance(this).fetchDiaryWithPassword(this.spaceId,
            this.spaceType, password, this);
        break;
      case R.id.share1_button:
        // Chat needs a login; when logged out, ActivityNavigator.checkLoggedIn handles the user
        // instead.
        if (AccountManager.getInstance(this).isLoggedIn()) {
          final Intent intent = new Intent(this, MessageChatActivity.class);
          intent.putExtra("activity_extra", ownerId);
          intent.putExtra("activity_extra2", ownerName);
          startActivity(intent);
        } else {
          ActivityNavigator.checkLoggedIn(this);
        }
        break;
      case R.id.report_button:
        // The report button loads the owner's card through CardLoader with false, the same call
        // the plaza makes for other users.
        new CardLoader(this).loadCard(ownerId, false);
        break;
      default:
        break;
    }
  }

}
