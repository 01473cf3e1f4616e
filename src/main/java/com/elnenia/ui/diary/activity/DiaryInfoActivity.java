/*
 * Shows a list of diaries in a pager of web views, one diary per page, with a top bar for stepping
 * between them. onCreate reads intent extras and uses them to pick the list from the diary store:
 * a space's list, a plaza page or a user's list. It then builds the adapter, moves to the
 * requested index and sets up the top bar. loadDiary renders one diary into a page view, asking
 * the store for missing content through a callback. onKeyDown walks web history back and redraws
 * the diary when history returns to the diary page itself. The listener objects are built with
 * this activity as their argument.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.VideoWebView;
import com.elnenia.ui.common.view.WebViewPager;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.diary.adapter.DiaryAdapter;
import com.elnenia.ui.diary.adapter.DiaryPageHost;

import java.util.ArrayList;

public class DiaryInfoActivity extends BaseActivity implements DiaryPageHost {

    protected static final String TAG = DiaryInfoActivity.class
            .getSimpleName();
    /**
     * 日志Id
     */
    long zmObjectId;
    /**
     * 蜜友Id
     */
    long userId;
    /**
     * 蜜圈Id
     */
    long spaceId;
    /**
     * True only when the space_id extra is positive. It decides whether spaceId or userId is the
     * owner id given to the store, both when choosing the list and when fetching content.
     */
    boolean isSpaceMode;

    /**
     * Pager page index and list index are the same, so getCurrentDiary reads this list by the
     * pager's current index.
     */
    ArrayList<Diary> diaries;
    DiaryDataManager diaryStore;
    PagedList<Diary> diaryData;
    WebViewPager pager;
    DiaryAdapter adapter;
    private int position;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrapper);
        ZhimaTopbar topBar = (ZhimaTopbar) this.findViewById(R.id.zm_topbar);
        topBar.findViewById(R.id.iv_gotohome).setVisibility(View.GONE);
        RelativeLayout rightlayout = (RelativeLayout) View.inflate(
                DiaryInfoActivity.this, R.layout.topbar_right, null);
        LinearLayout leftlayout = (LinearLayout) View.inflate(
                DiaryInfoActivity.this, R.layout.diary_title_topbar, null);
        topBar.setRightView(rightlayout);
        topBar.setLeftView(leftlayout);
        topBar.findViewById(R.id.diary_back).setOnClickListener(
                new DiaryInfoCloseListener(this));

        ((TextView) topBar.findViewById(R.id.diary_title)).setText("日志详情");

        pager = (WebViewPager) findViewById(R.id.pager);
        diaryStore = DiaryDataManager.getInstance(this);
        Intent i = this.getIntent();
        // Both ids default to -1 when the extra is missing; a space_id of -1 or 0 leaves
        // isSpaceMode false.
        userId = i.getLongExtra("user_Id", -1);
        spaceId = i.getLongExtra("space_id", -1);
        isSpaceMode = spaceId > 0;
        if (isSpaceMode) {
            diaryData = diaryStore.getDiaries(spaceId, isSpaceMode);
        } else if (i.hasExtra("plaza")) {
            // a diary plaza row: its page of the plaza, kept apart from the author's own list
            diaryData = diaryStore.getDiaryPage(i.getStringExtra("plaza"));
        } else {
            diaryData = diaryStore.getDiaries(userId, isSpaceMode);
        }
        diaries = diaryData.getItems();
        position = i.getIntExtra("position", 0);
        zmObjectId = i.getLongExtra("zmobject_id", -1);
        // Must run before the index check below, because the adapter is still null until
        // refreshDiaries creates it.
        refreshDiaries();
        // 切换到当前页
        if (adapter != null && adapter.getItemCount() > position) {
            // The start index is applied only if it is in range: position 3 with 2 diaries is
            // ignored and the pager stays where it was.
            adapter.setStartIndex(position);
            pager.setCurrentIndex(position);
        }
        // Runs after the index is set, because updateTopbar reads the current page's diary.
        updateTopbar();

        pager.setPageChangeListener(new DiaryInfoRefreshListener(this));
    }

    /**
     * 从DiaryStore中获取数据，并刷新Adapter.
     */
    final void refreshDiaries() {
        // The item list is read again on each call, so a list the store has replaced is picked up.
        // The first call creates the adapter and attaches it; later calls hand the new list to the
        // existing adapter.
        diaries = diaryData.getItems();
        if (adapter == null) {
            adapter = new DiaryAdapter(this, diaries);
            pager.setAdapter(adapter);
        } else {
            adapter.setDiaries(diaries);
            adapter.refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int index = pager.getCurrentIndex();
        // The page view is looked up by a view id equal to the page index, and the result is cast
        // to VideoWebView.
        VideoWebView currentView = (VideoWebView) pager
                .findViewById(index);
        boolean handled = false;
        if (currentView != null
                && keyCode == KeyEvent.KEYCODE_BACK
                && currentView.canGoBack()) {
            // The history check below reads the entry that goBack returns to, taken before going back.
            WebBackForwardList history = currentView.copyBackForwardList();
            // Example: with history at index 2, backIndex is 1, and entry 1 is the one checked
            // after goBack.
            int backIndex = history.getCurrentIndex() - 1;
            WebHistoryItem backItem = history.getItemAtIndex(backIndex);
            currentView.goBack();
            // Diary pages are rendered with loadDataWithBaseURL and an about:blank base. So
            // reaching index 0 or an about:blank entry means the diary page itself, which is drawn
            // again from the Diary held in the view's tag.
            if (backIndex <= 0 || (backItem != null
                    && "about:blank".equals(backItem.getUrl()))) {
                // 回到日志页，重新加载日志
                Logger.getLogger(TAG).debug("load zmdiay");
                loadDiary(currentView, (Diary) currentView.getTag(), true);
            }
            Logger.getLogger(TAG).debug("onKeyDown url:"
                    + currentView.getUrl());
            handled = true;
        } else {
            // Any other key, or a back press with no web history, gets the default activity
            // handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 当前页的日志
     */
    final Diary getCurrentDiary() {
        int index = pager.getCurrentIndex();
        // Returns null when the index is past the end, for example index 0 on an empty list.
        return diaries.size() > index ? diaries.get(index) : null;
    }

    /**
     * 加载日志内容，内容为空时按需从服务端获取.不可用的日志显示提示文字
     */
    public final void loadDiary(VideoWebView view, final Diary diary,
            boolean lazyload) {
        // An unavailable diary gets a placeholder message wrapped with an empty title instead of
        // its content.
        if (!diary.isAvailable()) {
            view.loadDataWithBaseURL("about:blank", Diary.wrapHtml("",
                    getText(R.string.diary_unavailable).toString()),
                    "text/html", "utf-8", "");
        } else {
            String content = diary.getContent();
            if (TextUtils.isEmpty(content)) {
                // With lazyload false, empty content leaves the view unchanged and nothing is
                // fetched.
                if (lazyload) {
                    // The progress indicator is shown only if it is not already up, so overlapping
                    // loads do not stack it.
                    if (!isProgressShowing()) {
                        showProgressById(null, R.string.diary_loading);
                    }
                    // Uses the same owner id that chose the list in onCreate.
                    long ownerId = isSpaceMode ? spaceId : userId;
                    diaryStore.loadDiaryContent(diary, ownerId,
                            new DiaryInfoLoadCallback(this, view, diary));
                }
            } else {
                view.loadDataWithBaseURL("about:blank", Diary.wrapHtml(
                        diary.getTitle(), content), "text/html",
                        "utf-8", "");
            }
        }
    }

    /**
     * 重新加载当前页的日志并刷新标题栏
     */
    static void reloadCurrentDiary(DiaryInfoActivity activity) {
        // Reads the diary from the current view's tag rather than from the list, and skips the
        // reload if the view or tag is missing. The top bar is updated in every case.
        int index = activity.pager.getCurrentIndex();
        VideoWebView currentView = (VideoWebView) activity.pager
                .findViewById(index);
        if (currentView != null) {
            Diary diary = (Diary) currentView.getTag();
            if (diary != null) {
                activity.loadDiary(currentView, diary, true);
            }
        }
        activity.updateTopbar();
    }

    final void updateTopbar() {
        Diary diary = getCurrentDiary();
        ZhimaTopbar topBar = getTopbar();
        // Previous and next are shown only for a diary that is available or forwardable; otherwise
        // they are hidden, but their listeners and icons are still set.
        if (diary != null && (diary.isAvailable() || diary.isForwardable())) {
            topBar.findViewById(R.id.diary_pre)
                    .setOnClickListener(prevClickListener);
            ((ImageView)topBar.findViewById(R.id.diary_icon_pre)).setImageResource(R.drawable.action_bar_pre);
            topBar.findViewById(R.id.diary_pre).setVisibility(
                    View.VISIBLE);
            topBar.findViewById(R.id.diary_next).setOnClickListener(
                    nextClickListener);
            ((ImageView)topBar.findViewById(R.id.diary_icon_next)).setImageResource(R.drawable.action_bar_next);
            topBar.findViewById(R.id.diary_next).setVisibility(
                    View.VISIBLE);
        } else {
            // 不可用
            topBar.findViewById(R.id.diary_pre)
                    .setOnClickListener(prevClickListener);
            ((ImageView)topBar.findViewById(R.id.diary_icon_pre)).setImageResource(R.drawable.action_bar_pre);
            topBar.findViewById(R.id.diary_pre).setVisibility(
                    View.GONE);

            topBar.findViewById(R.id.diary_next).setOnClickListener(
                    nextClickListener);
            ((ImageView)topBar.findViewById(R.id.diary_icon_next)).setImageResource(R.drawable.action_bar_next);
            topBar.findViewById(R.id.diary_next).setVisibility(
                    View.GONE);
        }
        // The action button is shown whatever the diary's state, even when there is no current
        // diary.
        topBar.findViewById(R.id.diary_action_layout).setOnClickListener(
                actionClickListener);
        ((ImageView)topBar.findViewById(R.id.diary_action_icon)).setImageResource(R.drawable.icon_action);

        topBar.findViewById(R.id.diary_action_layout).setVisibility(
                View.VISIBLE);
    }

    /**
     * 编辑/删除
     */
    private View.OnClickListener actionClickListener = new DiaryInfoActionListener(this);
    /**
     * Field initializers run when the activity is constructed, before onCreate, so these listeners
     * are already set when updateTopbar first uses them.
     */
    private View.OnClickListener prevClickListener = new DiaryInfoPrevListener(this);
    private View.OnClickListener nextClickListener = new DiaryInfoCommentListener(this);

}
