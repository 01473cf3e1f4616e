/*
 * Binds each DiaryComment to a diary_comment_item row. createHolder looks up the five child views
 * once per row view. bindView fills them and sets the comment as the tag of the avatar and reply
 * icons, so the single DiaryCommentItemClickListener built in the constructor can serve every row.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Comment rows: avatar, name, time, text with emoji. Avatar and reply icon carry the comment as
 * their tag for DiaryCommentItemClickListener.
 */
final class DiaryCommentAdapter extends BaseListAdapter<DiaryComment> {

  final DiaryCommentListActivity activity;

  private final DiaryCommentItemClickListener itemClickListener;

  DiaryCommentAdapter(DiaryCommentListActivity activity, List<DiaryComment> comments) {
    super(activity, R.layout.diary_comment_item, comments);
    this.activity = activity;
    this.itemClickListener = new DiaryCommentItemClickListener(activity);
  }

  @Override
  public Object createHolder(View view, DiaryComment item) {
    CommentViewHolder holder = new CommentViewHolder();
    holder.avatarView = (ImageView) view.findViewById(R.id.img_photo);
    holder.replyView = (ImageView) view.findViewById(R.id.img_reply);
    holder.nameView = (TextView) view.findViewById(R.id.txt_name);
    holder.timeView = (TextView) view.findViewById(R.id.txt_date);
    holder.contentView = (TextView) view.findViewById(R.id.txt_content);
    return holder;
  }

  @Override
  public void bindView(DiaryComment comment, int position, View view) {
    CommentViewHolder holder = (CommentViewHolder) getHolder(view, comment);
    UserInfo user = comment.getUser();
    // A comment without a user shows an empty name and passes a null URL along with the default
    // avatar drawable.
    holder.nameView.setText(user == null ? "" : user.getNickname());
    ImageLoader.getInstance().displayImage(user == null ? null : user.getAvatarUrl(), holder.avatarView,
        activity.getActivityId(), R.drawable.ic_avatar_default, "100x100fc");
    // getCreatedOn is taken as epoch milliseconds and shown as yyyy-MM-dd HH:mm in the default
    // time zone.
    holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(comment.getCreatedOn())));
    // The content passes through EmojiParser before display.
    holder.contentView.setText(EmojiParser.getInstance(activity).parse(comment.getContent()));
    // Tags and listeners are set on every bind, so each tag matches the comment the row currently
    // shows.
    holder.avatarView.setTag(comment);
    holder.avatarView.setOnClickListener(itemClickListener);
    holder.replyView.setTag(comment);
    holder.replyView.setOnClickListener(itemClickListener);
  }

  static final class CommentViewHolder {
    ImageView avatarView;
    ImageView replyView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
  }

}
