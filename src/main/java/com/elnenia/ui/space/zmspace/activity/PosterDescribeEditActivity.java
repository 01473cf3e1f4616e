/*
 * Edits a poster's description text, prefilled from the "describe" extra, in a screen whose own
 * top bar carries a close button and a confirm button. A watcher keeps a counter in step with the
 * text, and the description field takes focus in onStart. Each onResume posts message 0 to a
 * handler after 500 ms, and the soft keyboard is hidden both on back and on destroy.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class PosterDescribeEditActivity extends BaseActivity {
    EditText describeEdit;
    TextView countText;

    /**
     * It receives the delayed message 0 posted from onResume.
     */
    private Handler handler = new PosterDescribeEditHandler(this);
    /**
     * The confirm click listener, which holds this activity, is created together with the
     * activity.
     */
    private View.OnClickListener confirmListener = new PosterDescribeSaveClickListener(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_describe);
        ZhimaTopbar topbar = (ZhimaTopbar) this.findViewById(R.id.pid_edit_topbar);
        LinearLayout leftOption = (LinearLayout) View.inflate(this, R.layout.topbar_left_option, null);
        RelativeLayout rongtOption = (RelativeLayout) View.inflate(this, R.layout.topbar_right_option, null);
        
        // Both option views are attached to the top bar first, because the buttons below are
        // looked up through the top bar itself.
        topbar.setRightView(rongtOption);
        topbar.setLeftView(leftOption);
        topbar.findViewById(R.id.btn_left).setOnClickListener(new PosterDescribeCloseClickListener(this));
        ImageView confirmImg = (ImageView) topbar.findViewById(R.id.img_btn_option);
        confirmImg.setImageResource(R.drawable.confirm);
        topbar.findViewById(R.id.btn_option).setOnClickListener(confirmListener);
        topbar.findViewById(R.id.btn_option).setVisibility(View.VISIBLE);
        ((TextView) topbar.findViewById(R.id.id_textview_left)).setText(this.getString(R.string.poster_describe_text));
     
        describeEdit = (EditText) this.findViewById(R.id.zhima_descibe_edit);
        countText = (TextView) this.findViewById(R.id.zhima_describe_count);
        describeEdit.addTextChangedListener(new PosterDescribeCounterWatcher(this));
        
        String describe = this.getIntent().getStringExtra("describe");
        // Without a "describe" extra, the field starts empty.
        if(describe != null) {
            describeEdit.setText(describe);
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Focus is requested on every start, so the field already has focus when the delayed
        // message arrives.
        this.describeEdit.requestFocus();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // A new delayed message is queued on every resume, not only the first.
        handler.sendEmptyMessageDelayed(0, 500);
    }
    
    @Override
    public void onDestroy() {
        // The keyboard is hidden before the framework tears down the activity.
        KeyboardUtil.hideKeyboard(describeEdit);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(describeEdit);
        super.onBackPressed();
    }
}
