/*
 * Screen for writing a comment on a diary, with an emoji grid that trades places with the
 * keyboard. onCreate reads the ids, binds the views and hands this activity to small listener
 * classes. isInputValid, showPanel and hidePanel are static helpers that take the activity.
 * DiaryCommentSender is built here, and onResponse closes the screen with RESULT_OK on success.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * 评论日记：最多140字，带表情面板
 */
public class DiaryCommentActivity extends BaseActivity {

    /**
     * The limit applies to the untrimmed text length; it is also the initial count shown as left.
     */
    static final int MAX_LENGTH = 140;

    long diaryId;
    long zmObjectId;

    EditText commentInput;
    View emojiPanel;
    ImageView emojiToggle;
    TextView counterView;
    DiaryCommentSender commentSender;

    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_comment_edit);
        Intent i = getIntent();
        // Missing extras read as -1.
        diaryId = i.getLongExtra("diary_Id", -1);
        zmObjectId = i.getLongExtra("zmobject_id", -1);
        commentSender = new DiaryCommentSender(this);

        ((TextView) findViewById(R.id.diary_edit_title)).setText(R.string.diary_comment_title);
        commentInput = (EditText) findViewById(R.id.diary_edit_input);
        emojiPanel = findViewById(R.id.layout_face);
        emojiToggle = (ImageView) findViewById(R.id.img_face);
        counterView = (TextView) findViewById(R.id.diary_edit_counter);
        // The counter starts at the full 140 before any typing.
        counterView.setText(String.format(getString(R.string.input_count_left), MAX_LENGTH));

        ((GridView) emojiPanel).setAdapter(new EmojiGridAdapter(this, new DiaryCommentEmojiListener(this)));
        findViewById(R.id.diary_edit_close).setOnClickListener(new DiaryCommentCloseListener(this));
        findViewById(R.id.diary_edit_send).setOnClickListener(new DiaryCommentSendListener(this));
        emojiToggle.setOnClickListener(new DiaryCommentToggleListener(this));
        commentInput.setOnTouchListener(new DiaryCommentTouchListener(this));
        commentInput.addTextChangedListener(new DiaryCommentTextWatcher(this));
        findViewById(R.id.diary_edit_root).getViewTreeObserver()
                .addOnGlobalLayoutListener(new DiaryCommentLayoutListener(this));
    }

    /**
     * 内容不能为空，也不能超过140字
     */
    static boolean isInputValid(DiaryCommentActivity activity) {
        // The text is trimmed only for the empty check, so input made of spaces alone is rejected.
        String text = activity.commentInput.getText().toString().trim();
        if (text.length() == 0) {
            ToastUtil.show(activity.getApplicationContext(), R.string.diary_input_empty);
            return false;
        }
        // The length check uses the untrimmed text: 139 letters plus 2 trailing spaces make 141
        // and fail.
        if (activity.commentInput.getText().length() > MAX_LENGTH) {
            ToastUtil.show(activity.getApplicationContext(), R.string.diary_input_too_long);
            return false;
        }
        return true;
    }

    /**
     * 收起键盘后再显示表情面板
     */
    static void showPanel(DiaryCommentActivity activity, EditText input) {
        KeyboardUtil.hideKeyboard(input);
        // The panel task runs 200 ms later on the main thread, through the activity's Handler.
        activity.handler.postDelayed(new DiaryCommentShowPanelTask(activity), 200);
    }

    /**
     * 收起表情面板，弹出键盘
     */
    static void hidePanel(DiaryCommentActivity activity, EditText input) {
        activity.emojiPanel.setVisibility(View.GONE);
        KeyboardUtil.showKeyboard(input);
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        dismissProgress();
        // A failed request is reported as a network problem; a refused one shows the server's
        // message and leaves the text in place.
        if (protocol.isRequestOk()) {
            if (protocol.isResultOk()) {
                ToastUtil.show(getApplicationContext(), R.string.diary_comment_sent);
                // RESULT_OK is what DiaryCommentListActivity checks before reloading on return.
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
            }
        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

}
