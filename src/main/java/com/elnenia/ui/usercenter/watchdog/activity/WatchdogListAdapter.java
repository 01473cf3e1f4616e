/*
 * Binds inbox messages to rows of the watchdog inbox list and drives paging. When the list asks
 * for more data, onDataReset either shows a one-time end-of-list toast or requests the next feed
 * page through the panel's request manager and callback. bindView picks the icon by message type,
 * shows an unread badge, formats the time, parses emoji in the content and, for request rows,
 * shows either accept and decline buttons or a status label. The accept and decline listeners it
 * attaches send the answer back through the panel.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.MessageItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

final class WatchdogListAdapter extends BaseListAdapter {
    final WatchdogListPanel owner;

    WatchdogListAdapter(WatchdogListPanel owner, Context context, int layoutId, List items) {
        super(context, R.layout.watchdog_inbox_item, items);
        this.owner = owner;
    }

    @Override
    public final void onDataReset() {
        // noMore is set by the list callback once the server reports the end; endToastShown keeps
        // the toast to one showing, and onRequestStart clears both flags.
        if(this.owner.noMore) {
            if(!this.owner.endToastShown) {
                ToastUtil.show(this.context, R.string.list_no_more);
            }

            this.owner.endToastShown = true;
        } else {
            // Loading is marked and the footer added before the request. Passing false here, where
            // the reloads that clear the list pass true, requests a following page.
            this.owner.listView.setLoading(true);
            this.owner.listView.addFooter();
            this.owner.requestManager.loadFeed(false, this.owner.requestCallback);
        }

    }

    @Override
    public final Object createHolder(View view, Object item) {
        WatchdogItemViewHolder holder = new WatchdogItemViewHolder(this);
        holder.icon = (ImageView)view.findViewById(R.id.img_inbox_item);
        holder.badge = (ImageView)view.findViewById(R.id.inbox_new);
        holder.title = (TextView)view.findViewById(R.id.txt_inbox_item_title);
        holder.time = (TextView)view.findViewById(R.id.txt_inbox_item_time);
        holder.content = (TextView)view.findViewById(R.id.txt_inbox_item_content);
        holder.acceptButton = (Button)view.findViewById(R.id.btn_inbox_item_agree);
        holder.declineButton = (Button)view.findViewById(R.id.btn_inbox_item_decline);
        holder.actionButton = (Button)view.findViewById(R.id.btn_Processed);
        holder.buttonContainer = (RelativeLayout)view.findViewById(R.id.layout_button);
        return holder;
    }

    @Override
    public final void bindView(Object data, int position, View view) {
        MessageItem item = (MessageItem)data;
        WatchdogItemViewHolder holder = (WatchdogItemViewHolder)this.getHolder(view, item);
        // friendRequest, friend and recomendSpace rows show the user's avatar, or the default
        // avatar when there is no user. Notice and system rows get fixed icons. Any other type, or
        // a null type, leaves the icon set by an earlier bind of this row view.
        if(item.getType() != null) {
            if(!item.getType().equals("friendRequest") && !item.getType().equals("friend") && !item.getType().equals("recomendSpace")) {
                if(item.getType().equals("notice")) {
                    holder.icon.setImageResource(R.drawable.inbox_notice_icon);
                } else if(item.getType().equals("system")) {
                    holder.icon.setImageResource(R.drawable.inbox_system_icon);
                }
            } else if(item.getUser() != null) {
                // The cast requires the adapter's context to be a BaseActivity.
                ImageLoader.getInstance().displayImage(item.getUser().getAvatarUrl(), holder.icon, ((BaseActivity)this.context).getActivityId(), R.drawable.inbox_avatar_default, "100x100fc");
            } else {
                holder.icon.setImageResource(R.drawable.inbox_avatar_default);
            }
        }

        // The badge shows only when the unread count is above zero.
        if(item.getUnreadCount() > 0) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // Rows without a user get an empty title.
        String name = "";
        if(item.getUser() != null) {
            name = item.getUser().getName();
        }

        holder.title.setText(name);
        // The pattern gives month-day and 24-hour time with no year.
        holder.time.setText(new SimpleDateFormat("MM-dd HH:mm").format(item.getTime()));
        CharSequence content = EmojiParser.getInstance(this.context).parse(item.getContent());
        holder.content.setText(content);
        if(item.getType() != null) {
            // Only friendRequest and recomendSpace rows get buttons. Status 0 shows accept and
            // decline; 1, 3 and 4 hide them and label the row accepted, declined or ignored. Any
            // other status hides both. The accept and decline listeners send 1 and 3.
            if(!item.getType().equals("friendRequest") && !item.getType().equals("recomendSpace")) {
                holder.buttonContainer.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
            } else if(item.getStatus() == 0) {
                holder.buttonContainer.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.GONE);
            } else if(item.getStatus() == 4) {
                holder.buttonContainer.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.request_status_ignored);
            } else if(item.getStatus() == 1) {
                holder.buttonContainer.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.request_status_accepted);
            } else if(item.getStatus() == 3) {
                holder.buttonContainer.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.request_status_declined);
            } else {
                holder.buttonContainer.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
            }
        }

        // Listeners are attached on every bind, even when the buttons are hidden, so a reused row
        // always answers for its current item.
        holder.acceptButton.setOnClickListener(new FriendRequestAcceptListener(this, item));
        holder.declineButton.setOnClickListener(new FriendRequestDeclineListener(this, item));
    }

    @Override
    public final void onDataChanged() {
    }
}
