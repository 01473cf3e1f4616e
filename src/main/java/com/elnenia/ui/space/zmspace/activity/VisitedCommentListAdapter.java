/*
 * Shows up to three visitor comments for ZmSpaceVisitedCommentActivity, each as its emoji-parsed
 * content and creation time. BaseListAdapter is built with the fixed comment-item layout.
 * createHolder puts the name and date TextViews into a VisitedCommentViewHolder, and bindView
 * fills them.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.VisitorMessage;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.EmojiParser;

import java.text.SimpleDateFormat;
import java.util.List;

final class VisitedCommentListAdapter extends BaseListAdapter
{
 
	final ZmSpaceVisitedCommentActivity activity;

    VisitedCommentListAdapter(ZmSpaceVisitedCommentActivity av, Context context, int layoutRes,
            List listObject)
    {
        super(context, R.layout.listitem_space_ztest_comment_item, listObject);
        activity=av;
    }

    @Override
    public final Object createHolder(View convertView, Object obj)
    {
    	VisitedCommentViewHolder  cvh = new VisitedCommentViewHolder(this);
    	cvh.nameView = (TextView)convertView.findViewById(R.id.name);
        cvh.dateView = (TextView)convertView.findViewById(R.id.date);   
        return cvh;
    }
        
    @Override
    public final void bindView(Object obj, int position, View convertView)
    {
        VisitorMessage statusComment = (VisitorMessage)obj;
    	VisitedCommentViewHolder cvh = (VisitedCommentViewHolder)getHolder(convertView, statusComment);
        cvh.nameView.setText(EmojiParser.getInstance(context).parse(statusComment.getContent()));
        // The creation time is taken as epoch milliseconds. Format.format accepts the boxed Long
        // and prints it in the device's time zone.
        cvh.dateView.setText((new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(Long.valueOf(statusComment.getCreatedOn())));       
    }

	@Override
	public final int getCount()
    {
        // The count comes from activity.commentItems, not from the list given to the constructor,
        // and is capped at 3. Five comments show three rows; no comments show an empty list.
        return Math.min(activity.commentItems.size(), 3);
    }
}
