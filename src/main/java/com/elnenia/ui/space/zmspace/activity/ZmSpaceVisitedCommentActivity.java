/*
 * Shows the messages one visitor left in a space. The space id and the visitor id come from two
 * intent extras, the visitor's card is loaded into the header, and the space's visitor messages
 * are requested from DataManager. onResponse keeps only the messages whose creator's user id
 * equals the visitor id and binds them to the list through a new adapter. onDestroy drops the list
 * and adapter references.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.VisitorMessageListProtocol;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.VisitorMessage;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.CardLoader;
import com.elnenia.ui.image.TitleBarHelper;

import java.util.ArrayList;

/**
 * 访客留言
 */
public class ZmSpaceVisitedCommentActivity extends BaseActivity {

	//头部区域
	TextView nameText;
	TextView countText;
	ImageView avatarImage; 

	//留言列表区域
	private BaseListAdapter<VisitorMessage> commentAdapter;
	ArrayList<VisitorMessage> commentItems;
	private ListView commentList;

	//ID区域
	private long spaceId;
	long visitorId;

	//访客记录
	private UserInfo visitedRecord;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_zmspace_visitorcomments);

		spaceId = getIntent().getLongExtra("activity_extra", -1L);
		// Defaults to -1 when the extra is absent; in that case the header card and the avatar
		// click listener below are skipped.
		visitorId = getIntent().getLongExtra("activity_extra2", -1L);

		visitedRecord = ProfileCache.getInstance(this).getProfile(visitorId);
		TitleBarHelper.setup(this, "访客留言", 8, null);

		avatarImage = (ImageView) findViewById(R.id.user_view_visitor);
		nameText = (TextView) findViewById(R.id.activity_user_name);
		countText = (TextView) findViewById(R.id.record_text);
		commentList = (ListView) findViewById(R.id.listView_comment);
		
		if (visitorId != -1L) {
			// 显示访客信息
			CardLoader cardLoader = new CardLoader(this);
			cardLoader.loadCard(visitorId, new VisitedInfoCallback(this));
			avatarImage.setOnClickListener(new CommentDialogClickListener(this));
		}
		// 请求该空间的留言, the visitor's own are picked out in onResponse.
		ZmObject space = DiaryManager.getInstance(this).getDiaryById(spaceId);
		// If the space is not cached, no request is sent and the list stays empty.
		if (space != null) {
			DataManager.getInstance(this).requestVisitorMessages(space.getSpaceType(),
					space.getZmObjectId(), true, this);
		}
	}

	/**
	 * 请求回调 记得关闭进度条
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
		showProgress("", "请稍等");
	}

	/**
	 * 网络请求
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase request) {
		if (request.isRequestOk()) {
			// Only state 65 fills the list; any other successful state just closes the dialog.
			if (request.getState() == 65) {
				VisitorMessageListProtocol blListProtocol = (VisitorMessageListProtocol) request;
				PagedList pageResult = blListProtocol.getPagedList();
				// Each response builds a new adapter on the visitor's items, replacing the previous
				// one.
				commentItems = new ArrayList<VisitorMessage>();
				for (Object item : pageResult.getItems()) {
					VisitorMessage message = (VisitorMessage) item;
					// Messages with no creator are skipped. For visitor 42, a page of five
					// messages with two written by user 42 shows just those two.
					if (message.getCreatedUser() != null && message.getCreatedUser().getUserId() == visitorId) {
						commentItems.add(message);
					}
				}
				// 重新绑定数据适配器
				commentAdapter = new VisitedCommentListAdapter(this, this,
						R.layout.activity_zmspace_user_comment_list_item,
						commentItems);
				// 设置列表的数据适配器
				commentList.setAdapter(commentAdapter);
			}
		} else {
			ToastUtil.show(this, R.string.network_error);
		}
		
		// Dismissed on both paths, so the dialog from onRequestStart always closes.
		dismissProgress();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both references are cleared only when a response has already built the list.
		if (commentItems != null) {
			commentItems = null;
			// 释放适配器
			commentAdapter = null;
		}
	}

}
