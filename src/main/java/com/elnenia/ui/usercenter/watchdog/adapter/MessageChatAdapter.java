/*
 * Adapts a list of UserMessage to chat rows with two layouts. A message with a sender uses the
 * other-party layout, and one without a sender uses the current user's layout. getView inflates or
 * reuses a row through a ChatViewHolder, formats the time, runs the text through EmojiParser and
 * loads the avatar with ImageLoader. Taps on text and avatars go through ContentClickListener and
 * AvatarClickListener to the callbacks set here. The context must be a BaseActivity, since it is
 * cast to one for its activity id.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.UserMessage;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

public final class MessageChatAdapter extends BaseAdapter {
	private Context context = null;
	List<UserMessage> messages = null;
	private LayoutInflater inflater = null;
	/**
	 * Row types returned by getItemViewType, which must stay between 0 and getViewTypeCount() - 1.
	 */
	private int viewTypeMine = 0;
	private int viewTypeOther = 1;
	ContentClickCallback contentClickListener;
	UserIdCallback userClickListener;

	public MessageChatAdapter(Context context, List<UserMessage> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		UserMessage msg = messages.get(position);
		// A null sender marks the current user's own message.
		if (msg.getSender() != null) {
			return viewTypeOther;
		} else {
			return viewTypeMine;
		}
	}

	@Override
	public final int getViewTypeCount() {
		// Two types keep the list from handing a row of one layout to a message of the other, so
		// the inflate choice below always matches a reused convertView.
		return 2;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder = null;

		if (convertView == null) {
			holder = new ChatViewHolder(this);
			if (this.messages.get(position).getSender() != null) {
				convertView = this.inflater.inflate(
						R.layout.message_chat_list_item_other, null);

			} else {
				convertView = this.inflater.inflate(
						R.layout.message_chat_list_item_mine, null);
			}

			holder.timeView = (TextView) convertView
					.findViewById(R.id.list_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.chat_content);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar);
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		// A new formatter is made on each bind. format treats the getTime number as milliseconds
		// since the epoch and prints month-day and 24-hour time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
		String date = dateFormat.format(messages.get(position).getTime());
		holder.timeView.setText(date);

		CharSequence spString = com.elnenia.ui.image.EmojiParser
				.getInstance(this.context).parse(
						this.messages.get(position).getContent());
		holder.contentView.setText(spString);
		// A fresh listener is set on every bind, so a recycled row does not keep the previous
		// message's id and text.
		holder.contentView.setOnClickListener(new ContentClickListener(this,
				messages.get(position).getId(), messages.get(position).getContent()));

		if (this.messages.get(position).getSender() != null) {
			ImageLoader.getInstance()
					.displayImage(
							this.messages.get(position).getSender()
									.getAvatarUrl(), holder.avatarView,
							((BaseActivity) this.context).getActivityId(),
							R.drawable.orment_btn_head_normal, "70x70fc");
			// Only other-party rows get an avatar listener, and view types keep the two layouts
			// apart, so own-message rows do not inherit one.
			holder.avatarView.setOnClickListener(new AvatarClickListener(this,
					position));

		} else {
			// the current user's own message: show the account avatar
			String userAvatarUrl = com.elnenia.data.cache.AccountManager
					.getInstance(context).getAccount().getAvatarUrl();

			ImageLoader.getInstance().displayImage(userAvatarUrl,
					holder.avatarView, ((BaseActivity) context).getActivityId(),
					R.drawable.orment_btn_head_normal, "70x70fc");

		}

		return convertView;
	}

	/**
	 * Swaps the list only. The caller must then call notifyDataSetChanged, as
	 * MessageChatActivity.renderMessages does.
	 */
	public final void setMessages(List<UserMessage> messages) {
		this.messages = messages;

	}

	public final void setContentClickListener(
			ContentClickCallback contentClickListener) {
		this.contentClickListener = contentClickListener;
	}

	public final void setUserClickListener(UserIdCallback userClickListener) {
		this.userClickListener = userClickListener;
	}
}
