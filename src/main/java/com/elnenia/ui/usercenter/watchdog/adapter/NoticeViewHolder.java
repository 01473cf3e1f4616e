/*
 * Holds the views of one notice row: avatar, content, time, the accept, ignore and status buttons,
 * and the layout that takes long presses. They are found once in MessageNoticeAdapter.createHolder
 * and reused by bindView.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class NoticeViewHolder {
	final MessageNoticeAdapter adapter;
	ImageView avatarView;
	TextView contentView;
	TextView timeView;

	Button acceptButton;
	Button ignoreButton;
	Button statusButton;

	RelativeLayout actionsLayout;

	NoticeViewHolder(MessageNoticeAdapter adapter) {
		this.adapter = adapter;
	}
}
