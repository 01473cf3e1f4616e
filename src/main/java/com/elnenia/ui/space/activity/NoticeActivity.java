/*
 * Lists official notices for the city and space type of one entry. onCreate looks up the entry by
 * the id extra and closes the screen if it is unknown. Otherwise it shows a loading dialog and
 * requests notices into an empty PagedList. onResponse dismisses the dialog, resets the footer,
 * and for a state-16 reply builds or refreshes the list adapter and records the end flag. A failed
 * request resets the list and shows the failure footer, and openNoticeInfo starts the detail
 * screen for a chosen notice id.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.OfficialNoticeListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.NoticeListAdapter;

import java.util.ArrayList;

/**
 * The Class NoticeActivity.
 */
public class NoticeActivity extends BaseActivity {
    /**
     * Nothing happens at request start, because onCreate shows the dialog itself.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {}

    /** The source id. */
    long sourceId;

    /** The source type. */
    int sourceType;

    /** The data service. */
    DataManager dataService;

    /** The footer view. */
    private TextView footerView;

    /** The item click listener. */
    private View.OnClickListener itemClickListener = new NoticeLinkClickListener(this);

    /** The item key. */
    private long itemKey;

    /** The notice result. */
    PagedList<Notice> noticeResult;

    /** The refresh list. */
    private PullToRefreshListView refreshList;

    /** The adapter. */
    NoticeListAdapter adapter;

    /** The list view. */
    private ListView listView;

    /** The space item. */
    private ZmObject spaceItem;

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notice);

        // The footer's text switches between the normal and failure strings in onResponse.
        this.footerView = (TextView) View.inflate(this, R.layout.layout_listview_footer, null);
        this.refreshList = (PullToRefreshListView) this.findViewById(R.id.notice_list);
        this.listView = (ListView) this.refreshList.getRefreshableView();
        this.refreshList.addFooterView(this.footerView);

        final ZhimaTopbar zhimaTopbar = (ZhimaTopbar) this.findViewById(R.id.zhimatopbar);
        LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.layout_top_bar_left_arrow, null);
        zhimaTopbar.setLeftView(leftView);
        View rightFavorite = zhimaTopbar.findViewById(R.id.btnLeft);
        rightFavorite.setOnClickListener(new NoticeCloseClickListener(this));
        TextView title = (TextView) zhimaTopbar.findViewById(R.id.txtLeftbtn);
        title.setText(R.string.notice);

        this.dataService = DataManager.getInstance(this);

        Intent intent = this.getIntent();
        this.itemKey = intent.getLongExtra("activity_extra", -1);
        // An unknown item ends the screen with a network-check toast.
        this.spaceItem = DiaryManager.getInstance(this).getDiaryById(this.itemKey);

        if (this.spaceItem != null) {
            // Notices are keyed by the entry's city id and space type, not by the entry's own id.
            this.sourceId = this.spaceItem.getCityId();
            this.sourceType = this.spaceItem.getSpaceType();

            // A new empty list is passed to the request. onResponse replaces it with the reply's
            // list.
            this.noticeResult = new PagedList<Notice>();

            this.showProgressById(null, R.string.dialog_loading);

            this.dataService.requestNotices(this.sourceId, this.sourceType, this.noticeResult, this);

            this.refreshList.setOnRefreshListener(new NoticeRefreshListener(this));

        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
            this.finish();
        }

    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        this.dismissProgress();
        // Every response first resets the footer to its normal text, and only a failed request
        // changes it to the failure text.
        this.footerView.setText(R.string.list_footer_normal);
        if (protocol.isRequestOk()) {
            int type = protocol.getState();
            if (type == 16) {
                if (protocol.isResultOk()) {
                    OfficialNoticeListProtocol target = (OfficialNoticeListProtocol) protocol;
                    this.noticeResult = target.getPagedList();
                    ArrayList<Notice> listItems = this.noticeResult.getItems();
                    // The first good reply builds the adapter, the item listener and the link
                    // listener. Later replies hand the adapter the new items.
                    if (this.adapter == null) {
                        this.adapter = new NoticeListAdapter(this, R.layout.gv_notice_item,
                                listItems);
                        this.listView.setAdapter(this.adapter);

                        this.listView.setOnItemClickListener(new NoticeItemClickListener(this));
                        this.adapter.setLinkClickListener(this.itemClickListener);
                    } else {
                        this.adapter.setData(listItems);
                        this.adapter.notifyDataSetChanged();
                    }

                    this.refreshList.setReachedEnd(this.noticeResult.isReachedEnd());
                }

                // Only state-16 replies complete refresh and load-more, whatever their result.
                this.refreshList.onRefreshComplete();
                this.refreshList.onLoadMoreComplete();

            }
        } else {
            // Only resetState is called. The instance completion calls are skipped.
            this.refreshList.resetState();
            this.footerView.setText(R.string.list_footer_failed);
        }
    }

    /**
     * Opens the detail page of a notice.
     * @param activity the activity
     * @param noticeId the notice id
     * @param zmCode the code
     */
    static void openNoticeInfo(NoticeActivity activity, long noticeId, String zmCode) {
        // The detail screen reads the notice id from activity_extra.
        Intent intent = new Intent(activity, NoticeInfoActivity.class);
        intent.putExtra("activity_extra", noticeId);
        // never true: the zmCode extra is not passed on
        if (0 != 0) {
            intent.putExtra("zmCode", (String) null);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}
