/*
 * Shows the comments of one diary in a CommentRefreshView and lets the user copy, reply to or
 * delete them. onCreate reads the ids, builds the adapter over DiaryReplyLoader's item list and
 * calls loadFirstPage. Pull-down and load-more go to DiaryCommentRefreshListener. Every loader
 * reply comes back through onResponse, which ends both loading indicators and refreshes the list.
 * A reply made in DiaryReplyActivity returns under request code 1000 and triggers a fresh first
 * page.
 */
package com.elnenia.ui.diary.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * 日记的评论列表：下拉刷新、到底加载更多，可评论、回复，作者或主人可长按删除
 */
public class DiaryCommentListActivity extends BaseActivity {

    protected static final String TAG = DiaryCommentListActivity.class.getSimpleName();

    long userId;
    long diaryId;
    long spaceId;
    long zmObjectId;
    boolean isSpaceMode;
    /** 评论列表的键（日记id），删除时用 */
    long replyKey;

    DiaryReplyLoader replyLoader;
    DiaryCommentAdapter adapter;
    CommentRefreshView refreshView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_comment_list);
        Intent i = getIntent();
        userId = i.getLongExtra("user_Id", -1);
        diaryId = i.getLongExtra("diary_Id", -1);
        spaceId = i.getLongExtra("space_id", -1);
        zmObjectId = i.getLongExtra("zmobject_id", -1);
        // 与日志详情相同：空间id大于0为空间日志
        isSpaceMode = spaceId > 0;
        replyKey = diaryId;

        findViewById(R.id.diary_comment_close).setOnClickListener(new DiaryCommentCloseClickListener(this));
        findViewById(R.id.diary_comment_add).setOnClickListener(new DiaryCommentAddListener(this));

        replyLoader = new DiaryReplyLoader(this);
        // The adapter is handed the loader's item list; onResponse adds no items itself and only
        // calls notifyDataSetChanged.
        adapter = new DiaryCommentAdapter(this, replyLoader.getReplies().getItems());
        refreshView = (CommentRefreshView) findViewById(R.id.diary_comment_list);
        // The inner ListView gets the adapter and the long-click handler, while the refresh
        // listener goes on the wrapper.
        ListView listView = (ListView) refreshView.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new DiaryCommentLongClickListener(this));
        refreshView.setOnRefreshListener(new DiaryCommentRefreshListener(this));

        loadFirstPage();
    }

    /** 从第一条评论重新加载 */
    final void loadFirstPage() {
        showProgressById(null, R.string.diary_loading);
        // Clearing reachedEnd first lets scrolling load further pages of the new list again.
        refreshView.setReachedEnd(false);
        // The 0 matches what CommentRefreshView.getNextPage gives for a pull-down reload.
        replyLoader.fetchReplies(diaryId, 0, isSpaceMode, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论或回复成功后重新加载
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            loadFirstPage();
        }
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        dismissProgress();
        // One handler serves both reloads and load-mores, so both indicators are ended whichever
        // one was running.
        refreshView.onRefreshComplete();
        refreshView.onLoadMoreComplete();
        if (protocol.isRequestOk()) {
            if (protocol.isResultOk()) {
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
            }
            // reachedEnd and the empty hint follow the loader's data even when the server refused,
            // but a failed request leaves both as they were.
            refreshView.setReachedEnd(replyLoader.getReplies().isReachedEnd());
            findViewById(R.id.diary_comment_empty).setVisibility(
                    adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

    /**
     * 点头像：回复或复制这条评论
     */
    final void openCommentMenu(final DiaryComment comment) {
        PopupActionSheet sheet = new PopupActionSheet(this);
        sheet.setMenuResource(R.menu.diary_comment_menu);
        sheet.setOnItemClickListener(new PopupActionSheetListener() {
            @Override
            public void onItemClick(ActionSheetItem item, int position) {
                // Copy needs no login. The login check runs only once the item is reply, since &&
                // stops at the first false test.
                if (item.getId() == R.id.copy) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(comment.getContent());
                } else if (item.getId() == R.id.diary_comment_reply
                        && ActivityNavigator.checkLoggedIn(DiaryCommentListActivity.this)) {
                    Intent i = new Intent(DiaryCommentListActivity.this, DiaryReplyActivity.class);
                    i.putExtra("user_Id", userId);
                    i.putExtra("diary_Id", diaryId);
                    i.putExtra("space_id", spaceId);
                    // The reply screen gets this list's ids plus the comment's id as reply_id.
                    i.putExtra("reply_id", comment.getId());
                    i.putExtra("zmobject_id", zmObjectId);
                    // Request code 1000 is the one onActivityResult checks before reloading.
                    startActivityForResult(i, 1000);
                }
            }
        });
        // This sheet is shown from the whole list, whereas showMenu anchors at the view it is
        // given.
        sheet.show(refreshView);
    }

    /**
     * 长按：删除这条评论，确认后删除
     */
    final void showMenu(View view, final DiaryComment comment) {
        PopupActionSheet sheet = new PopupActionSheet(this);
        sheet.setMenuResource(R.menu.diary_comment_delete_menu);
        sheet.setOnItemClickListener(new PopupActionSheetListener() {
            @Override
            public void onItemClick(ActionSheetItem item, int position) {
                if (item.getId() == R.id.delete) {
                    // Deletion waits for confirmation; DiaryCommentDeleteCallback receives this
                    // activity and the comment.
                    ConfirmDialog dialog = new ConfirmDialog(DiaryCommentListActivity.this);
                    dialog.setMessage(R.string.diary_comment_delete_confirm);
                    dialog.setListener(new DiaryCommentDeleteCallback(DiaryCommentListActivity.this, comment));
                    dialog.show();
                }
            }
        });
        sheet.show(view);
    }

}
