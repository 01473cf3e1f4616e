/*
 * Binds UserRecordEntry rows for MessageListController and requests further pages when the list
 * asks for them. createHolder looks up the row views once into an ItemViewHolder, and bindView
 * fills them from the entry. onDataReset reads the controller's loading, refreshing and mode
 * fields and either shows the end-of-list toast or sends the next page request, whose reply goes
 * to the controller's callback.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

final class MessageListAdapter extends BaseListAdapter {
    final MessageListController controller;
    /**
     * Group type sent on mode-1 page requests; search and the other mode use group 3 instead.
     */
    private final int type;

    MessageListAdapter(MessageListController group, Context context, int layoutId, List entries, int groupType) {
        super(context, R.layout.watchdog_section_item, entries);
        this.controller = group;
        this.type = groupType;
    }

    @Override
    public final Object createHolder(View view, Object obj) {
        ItemViewHolder holder = new ItemViewHolder(this);
        holder.avatarView = (ImageView) view.findViewById(R.id.img_joke_image);
        holder.titleView = (TextView) view.findViewById(R.id.txt_joke_title);
        holder.timeView = (TextView) view.findViewById(R.id.txt_joke_content);
        holder.flagView = (ImageView) view.findViewById(R.id.img_lock);
        holder.overlayView = (RelativeLayout) view.findViewById(R.id.layout_reply);
        return holder;
    }

    @Override
    public final void bindView(Object obj, int position, View view) {
        UserRecordEntry entry = (UserRecordEntry) obj;
        ItemViewHolder holder = (ItemViewHolder) getHolder(view, entry);
        String content = entry.getTitle();
        // An empty title is shown as a single space and skips the content fallback; a non-empty
        // title is replaced by the content only when the target type is 0 and the content is
        // non-empty.
        if (content.equals("")) {
            content = " ";
        } else if (entry.getTargetType() == 0 && !TextUtils.isEmpty(entry.getContent())) {
            content = entry.getContent();
        }
        holder.titleView.setText(content);
        holder.overlayView.setVisibility(View.GONE);
        // SimpleDateFormat formats the Long as epoch milliseconds, giving month-day and
        // hour:minute in the device's default time zone; a new formatter is built on every bind.
        holder.timeView.setText(new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(entry.getCreatedOn())));
        Context context = this.context;
        ImageLoader instance = ImageLoader.getInstance();
        // The cast requires the adapter's context to be a BaseActivity; its activity id goes to
        // the image loader together with the placeholder and the size string.
        instance.displayImage(entry.getImageUrl(), holder.avatarView, ((BaseActivity) this.context).getActivityId(), R.drawable.image_placeholder, "100x100fc");
        if (entry.isNeedAccessPassword()) {
            holder.flagView.setVisibility(View.VISIBLE);
        } else {
            holder.flagView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDataChanged() {
    }

    /**
     * Once loading is true, the end-of-list toast shows once, and refreshing keeps it from
     * repeating until the next onRequestStart. Otherwise the next page is requested for the current
     * mode, using lastTimestamp as the cursor (search mode always passes 0).
     */
    @Override
    public final void onDataReset() {
        if (this.controller.loading) {
            if (!this.controller.refreshing) {
                ToastUtil.show(this.context, R.string.list_no_more);
            }
            this.controller.refreshing = true;
        } else {
            // The loading state and footer are set before the request; the reply handler clears
            // the loading state when the answer arrives.
            this.controller.listView.setLoading(true);
            this.controller.listView.addFooter();
            // Load the next page for the current list mode
            if (this.controller.mode == 1) {
                this.controller.service.requestGroup(this.type, this.controller.defaultStartTime(), this.controller.defaultEndTime(), MessageListController.lastTimestamp, false, this.controller.callback);
            } else if (this.controller.mode == 2) {
                // Search pages reuse the controller's keyword with the fixed group 3.
                this.controller.service.requestNamedGroup(this.controller.keyword, 3, 0L, false, this.controller.callback);
            } else {
                // Any other mode uses group 3 with the controller's own startTime and endTime in
                // place of the default range.
                this.controller.service.requestGroup(3, this.controller.startTime, this.controller.endTime, MessageListController.lastTimestamp, false, this.controller.callback);
            }
        }
    }
}
