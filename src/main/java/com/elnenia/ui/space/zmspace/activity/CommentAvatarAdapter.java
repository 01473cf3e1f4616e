/*
 * Feeds a row of visitor avatars for the comment screen from a list of visited entries, showing at
 * most the first entries. Each avatar loads through ImageLoader, and when the entry has a visitor,
 * a tap opens that user's card through CommentAvatarClickListener.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObjectVisitedEntry;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

final class CommentAvatarAdapter extends BaseAdapter
{

    public CommentAvatarAdapter(ZmSpaceCommentActivity zmspacecommentactivity, Context context, List list)
    {
        super();
        activity = zmspacecommentactivity;
        this.context = context;
        items = list;
    }

    /**
     * With seven entries the count is four, so getView and getItem are only asked for positions 0
     * to 3.
     */
    @Override
    public final int getCount()
    {
        // at most four avatars are shown
        return Math.min(items.size(), 4);
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        UserInfo userinfo = items.get(i).getVisitor();
        // A new item view is inflated on every call and the recycled view is ignored, so nothing
        // carries over between avatars.
        view = View.inflate(context, R.layout.comment_avatar_item, null);
        ImageView imageview = (ImageView)view.findViewById(R.id.imageview);
        if(userinfo != null)
        {
            // The context must be a BaseActivity, since it is cast to one to get the activity id.
            // An entry without a visitor keeps the empty image and gets no click listener.
            ImageLoader.getInstance().displayImage(userinfo.getAvatarUrl(), imageview, ((BaseActivity)context).getActivityId(), R.drawable.image_placeholder, "100x100fc");
            imageview.setOnClickListener(new CommentAvatarClickListener(this, userinfo));
        }
        return view;
    }

    final ZmSpaceCommentActivity activity;
    private Context context;
    private List<ZmObjectVisitedEntry> items;
}
