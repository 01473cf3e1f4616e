/*
 * Edits a short text of up to 140 characters, with an emoji panel. The text is sent either as a
 * reply to a diary comment or as a message in a space. The "isAddVisitedComment" extra chooses the
 * mode. Space mode looks the space up in DiaryManager's cache; reply mode wraps the cached diary
 * in a ReplyTarget and prepares a DiaryReplySender. The listeners, watcher and handler created in
 * onCreate each get this activity, next to the static helpers isInputValid, showPanel and
 * hidePanel. onResponse closes the screen with RESULT_OK on success.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * 回复日记的一条评论；或在空间（访客记录）里留言
 */
public class DiaryReplyActivity extends BaseActivity {

    /**
     * Limit checked by isInputValid and shown by the counter at start.
     */
    static final int MAX_LENGTH = 140;

    /** 给空间留言 */
    boolean isSpaceMode;
    /**
     * Both ids come from the extras and are -1 when absent.
     */
    long diaryId;
    long replyId;

    EditText replyInput;
    View emojiPanel;
    ImageView emojiToggle;
    TextView counterView;
    /**
     * replyTarget and replySender are set only in reply mode, spaceTarget only in space mode; the
     * fields of the other mode stay null.
     */
    ReplyTarget replyTarget;
    ZmObject spaceTarget;
    DiaryReplySender replySender;

    /**
     * Main-thread handler used to delay showing the emoji panel.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_comment_edit);
        Intent i = getIntent();
        isSpaceMode = i.getBooleanExtra("isAddVisitedComment", false);
        diaryId = i.getLongExtra("diary_Id", -1);
        replyId = i.getLongExtra("reply_id", -1);
        long zmObjectId = i.getLongExtra("zmobject_id", -1);
        TextView titleView = (TextView) findViewById(R.id.diary_edit_title);
        if (isSpaceMode) {
            // 留言的空间需已在缓存中
            spaceTarget = DiaryManager.getInstance(this).getDiaryById(i.getLongExtra("zmObject_id", -1));
            String title = i.getStringExtra("title");
            titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.diary_message_title) : title);
        } else {
            long spaceId = i.getLongExtra("space_id", -1);
            // A space's diaries are cached under the space id, other diaries under the author's
            // user id.
            long ownerId = spaceId > 0 ? spaceId : i.getLongExtra("user_Id", -1);
            // getById may find nothing in the cached list, so the diary id is passed along with
            // the lookup result.
            replyTarget = new ReplyTarget(DiaryDataManager.getInstance(this).getDiaries(ownerId, spaceId > 0)
                    .getById(diaryId), diaryId);
            replySender = new DiaryReplySender(this, zmObjectId);
            titleView.setText(R.string.diary_reply_title);
        }

        replyInput = (EditText) findViewById(R.id.diary_edit_input);
        emojiPanel = findViewById(R.id.layout_face);
        emojiToggle = (ImageView) findViewById(R.id.img_face);
        counterView = (TextView) findViewById(R.id.diary_edit_counter);
        // The counter starts by showing all 140 characters as available.
        counterView.setText(String.format(getString(R.string.input_count_left), MAX_LENGTH));

        ((GridView) emojiPanel).setAdapter(new EmojiGridAdapter(this, new DiaryReplyEmojiListener(this)));
        findViewById(R.id.diary_edit_close).setOnClickListener(new DiaryReplyCloseListener(this));
        findViewById(R.id.diary_edit_send).setOnClickListener(new DiaryReplySendListener(this));
        emojiToggle.setOnClickListener(new DiaryReplyToggleListener(this));
        replyInput.setOnTouchListener(new DiaryReplyTouchListener(this));
        replyInput.addTextChangedListener(new DiaryReplyTextWatcher(this));
        findViewById(R.id.diary_edit_root).getViewTreeObserver()
                .addOnGlobalLayoutListener(new DiaryReplyLayoutListener(this));
        // 打开时收起表情面板、弹出键盘
        new DiaryReplyHandler(this).sendEmptyMessageDelayed(0, 300);
    }

    /**
     * 内容不能为空，也不能超过140字
     */
    static boolean isInputValid(DiaryReplyActivity activity) {
        // Emptiness is judged on the trimmed text, but the limit on the raw text, so surrounding
        // spaces count toward 140; for example, 139 letters plus two spaces is rejected.
        String text = activity.replyInput.getText().toString().trim();
        if (text.length() == 0) {
            ToastUtil.show(activity.getApplicationContext(), R.string.diary_input_empty);
            return false;
        }
        if (activity.replyInput.getText().length() > MAX_LENGTH) {
            ToastUtil.show(activity.getApplicationContext(), R.string.diary_input_too_long);
            return false;
        }
        return true;
    }

    /**
     * 收起键盘后再显示表情面板
     */
    static void showPanel(DiaryReplyActivity activity, EditText input) {
        // The 200 ms delay gives the keyboard time to close before the panel appears.
        KeyboardUtil.hideKeyboard(input);
        activity.handler.postDelayed(new DiaryReplyShowPanelTask(activity), 200);
    }

    /**
     * 收起表情面板，弹出键盘
     */
    static void hidePanel(DiaryReplyActivity activity, EditText input) {
        // The reverse order of showPanel: the panel is hidden first, then the keyboard opens, with
        // no delay.
        activity.emojiPanel.setVisibility(View.GONE);
        KeyboardUtil.showKeyboard(input);
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        // Failures keep the typed text for another send: a server refusal shows its message, and a
        // failed request shows the network toast.
        dismissProgress();
        if (protocol.isRequestOk()) {
            if (protocol.isResultOk()) {
                ToastUtil.show(getApplicationContext(), R.string.diary_reply_sent);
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
