/*
 * Lets the user type a photo title. The top bar gets a cancel view on the left and a send view on
 * the right, and this activity handles both clicks. Cancel closes with no result. Send trims the
 * text, then either shows an empty-content toast or returns the text.
 */
package com.elnenia.ui.usercenter.data.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * Asks for the title of a photo before it is uploaded. The trimmed title goes back under
 * "content" with RESULT_OK; a blank title keeps the screen open.
 */
public class AlbumTitleEditActivity extends BaseActivity implements View.OnClickListener {
    EditText titleInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_title_edit);
        titleInput = (EditText) findViewById(R.id.album_title_input);

        ZhimaTopbar topbar = getTopbar();
        LinearLayout left = (LinearLayout) View.inflate(this,
                R.layout.left_topbar_cancel_btn, null);
        RelativeLayout right = (RelativeLayout) View.inflate(this,
                R.layout.edit_send_rightview, null);
        topbar.setLeftView(left);
        topbar.setRightView(right);
        // The cancel click is set on the bar's rl_lefttopView, which onClick tells apart by its
        // id. Any other view reaching onClick is treated as send.
        topbar.findViewById(R.id.rl_lefttopView).setOnClickListener(this);
        right.setOnClickListener(this);
        ((TextView) topbar.findViewById(R.id.tv_ztopbar_middle_title))
                .setText(R.string.album_title_edit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_lefttopView) {
            finish();
            return;
        }
        // Trimming first means input made only of spaces counts as empty: "  " becomes "" and is
        // refused.
        String content = titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getApplicationContext(), R.string.text_tip_content_empty);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
