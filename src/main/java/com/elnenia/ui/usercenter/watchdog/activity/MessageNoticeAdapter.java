/*
 * Binds string titles to rows of list_single_messageitem, each with a checkbox and a highlighted
 * background when selected. Selection lives in one static map from row position to checked flag.
 * Each constructor creates the map afresh and fills it with false for every entry. The selection
 * listeners of MultiSelectListViewActivity read and write it through getCheckedStates, and
 * bindView redraws the checkbox and background from it.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class MessageNoticeAdapter extends BaseListAdapter
{

    /**
     * {@inheritDoc}
     */
	@Override
    public final Object createHolder(View view, Object entity)
    {
        ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) view.findViewById(R.id.msgTitleLayout);
        holder.titleView = (TextView) view.findViewById(R.id.titleText);
        holder.checkBox = (CheckBox) view.findViewById(R.id.deleteCheck);
        // The holder is also stored as the view tag, which ItemClickListener reads back on a tap.
        view.setTag(holder);
        return holder;
    }
    /**
     * Static, so constructing a new adapter replaces the map seen by every other adapter and
     * listener.
     */
    private static HashMap<Integer, Boolean> checkedStates;
    /**
     * {@inheritDoc}
     */
	@Override
    public final void bindView(Object entity, int position, View view)
    {
        ViewHolder holder = (ViewHolder) getHolder(view, (String) entity);
        if (checkedStates.get(position))
        {
            holder.layout.setBackgroundResource(R.drawable.selected_layout);
        }
        else
        {
            holder.layout.setBackgroundColor(0);
        }
        holder.titleView.setText((String) items.get(position));
        holder.checkBox.setChecked(checkedStates.get(position));
    }


    public MessageNoticeAdapter(Context context, int textViewResId, ArrayList<String> entities)
    {
        super(context, R.layout.list_single_messageitem, entities);
        checkedStates=new HashMap<Integer, Boolean>();
        
        initCheckedStates(entities);
    }

    /**
     * 初始化集合
     */
    private static void initCheckedStates(ArrayList<String> entities)
    {
        // A null list leaves the new map empty.
        if (null != entities)
        {
            for (int i = 0; i < entities.size(); i++)
            {
                checkedStates.put(i, false);
            }
        }
    }

    /**
     * 获取集合对象
     * @return 被选中的集合
     */
    public static HashMap<Integer, Boolean> getCheckedStates()
    {
        return checkedStates;
    }

}
