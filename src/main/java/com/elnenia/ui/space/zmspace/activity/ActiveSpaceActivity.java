/*
 * Lets the user activate a space by entering its number and activation code, then routes on the
 * server's reply. onCreate builds the top bar and binds the fields. It prefills the number from
 * the "zmid" extra and, in that case, asks a logged-out user to log in. It attaches text watchers
 * and schedules a delayed task on a Timer. Submitting captures the trimmed code in submittedCode
 * and calls DataManager.requestSpace with this activity as the callback. onRequestStart shows a
 * progress notice, and onResponse dismisses it and branches on the handler state: 10 carries the
 * space to act on, 128 opens the space kept from a state 10 reply.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.PreActivateSpaceProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ConfigManager;
import com.elnenia.ui.scancode.activity.ScanningActivity;

import java.util.Timer;

public class ActiveSpaceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ActiveSpaceActivity.class.getSimpleName();
    /**
     * 找马号
     */
    EditText numberInput;
    /**
     * 激活码
     */
    EditText codeInput;
    /**
     * 马上激活
     */
    Button submitButton;
    /**
     * 如何获得找马号
     */
    private TextView obtainNumberLink;
    private ImageView scanImage;
    /**
     * 键盘管理器
     */
    InputMethodManager inputMethodManager;
    /**
     * 登录提示对话框
     */
    private ConfirmDialog loadingDialog;
    /**
     * Space from the last successful state 10 reply; the state 128 branch reads it too, so that
     * branch needs an earlier state 10 reply.
     */
    private ZmObject zmObject = null;
    /**
     * Created in onCreate and cancelled in onDestroy, so a task still pending when the page closes
     * does not run.
     */
    private Timer timer;
    /**
     * Holds the code as it was when submitted, apart from the input field that onPause empties.
     */
    private String submittedCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_space);

        ZhimaTopbar topbar = getTopbar();
        // The left side of the bar is a separate inflated view whose tappable area is
        // title_lay_left, wired to ActiveSpaceCloseClickListener.
        View mNavigatorBar = View.inflate(this, R.layout.nav_text_layout, null);
        RelativeLayout mMultipleNavLeft = (RelativeLayout) mNavigatorBar
                .findViewById(R.id.title_lay_left);
        TextView leftText = (TextView) mNavigatorBar.findViewById(R.id.txt_left);
        leftText.setText(R.string.common_back);
        mMultipleNavLeft.setOnClickListener(new ActiveSpaceCloseClickListener(this));
        topbar.setLeftVisible(true);
        topbar.setLeftView(mNavigatorBar);
        Intent intent = getIntent();
        // May be null or empty, in which case the number field is not prefilled and no login
        // dialog is shown.
        final String zmid = intent.getStringExtra("zmid");

        numberInput = (EditText) findViewById(R.id.search_input);
        codeInput = (EditText) findViewById(R.id.active_code);
        submitButton = (Button) findViewById(R.id.submit);
        obtainNumberLink = (TextView) findViewById(R.id.obtain_number_link);
        scanImage = (ImageView) findViewById(R.id.scan_image);

        obtainNumberLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        obtainNumberLink.setText(R.string.active_button_link_message);
        obtainNumberLink.setTextColor(Color.BLUE);

        if (!TextUtils.isEmpty(zmid)) {
            numberInput.setText(zmid);
            // The login prompt appears only for a prefilled number and a logged-out account;
            // SpaceLoginListener receives the button choice.
            if (!AccountManager.getInstance(getApplicationContext()).isLoggedIn()) {
                loadingDialog = new ConfirmDialog(this);
                loadingDialog.setTitle(R.string.space_need_relogin);
                loadingDialog.setMessage(R.string.space_need_login_message);
                loadingDialog.setPositiveButton(R.string.ok);
                loadingDialog.setNegativeButton(R.string.cancel);
                loadingDialog.setListener(new SpaceLoginListener(this));
                loadingDialog.show();
            }
        }
        obtainNumberLink.setOnClickListener(this);
        scanImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Either field being empty after trimming makes the button unclickable; the watchers
        // attached below receive later edits.
        if (TextUtils.isEmpty(numberInput.getText().toString().trim())) {
            submitButton.setClickable(false);
        }
        if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            submitButton.setClickable(false);
        }
        numberInput.addTextChangedListener(new ActiveSpaceSearchWatcher(this));
        codeInput.addTextChangedListener(new ActiveSpaceInputWatcher(this));
        timer = new Timer();
        // One-shot run 1000 ms later on the Timer's own background thread, not the UI thread.
        timer.schedule(new ActiveSpaceKeyboardShowTask(this), 1000);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Both values are trimmed, so " 123 " is sent as "123".
                final String simpleid = numberInput.getText().toString().trim();
                final String activeCode = codeInput.getText().toString().trim();
                submittedCode = activeCode;
                // Passing this activity as the callback is what routes the reply into
                // onRequestStart and onResponse.
                DataManager.getInstance(getApplicationContext()).requestSpace(simpleid, activeCode, this);
                break;
            case R.id.obtain_number_link:
                startActivity(new Intent(this, HowObtainNumberActivity.class));
                break;
            // Opening the scanner also finishes this page; control then runs into default, which
            // only breaks.
            case R.id.scan_image:
                Intent intent = new Intent(this, ScanningActivity.class);
                startActivity(intent);
                finish();

            default:
                break;
        }

    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase handler) {
        super.onRequestStart(handler);
        try {
            // A failure to show the notice is logged and swallowed, so it cannot stop the request.
            showProgressById(null, R.string.activate_requesting_notice);
        } catch (Exception e) {
            Logger.getLogger(TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase handler) {
        super.onResponse(handler);
        // Dismissed before any branch, so every outcome closes the notice, including a failed
        // connection.
        this.dismissProgress();
        if (handler.isRequestOk()) {
            // State 10 identifies the pre-activation reply, which is what makes the cast to
            // PreActivateSpaceProtocol below valid.
            if (handler.getState() == 10) {
                if (handler.isResultOk()) {

                    PreActivateSpaceProtocol ph = (PreActivateSpaceProtocol) handler;
                    zmObject = ph.getSpace();

                    // Handed to the completion pages under the "bundle" extra. The number is
                    // re-read from its field; the code is the value that was submitted.
                    final Bundle bundle = new Bundle();
                    bundle.putLong("mZMRemoteId",
                            zmObject.getZmObjectId());
                    bundle.putInt("mZMObjectType", zmObject.getSpaceType());
                    bundle.putString("zmnum", this.numberInput.getText().toString().trim());
                    bundle.putString("activeCode", submittedCode);
                    final ConfigManager cacheManager = ConfigManager.getInstance();
                    // Types 5, 8 and 7 store zmObject in ConfigManager, open a completion form and
                    // close this page. Type 6 opens directly once activated, otherwise it calls
                    // bindActivationCode. Any other type opens the space.
                    switch (zmObject.getSpaceType()) {
                        case 5:

                            cacheManager.setZmObject(zmObject);
                            final Intent intent = new Intent(this, PerfectDataCoupleActivity.class);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            finish();

                            break;
                        case 6:

                            if (zmObject.isActivited()) {
                                ActivityNavigator.openSpaceById(ActiveSpaceActivity.this,
                                        zmObject.getZmObjectId(), zmObject.getSpaceType(), null, true);
                            } else {
                                // The id must parse as a decimal long or parseLong throws; this
                                // activity is again the callback, so the binding reply also comes
                                // back through onResponse.
                                ProfileCache.getInstance(this).bindActivationCode(Long.parseLong(zmObject.getZmid()),
                                        submittedCode, this);
                            }

                            break;
                        case 8:

                            cacheManager.setZmObject(zmObject);
                            final Intent petIntent = new Intent(this, PerfectDataPetActivity.class);
                            petIntent.putExtra("bundle", bundle);
                            startActivity(petIntent);
                            finish();

                            break;
                        case 7:

                            cacheManager.setZmObject(zmObject);
                            final Intent cardIntent = new Intent(this, PerfectDataCardActivity.class);
                            cardIntent.putExtra("bundle", bundle);
                            startActivity(cardIntent);
                            finish();

                            break;
                        default:
                            ActivityNavigator.openSpaceById(ActiveSpaceActivity.this,
                                    zmObject.getZmObjectId(), zmObject.getSpaceType(), null, true);
                            break;
                    }

                } else {
                    ToastUtil.show(this, handler.getResultMessage());
                }

            } else if (handler.getState() == 128) {
                // Opens the space held in zmObject only when the result is OK and supportsRetry is
                // true; otherwise the server message is shown.
                if (handler.isResultOk() && handler.supportsRetry()) {

                    ActivityNavigator.openSpaceById(ActiveSpaceActivity.this,
                            zmObject.getZmObjectId(), zmObject.getSpaceType(), null, true);
                } else {
                    ToastUtil.show(this, handler.getResultMessage());
                }
            }
        } else {
            // The request itself failed, so a generic connection message replaces any server text.
            ToastUtil.show(this, R.string.connectfailed);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the code whenever the page leaves the foreground. onResponse uses the code that
        // was submitted, so a reply handled after a pause still has it.
        codeInput.setText("");
    }

    @Override
    public void onDestroy() {
        // Guards the case where the Timer was never created.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
