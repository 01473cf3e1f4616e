/*
 * Shows a list of Diary posts. createHolder collects the row views into a CommentViewHolder, and
 * bindView fills the title, time, original text, optional image, mentioned spaces and counts. For
 * others' posts that still have an original, it also fills the forwarding user's name and time.
 * Clicks on the image and on the user name go through CommentImageClickListener and
 * UserClickListener, which read the imageClickListener and userClickListener fields at click time.
 * Both setters must therefore be called before such clicks happen.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 说吧列表适配器
 * 
 */
public final class CommentAdapter extends BaseListAdapter {

	/**
	 * 说吧用户名点击时候的回调函数
	 */
	OnUserClickListener userClickListener;

	/**
	 * 说吧图片点击时候的回调函数
	 */
	OnImageClickListener imageClickListener;

	@Override
	public final Object createHolder(View row, Object item) {
		CommentViewHolder holder = new CommentViewHolder(this);

		holder.title = (TextView) row.findViewById(R.id.comment_title);
		holder.time = (TextView) row.findViewById(R.id.comment_time);
		holder.originalContent = (TextView) row.findViewById(R.id.original_content);
		holder.image = (ImageView) row.findViewById(R.id.comment_img);
		holder.mentions = (TextView) row.findViewById(R.id.mentions);
		holder.replyCount = (TextView) row.findViewById(R.id.count_reply);
		holder.likeCount = (TextView) row.findViewById(R.id.count_like);
		holder.background = (LinearLayout) row.findViewById(R.id.linear_myspace_layout);
		holder.extraContainer = (LinearLayout) row.findViewById(R.id.linear_extra);
		holder.userName = (TextView) row.findViewById(R.id.user_name_text);
		holder.extraTime = (TextView) row.findViewById(R.id.time_text);		
		
		return holder;
	}

	@Override
	public final void bindView(Object view, int position, View row) {
		Diary comment = (Diary) view;
		CommentViewHolder holder = (CommentViewHolder) getHolder(row, comment);
		
		if(comment == null) return;

		holder.title.setText(comment.getTitle());
		// The pattern gives a four-digit year, month, day, then 24-hour hours and minutes,
		// formatted in the device's default time zone.
		holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(comment.getCreatedOn()));
		// When hasOriginal is false a fixed notice replaces the text; otherwise EmojiParser turns
		// the original text into what the TextView shows.
		if(!comment.hasOriginal()) // 原始内容是否被删除
			holder.originalContent.setText("原始内容已删除");			
		else
			holder.originalContent.setText(EmojiParser.getInstance(context).parse(comment.getOriginalContent()));
		
		// 图片请求与回调
		if(!TextUtils.isEmpty(comment.getImageUrl())) { // 有图片
			// The image is loaded, made clickable and shown only when the URL is non-empty; an
			// empty or null URL hides the view instead.
			ImageLoader.getInstance().displayImage(comment.getImageUrl(), holder.image, ((BaseActivity)context).getActivityId(), 
					R.drawable.image_default, "376x186fc");
			holder.image.setOnClickListener(new CommentImageClickListener(this, comment));			
			holder.image.setVisibility(View.VISIBLE);
			
		} else { // 没有图片也要显示相关的空间
			holder.image.setVisibility(View.GONE);
		}
		
		// 说吧涉及到的空间们
		List<BundlingSpace> spaces = comment.getBundlingSpaces();
		// Example: spaces named A and B give "@A @B " with a trailing space. An empty list gives
		// empty text but keeps the view visible, while a null list hides it.
		if(spaces != null) {
			StringBuffer sb = new StringBuffer();
			for(BundlingSpace space: spaces) {
				sb.append("@" + space.getName() + " ");
			}
			holder.mentions.setText(sb.toString());
			holder.mentions.setVisibility(View.VISIBLE);
		} else holder.mentions.setVisibility(View.GONE);

		
		holder.replyCount.setText(comment.getReplyCount() + "");
		holder.likeCount.setText(comment.getLikeCount() + "");
		
		/*
		 * 设置背景
		 */
		if(comment.isMine()) { // 自己的说吧背景
			// Own posts get a transparent background and others' a colored one; both branches set
			// it, so a reused row never keeps the previous item's background.
			holder.background.setBackgroundResource(R.color.transparent);
		} else { // 好友的说吧背景
			holder.background.setBackgroundResource(R.color.user_center_forword_diary_bg);
			// 设置转发的用户信息
			if(comment.hasOriginal()) {
				// The extra line with the user and the forward time is shown only for others'
				// posts whose original still exists.
				holder.extraContainer.setVisibility(View.VISIBLE);
				if(comment.getUser() != null) {
					UserInfo user = comment.getUser();
					// 设置用户名
					holder.userName.setText(user.getNickname() + " ");
					holder.userName.setOnClickListener(new UserClickListener(this, user));
				} else {
					// Clearing the text and listener keeps a reused row from showing, or clicking
					// through to, the previous item's user.
					holder.userName.setText("");
					holder.userName.setOnClickListener(null);
				}
				// 设置时间
				holder.extraTime.setText(new SimpleDateFormat("  yyyy-MM-dd HH:mm")
												.format(comment.getForwardTime()));							
				// Returning here leaves extraContainer visible; every other path falls through to
				// hide it.
				return;
			}
		}
		// Reached for own posts and for posts whose original is gone.
		holder.extraContainer.setVisibility(View.GONE);

	}

	/**
	 * 构造函数，传入的布局 id 不使用
	 * 
	 * @param context
	 * @param layoutId
	 * @param comments
	 */
	public CommentAdapter(Context context, int layoutId, List comments) {
		// Always inflates R.layout.space_constant, whose ids createHolder looks up.
		super(context, R.layout.space_constant, comments);
	}

	/**
	 * 设置说吧用户名点击时候的回调函数
	 * 
	 * @param userClickListener
	 */
	public final void setUserClickListener(OnUserClickListener userClickListener) {
		this.userClickListener = userClickListener;
	}

	/**
	 * 设置说吧图片点击时候的回调函数
	 * 
	 * @param imageClickListener
	 */
	public final void setImageClickListener(OnImageClickListener imageClickListener) {
		this.imageClickListener = imageClickListener;
	}

	/**
	 * 设置评论列表
	 * 
	 * @param comments
	 */
	public final void setComments(ArrayList<Diary> comments) {
		// Items must be Diary, since bindView casts each one.
		this.items = comments;
	}


}
