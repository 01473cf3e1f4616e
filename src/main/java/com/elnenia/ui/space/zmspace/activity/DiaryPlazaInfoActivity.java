/*
 * Shows diary entries in a swipeable pager of web views and keeps the topbar buttons in step with
 * the page on screen. The entries come from a page of diaries that the diary data manager looks up
 * by a key in the launching intent, and the pager opens at an index from the same intent.
 * refreshDiaries gives that list to a single adapter, which is created once and refreshed after
 * that. loadDiary draws one entry into a web view and first fetches its content when the content
 * is empty. The page-change listener, back-key handling and reloadCurrentPage all go back through
 * loadDiary and updateTopbar, which read the pager's current index.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.VideoWebView;
import com.elnenia.ui.common.view.WebViewPager;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.diary.adapter.DiaryAdapter;
import com.elnenia.ui.diary.adapter.DiaryPageHost;

import java.util.ArrayList;

public class DiaryPlazaInfoActivity extends BaseActivity implements DiaryPageHost {
	protected static final String TAG = DiaryPlazaInfoActivity.class.getSimpleName();
	/**
	 * Page to open first, read from "activity_extra"; it is 0 when the intent does not carry that
	 * extra.
	 */
	private int startIndex;
	/**
	 * Key from "activity_extra2" that getDiaryPage uses to choose which page of diaries to show.
	 */
	private String extraId;
	DiaryDataManager diaryManager;

	DiaryAdapter adapter;
	WebViewPager pager;
	private PagedList<Diary> diaryList;
	ArrayList<Diary> diaries;
	/**
	 * The three listener fields are built when the activity is constructed, so they exist before
	 * onCreate calls updateTopbar, and each later call attaches these same instances again.
	 */
	private OnClickListener moreClickListener = new DiaryPlazaInfoShareListener(this);
	private OnClickListener prevClickListener = new DiaryForwardClickListener(this);
	private OnClickListener nextClickListener = new DiaryCommentClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zmspace_info);

		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		// The topbar's own button container is hidden, and the custom left and right views
		// inflated below take its place.
		topbar.findViewById(R.id.topbarButtonContainer).setVisibility(View.GONE);
		View left_view = View.inflate(this, R.layout.icon_title_item, null);
		View right_view = View.inflate(this, R.layout.right_imagebutton_item, null);
		topbar.setRightView((RelativeLayout) right_view);
		topbar.setLeftView((LinearLayout) left_view);
		topbar.findViewById(R.id.rlCloseButton).setOnClickListener(new DiaryPlazaCloseListener(this));
		TextView title = (TextView) topbar.findViewById(R.id.tvTitle);
		title.setText("日志详情");
		pager = (WebViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

		Intent existingIntent = getIntent();
		startIndex = existingIntent.getIntExtra("activity_extra", 0);
		extraId = existingIntent.getStringExtra("activity_extra2");
		diaryManager = DiaryDataManager.getInstance(this);

		// diaryList is kept so that refreshDiaries can read its items again whenever the list is
		// reloaded.
		diaryList = diaryManager.getDiaryPage(extraId);
		diaries = diaryList.getItems();
		refreshDiaries();

		// The start index is used only if the adapter holds more items than it. For example, with
		// 3 diaries an index of 3 is ignored and the pager stays on its default page.
		int index = startIndex;
		if (adapter != null && adapter.getItemCount() > index) {
			adapter.setStartIndex(index);
			pager.setCurrentIndex(index);
		}
		// Called after the index is applied, so that getCurrentDiary reads the starting page and
		// not page 0.
		updateTopbar();

		// The page-change listener is attached last, after the start index has been set.
		pager.setPageChangeListener(new DiaryPlazaRefreshListener(this));
	}

	/**
	 * Reads the items from diaryList again, builds the adapter on the first call, and on later
	 * calls only swaps in the new list and refreshes the adapter.
	 */
	final void refreshDiaries() {
		diaries = diaryList.getItems();
		if (adapter == null) {
			adapter = new DiaryAdapter(this, diaries);
			pager.setAdapter(adapter);
		} else {
			adapter.setDiaries(diaries);
			adapter.refresh();
		}
	}

	/**
	 * Returns null when the pager index is past the end of the list. For example, index 5 with 5
	 * diaries gives null, and callers such as updateTopbar must handle that case.
	 */
	final Diary getCurrentDiary() {
		int currentPosition = pager.getCurrentIndex();
		Diary diary = null;
		if (diaries.size() > currentPosition) {
			diary = diaries.get(currentPosition);
		}
		return diary;
	}

	/**
	 * The result depends on the diary. An entry that is not available shows the "unsupported"
	 * text. An available entry with content is wrapped into an HTML document and loaded. An
	 * available entry with empty content is fetched, but only when refresh is true.
	 */
	public final void loadDiary(VideoWebView webView, Diary diary, boolean refresh) {
		if (diary.isAvailable()) {
			String diaryContent = diary.getContent();
			if (TextUtils.isEmpty(diaryContent)) {
				// When refresh is false and the content is empty, the web view is left as it was.
				if (refresh) {
					// The progress dialog is shown only if it is not already showing, so repeated
					// reloads do not stack dialogs.
					if (!isProgressShowing()) {
						showProgressById(null, R.string.zhima_system_loading);
					}
					UserInfo accountUser = ProfileCache.getInstance(this).getCurrentProfile();
					// The callback receives both the web view and the diary, so the fetched
					// content can be matched to this page. The current profile's id goes with the
					// request.
					diaryManager.loadDiaryContent(diary, accountUser.getId(), new DiaryVideoCallback(DiaryPlazaInfoActivity.this,
							webView, diary));
				}
			} else {
				// The title and body are wrapped into one HTML document. It is loaded with an
				// about:blank base URL, which onKeyDown checks for.
				diaryContent = Diary.wrapHtml(diary.getTitle(), diaryContent);
				String trimedDiaryContent = diaryContent;
				webView.loadDataWithBaseURL("about:blank", trimedDiaryContent, "text/html", "utf-8", "");
			}
		} else {
			// An unavailable diary gets the "unsupported" message with an empty title instead of
			// its own content.
			String trimedDiaryContent = Diary.wrapHtml("", getText(R.string.zhima_webview_unsupported).toString());
			webView.loadDataWithBaseURL("about:blank", trimedDiaryContent, "text/html", "utf-8", "");
		}
	}

	/**
	 * Reloads the diary shown on the current page and refreshes the topbar buttons.
	 */
	static void reloadCurrentPage(DiaryPlazaInfoActivity activity) {
		// The current index is also used as the view id of the page's web view. When no view has
		// that id, or the view has no diary tag, only the topbar is refreshed.
		int currentPosition = activity.pager.getCurrentIndex();
		VideoWebView webView = (VideoWebView) activity.pager.findViewById(currentPosition);
		if (webView != null) {
			Diary diary = (Diary) webView.getTag();
			if (diary != null) {
				activity.loadDiary(webView, diary, true);
			}
		}
		activity.updateTopbar();
	}

	/**
	 * Both branches attach the same listeners and icons and differ only in visibility. The forward
	 * and comment buttons are hidden when there is no current diary, or when it is neither
	 * available nor forwardable. The more button is shown in every case.
	 */
	final void updateTopbar() {
		Diary diary = getCurrentDiary();
		ZhimaTopbar topbar = getTopbar();
		if (diary == null || (!diary.isAvailable() && !diary.isForwardable())) {
			topbar.findViewById(R.id.forwardBtn).setOnClickListener(prevClickListener);
			((ImageView) topbar.findViewById(R.id.forwardBtnIcon)).setImageResource(R.drawable.spectrum_icon_prev);
			topbar.findViewById(R.id.forwardBtn).setVisibility(View.GONE);
			topbar.findViewById(R.id.id_commentbtn).setOnClickListener(nextClickListener);
			((ImageView) topbar.findViewById(R.id.id_commentbtn_img)).setImageResource(R.drawable.spectrum_icon_next);
			topbar.findViewById(R.id.id_commentbtn).setVisibility(View.GONE);
		} else {
			topbar.findViewById(R.id.forwardBtn).setOnClickListener(prevClickListener);
			((ImageView) topbar.findViewById(R.id.forwardBtnIcon)).setImageResource(R.drawable.spectrum_icon_prev);
			topbar.findViewById(R.id.forwardBtn).setVisibility(View.VISIBLE);
			topbar.findViewById(R.id.id_commentbtn).setOnClickListener(nextClickListener);
			((ImageView) topbar.findViewById(R.id.id_commentbtn_img)).setImageResource(R.drawable.spectrum_icon_next);
			topbar.findViewById(R.id.id_commentbtn).setVisibility(View.VISIBLE);
		}
		topbar.findViewById(R.id.buttonContainer).setOnClickListener(moreClickListener);
		((ImageView) topbar.findViewById(R.id.buttonIcon)).setImageResource(R.drawable.spectrum_icon_more);
		topbar.findViewById(R.id.buttonContainer).setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the current page's web history. The activity's own
		// handling runs only when there is no web view or no history.
		int currentPosition = pager.getCurrentIndex();
		VideoWebView webView = (VideoWebView) pager.findViewById(currentPosition);
		if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			// After stepping back and waiting 500 ms, the check below decides whether the page has
			// come back to its starting point.
			SystemClock.sleep(500);
			// When no history remains, or the page is the about:blank base, the diary from the
			// view's tag is loaded again, so the entry is shown instead of an empty page.
			if (!webView.canGoBack() || "about:blank".equals(webView.getUrl())) {
				Logger.getLogger(TAG).debug("load zmdiay");
				loadDiary(webView, (Diary) webView.getTag(), true);
			}
			Logger.getLogger(TAG).debug("onKeyDown url:" + webView.getUrl());
			// Returning true uses up the back key, so the activity stays open while the web view
			// still had history.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
