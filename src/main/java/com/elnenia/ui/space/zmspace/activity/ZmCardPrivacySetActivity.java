/*
 * Shows and edits the privacy settings of one space: whether it is public, a second restriction
 * flag, and an optional access password. onCreate finds the space by the id and type in the
 * launching intent, picks the top bar background and title from its space type, and sets the three
 * switches from the stored values. The switch listeners and the back button listener are separate
 * classes that receive this activity. The password row opens ZmCardVisitPwdActivity, and the
 * password it returns is shown in passwordText.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.SlideCheckButton;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class ZmCardPrivacySetActivity extends BaseActivity implements
        View.OnClickListener {
    
    /**
     * Checked when the space's isPrivacyRestricted flag is set.
     */
    private SlideCheckButton publicSwitch;
    /**
     * Checked when the space's isReplyRestricted flag is set.
     */
    private SlideCheckButton showFieldSwitch;
    /**
     * Checked when the space has a non-empty access password; the password row is only visible in
     * that case.
     */
    private SlideCheckButton passwordSwitch;
    LinearLayout passwordLayout;
    TextView passwordText;
    
    /**
     * Looked up in onCreate and used without a null check, so the intent must name an existing
     * space.
     */
    ZmObject spaceSetting;
    private Intent intent;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhima_card_privacy_set_activity);
        intent = getIntent();
        // Both extras fall back to -1 when absent.
        long spaceId = intent.getLongExtra("activity_extra", -1);
        int objType = intent.getIntExtra("activity_extra2", -1);
        /* 查询空间的信息 */
        spaceSetting = DiaryManager
                .getInstance(getApplicationContext())
                .findDiary(spaceId, objType);
        
        ZhimaTopbar topbar = getTopbar();
        /* 根据不同的来源标题设置不同的UI */
        switch (spaceSetting.getSpaceType()) {
            case 5:
                topbar.setBackgroundResource(R.drawable.topbar_background);
                break;
            case 6:
                topbar.setBackgroundResource(R.drawable.topbar_background_wish);
                break;
            case 7:
                topbar.setBackgroundResource(R.drawable.topbar_background_card);
                break;
            case 8:
                topbar.setBackgroundResource(R.drawable.topbar_background_pet);
                break;
        }
        /* 自定义标题栏的布局 */
        View left = View.inflate(this, R.layout.topbar_left, null);
        RelativeLayout back = (RelativeLayout) left
                .findViewById(R.id.clickable_topbar_back);
        TextView backtxt = (TextView) left.findViewById(R.id.topbar_back_text);
        backtxt.setText(R.string.confirm);
        back.setOnClickListener(new PrivacySetBackListener(this));
        topbar.setLeftVisible(true);
        topbar.setLeftView(left);
        
        TextView titleName = (TextView) findViewById(R.id.privacy_set_title_text);
        publicSwitch = (SlideCheckButton) findViewById(R.id.diary_privacy_set_public_button);
        showFieldSwitch = (SlideCheckButton) findViewById(R.id.diary_privacy_set_fileds_button);
        passwordSwitch = (SlideCheckButton) findViewById(R.id.diary_privacy_set_password_button);
        passwordLayout = (LinearLayout) findViewById(R.id.diary_privacy_set_password_layout);
        passwordText = (TextView) findViewById(R.id.diary_privacy_set_password_text);
        
        // The same four types choose the title; any other type leaves the layout's text.
        switch (spaceSetting.getSpaceType()) {
            case 5:
                titleName.setText("公开我的喜印空间");
                break;
            case 6:
                titleName.setText("公开我的誉玺空间");
                break;
            case 7:
                titleName.setText("公开我的名玺空间");
                break;
            case 8:
                titleName.setText("公开我的宠物空间");
                break;
        }
        
        // setChecked is called in both branches, so each switch shows the stored flag rather than
        // the layout's initial state.
        if (spaceSetting.isPrivacyRestricted()) {
            publicSwitch.setChecked(true);
        } else {
            publicSwitch.setChecked(false);
        }
        if (spaceSetting.isReplyRestricted()) {
            showFieldSwitch.setChecked(true);
        } else {
            showFieldSwitch.setChecked(false);
        }
        // A non-empty password turns the switch on and shows the row with the password; a null or
        // empty one hides the row and clears the text.
        if (!TextUtils.isEmpty(spaceSetting.getAccessPassword())) {
            passwordSwitch.setChecked(true);
            passwordLayout.setVisibility(View.VISIBLE);
            passwordText.setText(spaceSetting.getAccessPassword());
        } else {
            passwordSwitch.setChecked(false);
            passwordLayout.setVisibility(View.GONE);
            passwordText.setText("");
        }
        passwordLayout.setOnClickListener(this);
        
        // The listeners are attached after the initial setChecked calls, so loading the stored
        // state cannot reach them.
        publicSwitch.setCheckListener(new ZmCardPrivacySetListener(this));
        showFieldSwitch
                .setCheckListener(new ZmCardPrivacyUnsetListener(this));
        passwordSwitch.setCheckListener(new ZmCardPrivacyTextListener(this));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.diary_privacy_set_password_layout:
                Intent intent = new Intent(this, ZmCardVisitPwdActivity.class);
                intent.putExtra("activity_extra", spaceSetting.getZmObjectId());
                intent.putExtra("activity_extra2", spaceSetting.getSpaceType());
                // Request code 1023; the result handler below checks only the result code.
                startActivityForResult(intent, 1023);
                break;
            
            default:
                break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result replaces the shown text with the "password" extra; other results
        // leave it unchanged.
        switch (resultCode) {
            case RESULT_OK:
                passwordText.setText(data.getStringExtra("password"));
                break;
        }
    }
}
