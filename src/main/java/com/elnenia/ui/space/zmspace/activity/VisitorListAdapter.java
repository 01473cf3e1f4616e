/*
 * Lists the visitors of a space for ZmSpaceVisitorActivity. getView reuses rows through a
 * VisitorViewHolder kept in each view's tag. It fills name, signature and avatar from the entry's
 * visitor, attaches a VisitorItemClickListener, formats the visit time, and shows the end line
 * only on the last row. setItems swaps the backing list.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.utils.ZmTimeUtil;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObjectVisitedEntry;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class VisitorListAdapter extends BaseAdapter
{
	final ZmSpaceVisitorActivity activity;
    /**
     * Must be a BaseActivity, because getView casts it to get the activity id for ImageLoader; any
     * other Context throws ClassCastException.
     */
    private Context context;
    private List<ZmObjectVisitedEntry> items;

    public VisitorListAdapter(ZmSpaceVisitorActivity av, Context context, List list)
    {
    	super();
    	activity = av;
        this.context = context;
        items = list;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
    	VisitorViewHolder holder;
        // A null convertView means a new row: it is inflated, its four views are looked up once,
        // and the holder is stored as its tag. A recycled row reuses that holder.
        if(convertView == null)
        {
        	convertView = View.inflate(context, R.layout.listitem_zmspace_visitor, null);
            holder = new VisitorViewHolder(this);
            holder.titleView = (TextView)convertView.findViewById(R.id.titleView);
            holder.timeView = (TextView)convertView.findViewById(R.id.timeView);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.subtitleView);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.avatarView);
            convertView.setTag(holder);
        } else
        {
        	holder = (VisitorViewHolder)convertView.getTag();
        }
        ZmObjectVisitedEntry item = (ZmObjectVisitedEntry)items.get(position);
        UserInfo v = item.getVisitor();
        // With no visitor, the text, avatar and click listener on this row are cleared.
        if(v != null)
        {
            holder.titleView.setText(v.getNickname());
            holder.subtitleView.setText(v.getSignature());
            ImageLoader.getInstance().displayImage(v.getAvatarUrl(), holder.avatarView, ((BaseActivity)context).getActivityId(), R.drawable.ic_header_default, "100x100fc");
            // setOnClickListener also makes the view clickable again, which undoes a
            // setClickable(false) left on a recycled row by an earlier empty entry.
            convertView.setOnClickListener(new VisitorItemClickListener(this, v));
        } else
        {
            holder.titleView.setText("");
            holder.subtitleView.setText("");
            // A null URL shows the default and drops the view's pending download of the previous avatar.
            ImageLoader.getInstance().displayImage(null, holder.avatarView, ((BaseActivity)context).getActivityId(), R.drawable.ic_header_default, "100x100fc");
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        long l = item.getCreatedOn();
        // Visits from today show only hour and minute after a fixed prefix. Older visits show the
        // full date and time in the device time zone.
        if(ZmTimeUtil.isToday(new Date(l)))
        {
            String s = (new SimpleDateFormat("HH:mm")).format(new Date(l));
            holder.timeView.setText((new StringBuilder("\u4ECA\u5929 ")).append(s).toString());
        } else
        {
            String dateTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(l));
            holder.timeView.setText(dateTime);
        }
        // Only the last position shows endLineView. Every other row hides it, which also resets a
        // recycled row that was last before.
        if(position == items.size() - 1)
        {
            convertView.findViewById(R.id.endLineView).setVisibility(View.VISIBLE);
        } else
        {
            convertView.findViewById(R.id.endLineView).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Only replaces the list reference; the list view redraws after notifyDataSetChanged is
     * called.
     */
    public final void setItems(ArrayList<ZmObjectVisitedEntry> arraylist)
    {
        items = arraylist;
    }
}
