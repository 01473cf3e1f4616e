/*
 * Shows the message board for one card: a list of visitor messages under a header that holds an
 * avatar grid, a message count and a face button, with an input bar below for sending. onCreate
 * fires three DataManager requests (visited records, messages and message count), and each one
 * reports back through onRequestStart and onResponse. onResponse routes each result by protocol
 * state to fill the grid, the list or the count, or to reset the input after a send. Listener
 * objects built with this activity handle taps, text changes and pull-to-refresh.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.base.protocol.VisitedUserListProtocol;
import com.elnenia.base.protocol.VisitorMessageCountProtocol;
import com.elnenia.base.protocol.VisitorMessageListProtocol;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.VisitorMessage;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectVisitedEntry;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaEditView;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.TitleBarHelper;

import java.util.ArrayList;

/**
 * \u7559\u8a00\u677f/\u606d\u559c\u9875\u9762
 *
 */
public class ZmSpaceCommentActivity extends BaseActivity {

	PullToRefreshListView listView;
	ZmObject card;
	private ListView commentListView;
	private View emptyView, loadingView;

	private View headerView;
	private GridView giftGrid;
	private TextView messageCountText;
	private ImageView faceButton;

	private ZhimaEditView inputView;

	/**
	 * These hold the latest page from each list response, and every response replaces the page
	 * rather than merging into it.
	 */
	private PagedList<VisitorMessage> commentPage;
	private PagedList<ZmObjectVisitedEntry> giftPage;
	/**
	 * Created on the first successful message response with headerView attached, then reused by
	 * swapping in new comments.
	 */
	private CommentListAdapter commentAdapter;

	long cardId;
	boolean sendPending = false;

	EditText inputEdit;
	private ViewGroup inputBar;
	ViewGroup inputContainer;
	
	
	private Button sendButton;

