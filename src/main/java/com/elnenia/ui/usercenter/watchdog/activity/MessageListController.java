/*
 * Drives the record list inside a view. The constructor finds the list and empty layouts, attaches
 * ItemClickHandler and ItemLongClickHandler, and calls load. load shows cached group 3 entries
 * from ProfileCache at once, or requests them over the default time range when the cache is empty.
 * loadRange and searchByKeyword clear the list and send a range or keyword query instead. All
 * three report to one ListResponseHandler, and mode records the last query started: 1 for load, 2
 * for searchByKeyword, 3 for loadRange.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.common.view.CustomListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 记录控制器 
 */
public final class MessageListController
{

    int count;
    String keyword;
    int mode;
    boolean loading;
    boolean refreshing;
    /**
     * Creation time of the last entry copied by load; because it is static, every controller
     * shares it.
     */
    public static long lastTimestamp;
    ProfileCache service;
    Context context;
    View rootView;
    PagedList<UserRecordEntry> dataSource;
    CustomListView<UserRecordEntry> listView;
    LinearLayout emptyLayout;
    long startTime;
    long endTime;
    /**
     * These handlers are built during field initialisation, before the constructor body runs, so
     * they already exist when it registers them.
     */
    private OnItemClickListener itemClickListener=new ItemClickHandler(MessageListController.this);
    private OnItemLongClickListener itemLongClickListener=new ItemLongClickHandler(MessageListController.this);
    ApiConfig callback=new ListResponseHandler(MessageListController.this);
    public MessageListController(Context context, View view) {
    	this.keyword ="";
    	this.mode=1;
    	this.loading=false;
    	this.refreshing=false;
    	this.context=context;
    	rootView=view;
    	service = ProfileCache.getInstance(this.context);
    	// 初始化记录
    	emptyLayout = (LinearLayout) rootView.findViewById(R.id.ListEmptyView);
    	listView = (CustomListView<UserRecordEntry>) rootView.findViewById(R.id.listview);
    	listView.setOnItemClickListener(this.itemClickListener);
    	listView.setOnItemLongClickListener(this.itemLongClickListener);
	    // load runs last, once listView, emptyLayout and service are set.
	    load();
    }
    public final int getCount()
    {
        return count;
    }

    public final void loadRange(long startTime, long endTime)
    {
        mode = 3;
        this.startTime = startTime;
        this.endTime = endTime;
        // The list is emptied and reset with a footer before the request, so old rows are gone
        // while the reply is pending.
        listView.items.clear();
        listView.notifyDataSetChanged();
        listView.reset();
        listView.addFooter();
        service.requestGroup(3, this.startTime,
                this.endTime, 0, true, callback);
    }

    /**
     * 按照关键字搜索
     * @param key 搜索关键字
     */
    public final void searchByKeyword(String key)
    {
        keyword = key;
        listView.items.clear();
        listView.notifyDataSetChanged();
        listView.reset();
        listView.addFooter();
        // mode is set to 2 before the request goes out.
        mode = 2;
        service.requestNamedGroup(keyword,
                3, 0, true, callback);
    }

    /**
     * 加载数据
     */
    public final void load()
    {
        mode = 1;
        // dataSource is read straight from the cache and holds whatever group 3 entries were
        // stored earlier.
        dataSource = service.getGroup(3);
        listView.addFooter();
        listView.setDataAdapter(new MessageListAdapter(this, context,
                R.layout.message_list_item, listView.items,
                3));
        updateEmptyView(false, false);
        listView.items.clear();
        listView.notifyDataSetChanged();
        if (!dataSource.isEmpty())
        {
            ArrayList<UserRecordEntry> objects = dataSource.getItems();
            count = objects.size();
            // The loop starts at listView.items.size(), which is 0 right after the clear, so every
            // cached entry is copied.
            for (int i = listView.items.size(); i < objects.size(); i++)
            {
                listView.items.add(objects.get(i));
                // The last entry sets lastTimestamp; with 4 entries it takes the creation time of
                // entry 3, with a single entry that of entry 0.
                if (i == objects.size() - 1)
                {
                    lastTimestamp = objects.get(i).getCreatedOn();
                }
            }
            listView.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            listView.removeFooter();
        }
        else
        {
            // With no cached entries, the list is hidden, the empty layout is shown, and group 3
            // is requested from defaultStartTime to one day past now.
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            service.requestGroup(3,
                    defaultStartTime(), defaultEndTime(), 0, true, callback);
        }
    }

    /**
     * Parses a fixed timestamp string in the default time zone; if parsing fails, the start falls
     * back to 0.
     */
    static long defaultStartTime()
    {
        long result = 0;
        DateFormat formatter;
        Date date;
        try
        {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = formatter.parse("2012-10-01 01:01:00");
            result = date.getTime();
        }
        catch (ParseException e)
        {
        }
        return result;
    }

    /**
     * Adds one calendar day to now; DAY_OF_YEAR rolls over month and year ends, so entries created
     * today stay in range.
     */
    static long defaultEndTime()
    {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.add(Calendar.DAY_OF_YEAR, 1);
        return c.getTimeInMillis();
    }

    /**
     * 更新空数据布局
     * @param isEmpty 数据是否为空
     * @param isNoMessage 没有信息
     */
    void updateEmptyView(boolean isEmpty, boolean isNoMessage)
    {
        TextView emptyTextView = (TextView) rootView.findViewById(R.id.list_empty_label);
        emptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isNoMessage)
        {
            emptyTextView.setText(R.string.message_no);
        }
        else
        {
            // isNoMessage wins; otherwise mode 1 shows ItemSysEmpty, and modes 2 and 3 show
            // ItemCodeSearchEmpty.
            emptyTextView.setText(mode == 1 ?
                    R.string.ItemSysEmpty : R.string.ItemCodeSearchEmpty);
        }
        listView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }

}
