/*
 * Shows a one-to-one chat with the user whose id and name arrive in the intent extras. The
 * conversation sits in a pull-to-refresh list and the typed text is kept as a draft in the input
 * box. onCreate marks the chat read, then shows the cached page from ListDataService or asks it
 * for the first page. Server results come back through onResponse, which re-renders on a list
 * result and reloads the first page after the other handled states. The draft travels through
 * ConfigManager: onPause saves the text and cursor, and onCreate and onResume put it back.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.ChatMessageListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.ListDataService;
import com.elnenia.data.model.AscendingIdComparator;
import com.elnenia.data.model.UserMessage;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaEditView;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ConfigManager;
import com.elnenia.ui.usercenter.watchdog.adapter.MessageChatAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageChatActivity extends BaseActivity implements View.OnClickListener {
	private ConfigManager draftManager;

	private List<UserMessage> messages = null;

	private MessageChatAdapter adapter = null;

	private long lastMessageId;
	long targetId;
	private String targetName = "";
	/**
	 * Cursor offset saved in onPause and restored in onResume; it is 0 until the first pause.
	 */
	private int selectionStart;

	PullToRefreshListView refreshList;
	private ListView messageList;
	EditText inputEditText;
	private ViewGroup emojiPanel;
	private Button sendButton;

	ListDataService messageRepository;

	private Comparator<UserMessage> timeComparator;
	private PagedList<UserMessage> messagePage;
	private ZhimaEditView inputView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard is shown on entry, and the window resizes rather than pans, so the input
		// bar stays above the keyboard.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setContentView(R.layout.message_chat);
		Intent intent = getIntent();
		// A missing extra gives id 0. The same id is used for read marking, cache lookup, loading
		// and sending.
		targetId = intent.getLongExtra("activity_extra", 0);
		targetName = intent.getStringExtra("activity_extra2");

		inputView = (ZhimaEditView) findViewById(R.id.message_input_view);
		inputEditText = inputView.getEditText();
		emojiPanel = inputView.getContentContainer();
		sendButton = inputView.getActionButton();
		refreshList = (PullToRefreshListView) findViewById(R.id.message_chat_list);
		messageList = (ListView) refreshList.getRefreshableView();

		ZhimaTopbar topBar = (ZhimaTopbar) findViewById(R.id.topbar);

		LinearLayout leftView = (LinearLayout) View.inflate(this,
				R.layout.common_topbar_list_left, null);
		RelativeLayout rightView = (RelativeLayout) View.inflate(this,
				R.layout.common_topbar_list_right, null);

		topBar.setRightView(rightView);
		topBar.setLeftView(leftView);

		topBar.findViewById(R.id.top_bar_back).setOnClickListener(
				new MessageChatBackListener(this));

		((TextView) topBar.findViewById(R.id.top_bar_title)).setText("正在与"
				+ targetName + "聊天");

		messageRepository = ListDataService.getInstance(this);

		messageRepository.markChatRead(targetId, this);

		timeComparator = new AscendingIdComparator<>();

		sendButton.setOnClickListener(new SendClickListener(this));

		refreshList
				.setOnRefreshListener(new MessageChatRefreshListener(this));

		refreshList.setRefreshingLabel("正在加载");

		// Reads the cache after markChatRead has been called. If the page is empty, the first page is
		// requested. Otherwise it is shown right away.
		messagePage = messageRepository.getChatCache(targetId);

		if (messagePage.isEmpty()) {
			messageRepository.loadChat(targetId, 0, true, this);
		} else {
			renderMessages(messagePage.getItems());
		}
		
		draftManager = ConfigManager.getInstance();
		
		// getDraft takes no chat id, so whatever draft ConfigManager holds is put in the box here
		// and again in onResume.
		inputEditText.setText(draftManager.getDraft());
		
		

	}

	/**
	 * The checks use the trimmed text, but the untrimmed text is sent, so "  hi  " trims to length
	 * 2 and goes out with its spaces. A trimmed length of 301 is refused with a toast, while 300
	 * passes. The activity is passed to sendChatMessage as the callback.
	 */
	static void submitMessage(MessageChatActivity activity, String content) {
		if (content.trim().equals("")) {
			ToastUtil.show(activity, "内容不能为空");
		} else if (content.trim().length() > 300) {
			ToastUtil.show(activity, "每条内容不能超过300字哦");
		} else {
			activity.messageRepository.sendChatMessage(activity.targetId, content,
					activity);
		}
	}

	/**
	 * Sorts the given list in place with timeComparator. The first call creates the adapter and
	 * sets its two click listeners. Later calls hand the new list to the same adapter and redraw.
	 */
	private void renderMessages(ArrayList<UserMessage> messages) {
		Collections.sort(messages, this.timeComparator);
		this.messages = messages;
		if (this.adapter == null) {
			this.adapter = new MessageChatAdapter(this, this.messages);
			messageList.setAdapter(this.adapter);
			this.adapter
					.setContentClickListener(new MessageLongPressListener(this));

			this.adapter
					.setUserClickListener(new MessageAvatarClickListener(this));

		} else {
			adapter.setMessages(this.messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open emoji panel, and only a further press leaves the activity.
		if (emojiPanel.getVisibility() == View.VISIBLE) {
			emojiPanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase result) {
		// isRequestOk guards the whole dispatch, and isResultOk is checked inside each state's
		// branch.
		if (result.isRequestOk()) {
			// State 116 carries a ChatMessageListProtocol page, and the cast below relies on that.
			if (result.getState() == 116) {
				if (result.isResultOk()) {
					ChatMessageListProtocol las = (ChatMessageListProtocol) result;
					messagePage = las.getPagedList();
					renderMessages(messagePage.getItems());
					if (!messagePage.getItems().isEmpty()) {
						// Holds the getTime value of the first item in sorted order, and is set
						// only when the page has items.
						lastMessageId = messagePage.getItems().get(0).getTime();
					}

					refreshList.setReachedEnd(messagePage.isReachedEnd());

				}
				// Both indicators are stopped even when the result is not ok, so the refresh and
				// load-more spinners do not stay on.
				refreshList.onRefreshComplete();
				refreshList.onLoadMoreComplete();

			} else if (result.getState() == 124) {
				// State 124 only reloads the first page, without checking isResultOk.
				this.messageRepository.loadChat(targetId, 0, true, this);

			} else if (result.getState() == 117) {
				if (result.isResultOk()) {
					// After a successful send, the first page is reloaded and the input is
					// cleared. On failure the typed text stays.
					this.messageRepository.loadChat(targetId, 0, true, this);
					this.inputEditText.setText("");
				}

			}

		} else {
			// When the request fails, a generic toast is shown and resetState takes the list out
			// of its refreshing state.
			ToastUtil.show(this,
					R.string.common_progressdialog_noresult_text, Toast.LENGTH_SHORT);
			refreshList.resetState();

		}

	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase task) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Saved on every pause, so covering or leaving the screen keeps the typed text.
		draftManager.saveDraft(inputEditText.getText());
		selectionStart = inputEditText.getSelectionStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		inputEditText.setText(draftManager.getDraft());
		
		
		// setSelection throws IndexOutOfBoundsException past the end of the text, so the saved
		// offset is used only if it fits. For example, offset 5 with restored text "abc" (length
		// 3) is skipped.
		if (inputEditText.getText().toString().length() >= selectionStart) {
			inputEditText.setSelection(selectionStart);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
