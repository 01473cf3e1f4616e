/*
 * Binds a couple's diary list into diary_list_item rows: createHolder looks up the views once and
 * bindView fills them for each row. A null item renders a placeholder row with the couple's own
 * name and avatar, plus either a tip for the owner or an empty-state text. Diary rows are grouped
 * by consecutive author and show content, an optional photo, status text, a relative time label,
 * and reply and like counts. bindView reads items at position - 1, so the grouping depends on
 * items being stored in display order.
 */
package com.elnenia.ui.space.couples.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.utils.ZmTimeUtil;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.SpanHighlighter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DiaryListAdapter extends BaseListAdapter {
    /**
     * activity supplies the activity id for image loading and the string lookups; couple feeds the
     * placeholder row and DiaryEditClickListener.
     */
    BaseActivity activity;
    CoupleInfo couple;
    private ImageLoader imageLoader;

    @Override
    public Object createHolder(View view, Object model) {
        DiaryHolder holder = new DiaryHolder();
        holder.divider = view.findViewById(R.id.divider);
        holder.avatar = (RoundedImageView) view.findViewById(R.id.img_photo);
        holder.nameText = (TextView) view.findViewById(R.id.name_text);
        holder.badge = (ImageView) view.findViewById(R.id.img_more);
        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
        holder.dateLayout = (ViewGroup) view.findViewById(R.id.layout_diray);
        holder.singleLayout = (ViewGroup) view.findViewById(R.id.single_layout);
        holder.replyLayout = (ViewGroup) view.findViewById(R.id.reply_layout);
        holder.footerLayout = (ViewGroup) view.findViewById(R.id.footer_layout);
        holder.contentText = (TextView) view.findViewById(R.id.content_text);
        holder.photo = (ImageView) view.findViewById(R.id.photo);
        holder.statusText = (TextView) view.findViewById(R.id.status_text);
        holder.timeText = (TextView) view.findViewById(R.id.time_text);
        holder.replyCount = (TextView) view.findViewById(R.id.reply_count);
        holder.commentCount = (TextView) view.findViewById(R.id.comment_count);

        return holder;
    }

    @Override
    public void bindView(Object model, int position, View view) {

        // 处理日志
        Diary diary = (Diary) model;
        // Visibilities below are set explicitly because a row view may be reused and would
        // otherwise keep what the previous binding left.
        DiaryHolder holder = (DiaryHolder) getHolder(view, diary);
        // A null model is drawn as the couple's placeholder row rather than as a diary.
        if (diary == null) {
            holder.divider.setVisibility(View.GONE);

            holder.avatar.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.badge.setVisibility(View.INVISIBLE);
            holder.footerLayout.setVisibility(View.INVISIBLE);

            bindTag(diary, holder.avatar);
            holder.nameText.setText(couple.getName());
            if (couple.isOwner()) {
                // For the owner, SpanHighlighter marks the blog_jorunal_new text in blue within
                // blog_jorunal_new_tips. The EmptyClickSpan has no action, and clicks are handled
                // by the listener set on the whole subtitle.
                SpannableString desc = SpanHighlighter.highlight(context,
                        activity.getText(R.string.blog_jorunal_new_tips)
                                .toString(),
                        activity.getText(R.string.blog_jorunal_new).toString(),
                        context.getResources().getColor(R.color.solid_blue),
                        true, new EmptyClickSpan(this));
                holder.subtitle.setText(desc);
                holder.subtitle.setOnClickListener(new DiaryEditClickListener(
                        this));
            } else {
                // Visitors get a null listener so a reused row does not keep the owner's editor
                // link.
                holder.subtitle.setOnClickListener(null);
                holder.subtitle.setText(R.string.blog_jorunal_none);
            }
            imageLoader.displayImage(couple.getImageUrl(), holder.avatar,
                    activity.getActivityId(),
                    R.drawable.default_imgnor, "70x70fc");
            // This row shows the single layout in place of the reply layout.
            holder.singleLayout.setVisibility(View.VISIBLE);
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            bindTag(diary, holder.badge);
            bindTag(diary, holder.dateLayout);
            bindTag(diary, holder.avatar);
            holder.singleLayout.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.footerLayout.setVisibility(View.VISIBLE);

            // Only row 0 shows the badge. Row 0 always starts a group, so the same-author branch
            // below never hides it there.
            if (position == 0) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }
            // A new author starts a group with name and avatar shown. The divider appears between
            // groups but never above the first row. Grouping compares with the row at position - 1,
            // whatever the bind order; a diary with no user, or below one, starts its own group.
            Diary above = position > 0 ? (Diary) items.get(position - 1) : null;
            UserInfo userAbove = above == null ? null : above.getUser();
            // Example: authors A, A, B at positions 0 to 2 give row 0 a name and avatar with no
            // divider, row 1 hidden divider, name, badge and avatar, and row 2 a divider with B's
            // name and avatar.
            if (diary.getUser() == null || userAbove == null
                    || diary.getUser().getUserId() != userAbove.getUserId()) {
                if (position == 0) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                holder.nameText.setVisibility(View.VISIBLE);
                holder.avatar.setVisibility(View.VISIBLE);

                if (diary.getUser() != null) {
                    holder.nameText.setText(diary.getUser().getNickname());
                    imageLoader.displayImage(diary.getUser()
                            .getAvatarUrl(), holder.avatar, activity
                            .getActivityId(),
                            R.drawable.default_imgnor, "70x70fc");
                } else {
                    // A diary without a user still starts a group, shown with an empty name and
                    // the default avatar.
                    holder.nameText.setText("");
                    holder.avatar.setImageResource(R.drawable.default_avatar);
                }
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
                holder.badge.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.GONE);
            }
            holder.contentText.setText(diary.getContent());
            // The photo is hidden for an empty URL and made visible otherwise, since a reused row
            // may carry the previous row's state.
            if (TextUtils.isEmpty(diary.getImageUrl())) {
                holder.photo.setVisibility(View.GONE);
            } else {
                imageLoader.displayImage(diary.getImageUrl(), holder.photo, 376,
                        186, activity.getActivityId(),
                        R.drawable.default_avatar, 376 * 1l, 186 * 1l);
                holder.photo.setVisibility(View.VISIBLE);
            }
            // Status text goes through EmojiParser; a diary without text shows diary_status_none.
            if (diary.hasText()) {
                holder.statusText.setText(EmojiParser.getInstance(context).parse(
                        diary.getText()));
            } else {
                holder.statusText.setText(R.string.diary_status_none);
            }
            // 显示时间（今天,昨天,前天,日期）
            long createdOn = diary.getCreatedOn();
            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(new Date(createdOn));
            // todayCal holds the creation time itself, and the other two calendars shift it
            // forward by one and two days. The first shifted time that isToday accepts picks the
            // label: an entry made yesterday at 15:30 fails the first test, passes the second, and
            // shows the home_yesterday text followed by 15:30.
            Calendar yesterdayCal = Calendar.getInstance();
            yesterdayCal.setTime(new Date(createdOn + 1000 * 60 * 60 * 24));
            Calendar thedayBeforeYesterdayCal = Calendar.getInstance();
            // The day-length products are int arithmetic. Two days is 172800000 milliseconds,
            // which is within int range, and the product is widened to long when added to
            // createdOn.
            thedayBeforeYesterdayCal.setTime(new Date(createdOn + 1000 * 60
                    * 60 * 24 * 2));
            if (ZmTimeUtil.isToday(todayCal)) {
                // 今天
                String createdOnStr = new SimpleDateFormat("HH:mm")
                        .format(new Date(createdOn));
                holder.timeText.setText(activity.getText(R.string.home_today)
                        + " " + createdOnStr);
            } else if (ZmTimeUtil.isToday(yesterdayCal)) {
                // 昨天
                String createdOnStr = new SimpleDateFormat("HH:mm")
                        .format(new Date(createdOn));
                holder.timeText.setText(activity
                        .getText(R.string.home_yesterday) + " " + createdOnStr);
            } else if (ZmTimeUtil.isToday(thedayBeforeYesterdayCal)) {
                // 前天
                String createdOnStr = new SimpleDateFormat("HH:mm")
                        .format(new Date(createdOn));
                holder.timeText.setText(activity
                        .getText(R.string.home_thedaybeforeyesterday) + " "
                        + createdOnStr);
            } else {
                // 按日期
                String createdOnStr = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new Date(createdOn));
                // Anything older than the day before yesterday, or dated in the future, gets the
                // full yyyy-MM-dd HH:mm date.
                holder.timeText.setText(createdOnStr);
            }
            // Both counts are wrapped as a leading space plus parentheses, so 3 replies show as "
            // (3)". The commentCount view shows getLikeCount().
            holder.replyCount.setText(" (" + String.valueOf(diary.getReplyCount()) + ")");
            holder.commentCount.setText(" (" + String.valueOf(diary.getLikeCount()) + ")");
        }

    }

    public DiaryListAdapter(BaseActivity activity, int metaResId,
                            List<Diary> data, CoupleInfo couple) {
        super(activity, R.layout.diary_list_item, data);
        imageLoader = ImageLoader.getInstance();
        this.activity = activity;
        this.couple = couple;
    }

    /**
     * Replaces the backing list reference only; notifyDataSetChanged is not called here.
     */
    public void setItems(ArrayList<Diary> data) {
        this.items = data;
    }
}
