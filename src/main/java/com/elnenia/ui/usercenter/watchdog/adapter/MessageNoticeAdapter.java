/*
 * Binds UserMessage notices into rows through BaseListAdapter's holder hooks. createHolder looks
 * up a row's views once, and bindView fills them for each item. The avatar and the action buttons
 * depend on the message type, and for "friendRequest" and "recomendSpace" also on its status. Long
 * presses on a row's action area go to the NoticeActionListener set here.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.UserMessage;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

public final class MessageNoticeAdapter extends BaseListAdapter {
	/**
	 * NoticeLongClickListener calls this with no null check, so it must be set before any row is
	 * long-pressed.
	 */
	NoticeActionListener noticeActionListener;

	@Override
	public final Object createHolder(View convertView, Object listItem) {
		NoticeViewHolder holder = new NoticeViewHolder(this);

		holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
		holder.timeView = (TextView) convertView.findViewById(R.id.list_time);
		holder.contentView = (TextView) convertView.findViewById(R.id.title);
		holder.acceptButton = (Button) convertView
				.findViewById(R.id.btn_accept);
		holder.ignoreButton = (Button) convertView
				.findViewById(R.id.btn_ignore);
		holder.statusButton = (Button) convertView
				.findViewById(R.id.btn_status);
		holder.actionsLayout = (RelativeLayout) convertView
				.findViewById(R.id.request_layout);
		return holder;
	}

	@Override
	public final void bindView(Object listItem, int position, View convertView) {

		UserMessage message = (UserMessage) listItem;
		NoticeViewHolder holder = (NoticeViewHolder) this.getHolder(convertView, message);

		// Cleared first because a recycled row may still hold a listener for another notice. Only
		// request rows with a sender get a new one.
		holder.avatarView.setOnClickListener(null);
		// Request-type avatars come from the sender's URL, or fall back to the default head image
		// without a sender. "notice" and "system" use fixed icons.
		if (message.getType().equals("friendRequest")
				|| message.getType().equals("recomendSpace")) {
			if (message.getSender() != null) {
				ImageLoader.getInstance().displayImage(
						message.getSender().getAvatarUrl(), holder.avatarView,
						((BaseActivity) context).getActivityId(),
						R.drawable.orment_btn_head_normal, "70x70fc");
				holder.avatarView
						.setOnClickListener(new NoticeAvatarClickListener(
								this, message));
			} else {
				holder.avatarView.setImageResource(R.drawable.orment_btn_head_normal);
			}
		} else if (message.getType().equals("notice")) {
			holder.avatarView.setImageResource(R.drawable.ic_avatar_x);
		} else if (message.getType().equals("system")) {
			holder.avatarView.setImageResource(R.drawable.ic_avatar_g);
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
		String date = dateFormat.format(message.getTime());
		holder.timeView.setText(date);

		holder.contentView.setText(message.getContent());
		if (message.getType().equals("friendRequest")
				|| message.getType().equals("recomendSpace")) {

			// Status 0 shows accept and ignore. Statuses 4, 1 and 3 hide them and show the status
			// button with the following, friend or ignored text. Any other status hides all three.
			if (message.getStatus() == 0) {
				holder.acceptButton.setVisibility(View.VISIBLE);
				holder.ignoreButton.setVisibility(View.VISIBLE);
				holder.statusButton.setVisibility(View.GONE);
			} else if (message.getStatus() == 4) {
				holder.acceptButton.setVisibility(View.GONE);
				holder.ignoreButton.setVisibility(View.GONE);
				holder.statusButton.setVisibility(View.VISIBLE);
				holder.statusButton.setText(R.string.relationship_following);
			} else if (message.getStatus() == 1) {
				holder.acceptButton.setVisibility(View.GONE);
				holder.ignoreButton.setVisibility(View.GONE);
				holder.statusButton.setVisibility(View.VISIBLE);
				holder.statusButton.setText(R.string.relationship_friend);
			} else if (message.getStatus() == 3) {
				holder.acceptButton.setVisibility(View.GONE);
				holder.ignoreButton.setVisibility(View.GONE);
				holder.statusButton.setVisibility(View.VISIBLE);
				holder.statusButton.setText(R.string.relationship_ignored);
			} else {
				holder.acceptButton.setVisibility(View.GONE);
				holder.ignoreButton.setVisibility(View.GONE);
				holder.statusButton.setVisibility(View.GONE);
			}
		} else {
			// Types other than the two request types show none of the three buttons.
			holder.acceptButton.setVisibility(View.GONE);
			holder.ignoreButton.setVisibility(View.GONE);
			holder.statusButton.setVisibility(View.GONE);
		}
		holder.actionsLayout
				.setOnLongClickListener(new NoticeLongClickListener(this,
						message));
		// Called on every bind with the current message, so this step repeats whenever a row is
		// recycled.
		bindTag(message, holder.acceptButton);
		bindTag(message, holder.ignoreButton);
		bindTag(message, holder.actionsLayout);
	}

	/**
	 * Passes the context, a layout and the items to BaseListAdapter, whose createHolder and
	 * bindView hooks fill the rows.
	 */
	public MessageNoticeAdapter(Context context, int layoutId, List items) {
		super(context, R.layout.message_list_item, items);
	}

	public final void setNoticeActionListener(
			NoticeActionListener noticeActionListener) {
		this.noticeActionListener = noticeActionListener;
	}
}
