/*
 * Drives the comment list. Position 0 is the supplied header view and each later position p shows
 * comment p − 1, so the count is the number of comments plus one. Rows are recycled through a
 * CommentViewHolder kept as the view's tag. Every text and listener is set on each bind, so a
 * reused row never shows the previous comment's data. Tapping an avatar opens the author's card,
 * and tapping the reply button starts a reply to that author, both through listeners that hold
 * this adapter.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.utils.ZmTimeUtil;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.VisitorMessage;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.MessageSpanBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CommentListAdapter extends BaseAdapter
{

    public CommentListAdapter(ZmSpaceCommentActivity zmspacecommentactivity, Context context, List list, View view)
    {
        super();
        activity = zmspacecommentactivity;
        this.context = context;
        headerView = view;
        comments = list;
    }

    @Override
    public final int getCount()
    {
        return comments.size() + 1;
    }

    @Override
    public final Object getItem(int i)
    {
        return comments.get(i - 1);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // position 0 is the header view
        if(i == 0)
            return headerView;
        CommentViewHolder holder;
        // A recycled view with id layout_top is not reused. A fresh row is inflated instead, so
        // only views that carry a CommentViewHolder tag reach the cast below.
        if(view == null || view.getId() == R.id.layout_top)
        {
            view = View.inflate(context, R.layout.space_comment_item, null);
            holder = new CommentViewHolder(this);
            holder.nameView = (TextView)view.findViewById(R.id.txt_name);
            holder.replyButton = (ImageView)view.findViewById(R.id.img_reply);
            holder.timeView = (TextView)view.findViewById(R.id.txt_date);
            holder.contentView = (TextView)view.findViewById(R.id.txt_content);
            holder.avatarView = (ImageView)view.findViewById(R.id.img_photo);
            view.setTag(holder);
        } else
        {
            holder = (CommentViewHolder)view.getTag();
        }
        VisitorMessage message = comments.get(i - 1);
        UserInfo userinfo = message.getCreatedUser();
        if(userinfo != null)
        {
            holder.nameView.setText(userinfo.getNickname());
            ImageLoader.getInstance().displayImage(userinfo.getAvatarUrl(), holder.avatarView, ((BaseActivity)context).getActivityId(), R.drawable.image_placeholder, "100x100fc");
            holder.avatarView.setOnClickListener(new CommentUserClickListener(this, userinfo));
            holder.replyButton.setOnClickListener(new CommentReplyClickListener(this, userinfo));
        } else
        {
            holder.nameView.setText("");
            // A null URL shows the default and drops the view's pending download of the previous avatar.
            ImageLoader.getInstance().displayImage(null, holder.avatarView, ((BaseActivity)context).getActivityId(), R.drawable.image_placeholder, "100x100fc");
            // The listeners are cleared so a reused row cannot still open, or reply to, the user
            // of the comment it showed before.
            holder.avatarView.setOnClickListener(null);
            holder.replyButton.setOnClickListener(null);
        }
        long l = message.getCreatedOn();
        // A comment created today shows a fixed prefix and only the time, e.g. the prefix then
        // 14:30. Older comments use the full yyyy-MM-dd HH:mm pattern.
        if(ZmTimeUtil.isToday(new Date(l)))
        {
            String s = (new SimpleDateFormat("HH:mm")).format(new Date(l));
            holder.timeView.setText((new StringBuilder("\u4ECA\u5929 ")).append(s).toString());
        } else
        {
            String s = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(l));
            holder.timeView.setText(s);
        }
        // Unreplied comments get only emoji parsing of the trimmed text. The others get spans from
        // MessageSpanBuilder, with link clicks enabled.
        if(message.isUnreplied())
        {
            SpannableString string = EmojiParser.getInstance(context).parse(message.getContent().trim());
            holder.contentView.setText(string);
        } else
        {
            SpannableString string = MessageSpanBuilder.build(context, message);
            holder.contentView.setText(string);
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Setting LinkMovementMethod makes the text view focusable, so that is undone to keep
            // the row's text from taking focus away from the list.
            holder.contentView.setFocusable(false);
        }
        // Because of the header offset, i equal to comments.size() is the last comment; with three
        // comments that is position 3. That row shows view_tran_60 when the card restricts replies
        // and view_tran_20 otherwise. Every other row hides both, which also resets rows reused
        // from the last position.
        if(i == comments.size() && activity.card.isReplyRestricted())
        {
            view.findViewById(R.id.view_tran_60).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_tran_20).setVisibility(View.GONE);
        } else
        if(i == comments.size())
        {
            view.findViewById(R.id.view_tran_60).setVisibility(View.GONE);
            view.findViewById(R.id.view_tran_20).setVisibility(View.VISIBLE);
        } else
        {
            view.findViewById(R.id.view_tran_60).setVisibility(View.GONE);
            view.findViewById(R.id.view_tran_20).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Only swaps the list reference. The list shows the new comments once the adapter is notified,
     * and this method does not notify it.
     */
    public final void setComments(ArrayList<VisitorMessage> arraylist)
    {
        comments = arraylist;
    }

    final ZmSpaceCommentActivity activity;
    private Context context;
    private View headerView;
    private List<VisitorMessage> comments;
}
