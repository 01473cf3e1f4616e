/*
 * Binds each Diary in a list to an item_lifecircle row for PersonalDataActivity and drives that
 * activity's refresh state. createHolder looks up a row's views once into a DiaryViewHolder, and
 * bindView fills them. It attaches DiaryClickListener to the row, ImagePreviewListener to the
 * image and FollowClickListener to the reply author, so taps open the detail screen, a preview or
 * an author card. onDataChanged and onDataReset write the activity's isRefreshing flag, loading
 * state and pull-to-refresh view directly, so those activity fields are state shared with this
 * adapter.
 */
package com.elnenia.ui.usercenter.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

final class DiaryAdapter extends BaseListAdapter {
    /**
     * Owning screen; this adapter and its listeners read its userId, activityId and request flags
     * and write its isRefreshing and refresh view.
     */
    final PersonalDataActivity activity;

    DiaryAdapter(PersonalDataActivity personalDataActivity, Context context,
            int i, List list) {
        // The row layout is fixed here; the list is handed to BaseListAdapter, which supplies the
        // items passed to bindView.
        super(context, R.layout.item_lifecircle, list);
        activity = personalDataActivity;
    }

    @Override
    public final Object createHolder(View view, Object obj) {
        // bindView casts the result of getHolder to DiaryViewHolder, so the holder built here must
        // be of that type.
        DiaryViewHolder diaryviewholder = new DiaryViewHolder(this);
        diaryviewholder.titleView = (TextView) view.findViewById(R.id.title);
        diaryviewholder.timeView = (TextView) view.findViewById(R.id.time);
        diaryviewholder.contentView = (TextView) view.findViewById(R.id.content);
        diaryviewholder.imageView = (ImageView) view
                .findViewById(R.id.content_image);
        diaryviewholder.tagsView = (TextView) view
                .findViewById(R.id.spaceswitshare);
        diaryviewholder.replyCountView = (TextView) view
                .findViewById(R.id.replyadd);
        diaryviewholder.likeCountView = (TextView) view
                .findViewById(R.id.likeadd);
        diaryviewholder.imageContainer = (LinearLayout) view.findViewById(R.id.contentlist_4);
        diaryviewholder.replyContainer = (LinearLayout) view.findViewById(R.id.reply_wrap);
        diaryviewholder.replyAuthorView = (TextView) view
                .findViewById(R.id.reply_name);
        diaryviewholder.replyTimeView = (TextView) view
                .findViewById(R.id.reply_time);
        diaryviewholder.dividerView = (View) view
                .findViewById(R.id.divider10);
        diaryviewholder.replyView = (TextView) view.findViewById(R.id.reply);
        return diaryviewholder;
    }

    @Override
    public final void bindView(final Object data, final int position, View view) {
        Diary diary = (Diary) data;
        // The holder is fetched before the null check, so a null item leaves the row's views
        // unchanged but still gets the click listener below.
        DiaryViewHolder holder = (DiaryViewHolder) getHolder(view, diary);
        if (diary != null) {
            holder.titleView.setText(diary.getTitle());
            // A new formatter per bind gives a 24-hour year-month-day hour:minute string in the
            // default time zone.
            holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(diary.getCreatedOn()));
            // A forwarded entry whose original is gone (not available) shows a fixed notice instead
            // of its text. The same flag also hides the reply block further down.
            if (!diary.isAvailable()) {
                holder.contentView.setText("\u539f\u59cb\u5185\u5bb9\u5df2\u5220\u9664");
            }else {
                holder.contentView.setText(EmojiParser.getInstance(activity)
                        .parse(diary.getText()));
            }
            String imageUrl = diary.getImageUrl();
            // A null or empty URL hides the image view; anything else is passed with the size spec
            // string unchanged.
            if (imageUrl != null && !"".equals(imageUrl)) {
                ImageLoader.getInstance().displayImage(imageUrl,
                        holder.imageView, activity.activityId,
                        R.drawable.space_picture_default, "376x186fc");
                // A new listener per bind captures this row's diary, so a recycled view previews
                // the image of the diary it now shows.
                holder.imageView.setOnClickListener(new ImagePreviewListener(this, diary));
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            List<BundlingSpace> spaceInfos = diary.getBundlingSpaces();
            // A null list hides the tags view, but an empty list still shows it with empty text;
            // names A and B give "@A @B ".
            if (spaceInfos != null) {
                StringBuffer s = new StringBuffer();
                for (BundlingSpace bundlingSpace : spaceInfos) {
                    s.append("@" + bundlingSpace.getName() + " ");
                }
                holder.tagsView.setText(s.toString());
                holder.tagsView.setVisibility(View.VISIBLE);
            } else {
                holder.tagsView.setVisibility(View.GONE);
            }
            // Counts are turned into strings first, because TextView.setText(int) would treat the
            // number as a resource id.
            holder.replyCountView.setText(diary.getReplyCount() + "");
            holder.likeCountView.setText(diary.getLikeCount() + "");
            // Own diaries get the single-line background and never show the reply block.
            if (diary.isMine()) {
                holder.imageContainer.setBackgroundResource(R.drawable.day_line_single);
                holder.replyContainer.setVisibility(View.GONE);
            } else {
                holder.imageContainer.setBackgroundResource(R.drawable.day_line_bottom);
                // For other users' entries the reply block is shown only while the original is
                // available.
                if (diary.isAvailable()) {
                    holder.replyContainer.setVisibility(View.VISIBLE);
                    // A null user clears both the text and the listener, so a recycled row keeps
                    // no earlier author's click handler.
                    if (diary.getUser() != null) {
                        // 回复人信息
                        UserInfo author = diary.getUser();
                        holder.replyAuthorView.setText(author.getNickname() + " ");
                        holder.replyAuthorView
                                .setOnClickListener(new FollowClickListener(this,author,diary));
                    } else {
                        holder.replyAuthorView.setText("");
                        holder.replyAuthorView.setOnClickListener(null);
                    }
                    // The forward time uses the same pattern as the created time above.
                    holder.replyTimeView.setText(new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm").format(diary.getForwardTime()));
                } else {
                    holder.replyContainer.setVisibility(View.GONE);
                }
            }
        }
        // The listener captures the position, not the diary, so DiaryInfoActivity locates the
        // entry by index.
        view.setOnClickListener(new DiaryClickListener(this,position));
    }

    @Override
    public final void onDataChanged() {
        // Marks the activity as refreshing and shows both the pull spinner and the loading state.
        activity.isRefreshing = true;
        activity.refreshView.setRefreshing(true);
        activity.setLoading(true);
    }

    @Override
    public final void onDataReset() {
        // With userId -1 nothing here runs, so the activity's flags and refresh view stay as they
        // were.
        if (activity.userId == -1) {
            return;
        }
        activity.isRefreshing = false;
        // On success a toast appears only if hasError is false, then the refresh is finished
        // through the activity. On failure loading stops, the pull view completes, and refreshing
        // is then cleared.
        if (activity.requestSucceeded) {
            if (!activity.hasError) {
                ToastUtil.show(activity.getApplicationContext(),
                        R.string.list_no_more);
            }
            PersonalDataActivity.finishRefresh(activity, true);
        } else {
            activity.setLoading(false);
            activity.refreshView.onRefreshComplete();
            activity.refreshView.setRefreshing(false);
        }
    }
}
