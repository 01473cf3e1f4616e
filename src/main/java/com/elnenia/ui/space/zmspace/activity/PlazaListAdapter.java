/*
 * Binds plaza entries to list rows and asks the plaza activity for more data by tab. Each row
 * holds an ItemViewHolder and is filled either as a space object or as a photo item, each with its
 * own open listener. onDataChanged and onDataReset share the loading, refreshing and firstLoad
 * flags with the activity. They route the actual request through loadByMode, which picks the
 * loader from currentTab.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmSpaceKind;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

final class PlazaListAdapter extends BaseListAdapter
{

    PlazaListAdapter(ZmSpacePlazaActivity zmspaceplazaactivity, Context context, int i, List list)
    {
        super(context, R.layout.plaza_list_item, list);
        activity = zmspaceplazaactivity;
    }

    @Override
    public final Object createHolder(View view, Object obj)
    {
        ItemViewHolder itemviewholder = new ItemViewHolder(this);
        itemviewholder.icon = (ImageView)view.findViewById(R.id.img_zmspace_plaza_item_headImage);
        itemviewholder.titleView = (TextView)view.findViewById(R.id.txt_zmspace_plaza_item_spaceName);
        itemviewholder.subtitleView = (TextView)view.findViewById(R.id.txt_zmspace_plaza_item_spaceType);
        itemviewholder.timeView = (TextView)view.findViewById(R.id.txt_zmspace_plaza_item_description);
        itemviewholder.countView = (TextView)view.findViewById(R.id.txt_zmspace_plaza_item_popularity);
        return itemviewholder;
    }

    @Override
    public final void bindView(Object obj, int i, View view)
    {
        ZmEntity entity = (ZmEntity)obj;
        ItemViewHolder holder = (ItemViewHolder)getHolder(view, entity);
        // Two entity kinds are drawn; any other ZmEntity leaves the row's views as they were.
        if(entity instanceof ZmObject)
        {
            ZmObject zmobject = (ZmObject)entity;
            // Space objects show the kind name after a fixed label, which is empty when the kind
            // is null, then the intro. They show no popularity count.
            ImageLoader.getInstance().displayImage(zmobject.getImageUrl(), holder.icon, activity.getActivityId(), R.drawable.image_placeholder, "l");
            holder.titleView.setText(zmobject.getTitle());
            ZmSpaceKind kind = zmobject.getSpaceKind();
            holder.subtitleView.setText((new StringBuilder("\u7C7B\u578B\uFF1A")).append(kind != null ? kind.getName() : "").toString());
            holder.timeView.setText((new StringBuilder("\u7B80\u4ECB\uFF1A")).append(zmobject.getIntro()).toString());
            // The count view is hidden here and made visible in the photo branch, so a recycled
            // row switches correctly between the two kinds.
            holder.countView.setVisibility(View.GONE);
            view.setOnClickListener(new ModelOpenClickListener(this, zmobject));
        } else
        if(entity instanceof PhotoItem)
        {
            PhotoItem photoitem = (PhotoItem)entity;
            // Photo items show type, address and popularity, each after its own fixed label, and
            // open through ArModelOpenClickListener.
            ImageLoader.getInstance().displayImage(photoitem.getImageUrl(), holder.icon, activity.getActivityId(), R.drawable.image_placeholder, "s");
            holder.titleView.setText(photoitem.getTitle());
            holder.subtitleView.setText((new StringBuilder("\u7C7B\u578B\uFF1A")).append(photoitem.getSpaceType()).toString());
            holder.timeView.setText((new StringBuilder("\u5730\u5740\uFF1A")).append(photoitem.getAddress()).toString());
            holder.countView.setText((new StringBuilder("\u4EBA\u6C14\uFF1A")).append(photoitem.getPopularity()).toString());
            holder.countView.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ArModelOpenClickListener(this, photoitem));
        }
    }

    @Override
    public final void onDataChanged()
    {
        // A data change sets firstLoad, marks the list as loading and calls loadByMode with true.
        super.onDataChanged();
        activity.firstLoad = true;
        activity.listView.setLoading(true);
        loadByMode(true);
    }

    @Override
    public final void onDataReset()
    {
        // A reset clears firstLoad. When no load is running, it also resets the list and loads
        // with false.
        activity.firstLoad = false;
        // While a load is running, no new one starts. A toast appears unless it is a refresh, and
        // then the activity is marked as refreshing, so the toast shows once.
        if(activity.loading)
        {
            if(!activity.refreshing)
                ToastUtil.show(activity.getApplicationContext(), R.string.list_no_more);
            activity.refreshing = true;
        } else
        {
            activity.listView.reset();
            activity.listView.setLoading(true);
            loadByMode(false);
        }
    }

    // loads the list of the currently selected tab
    private void loadByMode(boolean flag)
    {
        // Tab 1 loads new posts, 2 hot posts and 3 followed posts. Any other value loads nothing,
        // which leaves the list in the loading state its caller just set, e.g. currentTab 0 after
        // onDataChanged.
        switch(activity.currentTab)
        {
        default:
            return;

        case 1:
            activity.loadNewPosts(flag);
            return;

        case 2:
            activity.loadHotPosts(flag);
            return;

        case 3:
            activity.loadFollowPosts(flag);
            return;
        }
    }

    final ZmSpacePlazaActivity activity;
}
