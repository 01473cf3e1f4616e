/*
 * Edits one text field of a pet record, chosen by the "theme" extra (300 name, 301 description,
 * 302 address, 303 short field), with input capped at the "length" extra. The initial text comes
 * from "info", a watcher keeps a remaining-character counter up to date, and a timer runs a
 * keyboard task once after 500 ms. Saving starts from the top bar's confirm listener. When a
 * state-11 request succeeds, onResponse returns the trimmed text to PetIntroActivity under a
 * result code that matches the theme (111, 222, 333 or 444), hides the soft keyboard and finishes.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.Timer;

public class PetIntroEditActivity extends BaseActivity {
    private static final String TAG = PetIntroEditActivity.class.getSimpleName();
    /**
     * These are the defaults when extras are missing. With theme -1 there is no title label, and a
     * successful save matches no case, so the screen stays open.
     */
    int maxLength = 10, theme = -1;
    EditText inputEdit;
    TextView countText;
    private Intent intent;
    private long petId;
    ZmPerson petData;
    /**
     * The trimmed text as it was first shown, kept for the listeners that hold this activity.
     */
    private String originalText = "";
    /**
     * A one-shot timer that is cancelled in onDestroy so its task cannot run after the screen is
     * gone.
     */
    private Timer keyboardTimer;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poster_infoedit);
        intent = getIntent();
        maxLength = intent.getIntExtra("length", 10);
        theme = intent.getIntExtra("theme", -1);
        petId = intent.getLongExtra("id", -1);
        // Null when the id is not cached; onCreate itself does not use it.
        petData = (ZmPerson) DiaryManager.getInstance(this).getDiaryById(petId);
        
        ZhimaTopbar topbar = getTopbar();
        topbar.setBackgroundResource(R.drawable.bg_title_bar);
        
        View leftView = View.inflate(this, R.layout.topbar_left_option, null);
        View rightView = View.inflate(this, R.layout.topbar_right_option, null);
        RelativeLayout left_layout = (RelativeLayout) leftView.findViewById(R.id.btn_left);
        TextView left_option = (TextView) leftView.findViewById(R.id.id_textview_left);
        // The left label is the edit prefix followed by the field name for the theme.
        switch(theme) {
            case 300 : 
                left_option.setText(getString(R.string.edit_title) + getString(R.string.vi_intro_pet_name_text));
                break;
            case 301 : 
                left_option.setText(getString(R.string.edit_title) + getString(R.string.vi_intro_desc_str));
                break;
            case 302 : 
                left_option.setText(getString(R.string.edit_title) + getString(R.string.vi_loc_text));
                break;
            case 303 : 
                left_option.setText(getString(R.string.edit_title) + getString(R.string.vi_short));
                break;
            default:
                break;
        }
        left_layout.setOnClickListener(new PetIntroEditCloseClickListener(this));
        topbar.setLeftVisible(true);
        topbar.setLeftView(leftView);
        
        RelativeLayout option = (RelativeLayout) rightView.findViewById(R.id.btn_option);
        ImageView img = (ImageView) rightView.findViewById(R.id.img_btn_option);
        img.setImageResource(R.drawable.confirm);
        option.setOnClickListener(new PetIntroEditSaveClickListener 
                (this));
        option.setVisibility(View.VISIBLE);
        topbar.setRightView(rightView);
        topbar.setRightVisible(true);
        
        inputEdit = (EditText) findViewById(R.id.input);
        countText = (TextView) findViewById(R.id.vi_intro_info_edit_count);
        
        inputEdit.setText(intent.getStringExtra("info"));
        // Every launch from PetIntroActivity supplies "info", so the cursor can be placed at its
        // end.
        inputEdit.setSelection(intent.getStringExtra("info").length());
        originalText = inputEdit.getText().toString().trim();
        // The count is maxLength minus the current length; for example, a limit of 10 with a
        // 3-character text shows 7. The filter is added after setText, so an initial text longer
        // than the limit is kept whole and the count goes negative.
        countText.setText("" + (maxLength - inputEdit.getText().toString().length()));
        inputEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        inputEdit.addTextChangedListener(new PetIntroEditCounterWatcher(this));
        
        keyboardTimer = new Timer();
        // The keyboard task runs once, 500 ms after creation, on the timer's own thread.
        keyboardTimer.schedule(new PetIntroEditKeyboardHideTask(this), 500);
    }

    @Override
    public void onDestroy() {
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
            keyboardTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
        super.onRequestStart(protocol);
        try {
            showProgressById(null, R.string.message_executing_request);
        } catch (Exception e) { 
            Logger.forTag(TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        super.onResponse(protocol);
        dismissProgress();
        if (protocol.isRequestOk()) {
            if (protocol.getState() == 11) {
                if (protocol.isResultOk()) {
                    switch (theme) {
                        case 300:
                            Intent intent = new Intent();
                            intent.putExtra("newinfo", inputEdit.getText().toString().trim());
                            PetIntroEditActivity.this.setResult(111, intent);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(
                                    PetIntroEditActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();
                            break;
                        case 301:
                            Intent intent1 = new Intent();
                            intent1.putExtra("newinfo", inputEdit.getText().toString().trim());
                            PetIntroEditActivity.this.setResult(222, intent1);
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(
                                    PetIntroEditActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();
                            break;
                        case 302:
                            Intent intent2 = new Intent();
                            intent2.putExtra("newinfo", inputEdit.getText().toString().trim());
                            PetIntroEditActivity.this.setResult(333, intent2);
                            InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm2.hideSoftInputFromWindow(
                                    PetIntroEditActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();
                            break;
                        case 303:
                            Intent intent3 = new Intent();
                            intent3.putExtra("newinfo", inputEdit.getText().toString().trim());
                            PetIntroEditActivity.this.setResult(444, intent3);
                            InputMethodManager imm3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm3.hideSoftInputFromWindow(
                                    PetIntroEditActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            finish();
                            break;
                    } 
                } else {
                    ToastUtil.show(getApplicationContext(), 
                            protocol.getResultMessage());
                }
            }
            
        } else {
            // A failed request shows a generic toast and keeps the editor open.
            ToastUtil.show(this, R.string.toast_account_server_ops_failed);
        }
    }
}