	/**
	 * Sent along with every message; it starts at -1 and returns to -1 after each successful send.
	 */
	long replyId = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zmspace_comment_activity);
		Intent intent = getIntent();
		cardId = intent.getLongExtra("activity_extra", -1);
		card = DiaryManager.getInstance(this).getDiaryById(cardId);
		ZhimaTopbar ztb = this.getTopbar();
		// When no card is found, the default bar background and title stay, and none of the
		// requests below are issued.
		if (card != null) {
			switch (card.getSpaceType()) {
			case 5:
				ztb.setBackgroundResource(R.drawable.topbar_bg_viewboy);
				break;
			case 6:
				ztb.setBackgroundResource(R.drawable.topbar_bg_viewgirl);
				break;
			case 7:
				ztb.setBackgroundResource(R.drawable.topbar_bg_viewstar);
				break;
			case 8:
				ztb.setBackgroundResource(R.drawable.topbar_bg_viewslience);
				break;
			}
		}
		
		if (card != null) {
			// Space type 5 gets a different title literal from every other type.
			if (card.getSpaceType()==5) {
				TitleBarHelper.setup(this, "祝福", 8, null 
						);
			}else {
				TitleBarHelper.setup(this, "留言", 8, null  
						);
			}
		}
		listView = (PullToRefreshListView) findViewById(R.id.zmspace_contentlist);
		commentListView = (ListView) listView.getRefreshableView();
		emptyView = findViewById(R.id.list_tip);
		loadingView = findViewById(R.id.loading);

		headerView = View.inflate(this, R.layout.zmspace_comment_header, null);
		giftGrid = (GridView) headerView.findViewById(R.id.comment_gift_grid);
		messageCountText = (TextView) headerView.findViewById(R.id.comment_count);
		faceButton = (ImageView) headerView.findViewById(R.id.comment_face_button);

		inputView = (ZhimaEditView) findViewById(R.id.comment_input);
		inputEdit  = inputView.getEditText();
		// inputBar and inputContainer both hold the same getContentContainer() result.
		inputBar = inputView.getContentContainer();
		sendButton = inputView.getActionButton();
		inputContainer = inputView.getContentContainer();
		
		// A card flagged isReplyRestricted hides the whole input view, so nothing can be typed or
		// sent.
		if (card != null && card.isReplyRestricted()) {
			inputView.setVisibility(View.GONE);
		}
		
		headerView.setId(R.id.zmspace_comment_header);
		
		
		faceButton.setOnClickListener(new VisitorOpenListener(this));

		sendButton.setOnClickListener(new CommentSendListener(this));

		inputEdit.addTextChangedListener(new EmptyTextWatcher(this));

		listView.setOnRefreshListener(new CommentRefreshListener(this));

		
		// Three requests start here together, and each one triggers onRequestStart and onResponse,
		// so the progress indicator is shown and dismissed once per request.
		if (card != null)
			DataManager.getInstance(this).requestVisitedRecords(card, true, this);

		loadComments(true);

		if (card != null)
			DataManager.getInstance(this).requestVisitCount(card.getSpaceType(),card.getZmObjectId(), this);
		

	}

	/**
	 * The reload flag is passed straight to DataManager, and the call does nothing while card is
	 * null.
	 */
	void loadComments(boolean reload) {
		
		
		if (card != null)
			DataManager.getInstance(this).requestVisitorMessages(card.getSpaceType(),
					card.getZmObjectId(), reload, this);
	}

	// 显示并聚焦输入栏 (回复时)
	void showInput(boolean show) {
		// Only the content container is toggled; when it is shown, focus moves to the edit text
		// before the keyboard is requested, so the keyboard targets that field.
		inputContainer.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			inputEdit.requestFocus();
			KeyboardUtil.showKeyboard(inputEdit);
		}
	}

	// 校验内容后发送留言
	void sendComment(String content) {
		// Both checks use the trimmed text, but the untrimmed content is what gets sent. For "  hi
		// ", the trimmed length is 2, so it passes, and all six characters go out with the current
		// replyId.
		if (content.trim().equals("")) {
			ToastUtil.showToast(this, "内容不能为空");
		} else if (content.trim().length() > 300) {
			ToastUtil.showToast(this, "每条内容不能超过300字哦");
		} else {
			DataManager.getInstance(this).sendVisitorMessage(card, content, replyId, this);
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		showProgress("","请稍等");
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		if (protocol.isRequestOk()) {
			// State 62 carries the visited-user list, and each success builds a fresh avatar
			// adapter from its items.
			if (protocol.getState() == 62) {
				if (protocol.isResultOk()) {
					giftPage = ((VisitedUserListProtocol) protocol).getPagedList();
					giftPage.isEmpty();
					ArrayList<ZmObjectVisitedEntry> avatarItems = giftPage.getItems();
					giftGrid.setAdapter(new CommentAvatarAdapter(this, this, avatarItems));
				}

			} else if (protocol.getState() == 65) {
				if (protocol.isResultOk()) {
					commentPage = ((VisitorMessageListProtocol) protocol).getPagedList();
					commentPage.isEmpty();
					ArrayList<VisitorMessage> items = commentPage.getItems();
					// The first message page creates the adapter with headerView attached, and
					// later pages only replace its items.
					if (commentAdapter == null) {
						commentAdapter = new CommentListAdapter(this, this, items, headerView);
						commentListView.setAdapter(commentAdapter);	
					}else {
						commentAdapter.setComments(items);
						commentAdapter.notifyDataSetChanged();
					}
					
					// Tells the list whether more pages remain, so load-more stops at the last
					// page.
					listView.setReachedEnd(commentPage.isReachedEnd());
				}
				// The refresh and load-more indicators close even when the result is not OK, so
				// the list does not stay spinning.
				listView.onRefreshComplete();
				listView.onLoadMoreComplete();

			} else if (protocol.getState() == 64) {
				if (protocol.isResultOk()) {
					VisitorMessageCountProtocol handler = (VisitorMessageCountProtocol) protocol;
					messageCountText.setText("留言:"
							+ handler.getVisitCount());
				}
			} else if (protocol.getState() == 63) {
				// A successful send clears the draft, restores the hint, drops the reply target
				// and reloads the first page. Any non-OK result shows the daily-limit toast
				// instead.
				if (protocol.isResultOk()) {
					sendPending = false;
					inputEdit.setText("");
					inputEdit.setHint("写点什么吧..");
					replyId = -1;
					loadComments(true);
				} else {
					ToastUtil.showToast(getApplicationContext(), "在同一空间每天最多留言3次！");
				}
			}
		} else {
			// On a transport failure, only the message-list state also closes its indicators;
			// every other state just shows the toast.
			ToastUtil.showToast(this, R.string.reqeust_fail_tip, Toast.LENGTH_SHORT);
			if (protocol.getState() == 65) {
				listView.onRefreshComplete();
				listView.onLoadMoreComplete();
			}
		}
		// Runs after every response, pairing with the showProgress call in onRequestStart.
		dismissProgress();
	}
}
