/*
 * Lists spaces or promotions in pages, either filtered by category (by job when retrievalType is
 * 4), area and sort order, or found by a typed keyword. Keywords feed a history and suggestions,
 * stored per type. onCreate reads the extras, binds the views, builds the pickers in setUpFilters
 * and calls refreshResults. refreshResults uses isFilterMode to choose loadFilterResults or
 * searchByKeyword. Both send their request through ShareManager with this activity as callback.
 * onResponse replaces the rows with the returned paged list and updates the footer and empty view.
 * Filter and search state sit in package-visible fields shared with this package's listener
 * classes, each built with a reference to the activity.
 */
package com.elnenia.ui.retrieval.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.location.LocationHelper;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.ListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.ShareManager;
import com.elnenia.data.model.City;
import com.elnenia.data.model.IdolJob;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceKind;
import com.elnenia.data.model.StringPair;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.controller.JobController;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：按分类（明星为职业）、地区、排序筛选的列表，或按关键字搜索的结果；关键字有历史记录和联想。
 * extras: "mSearchKind" 空间类型，"spacekindId" 分类，"typeName" 标题，"isCoupon" 搜优惠，"mCityId" 地区
 */
public class RetrievalResultActivity extends BaseActivity
{

    /**
     * Counts keywords per history key: an eleventh new keyword pushes the oldest one out.
     */
    static final int HISTORY_SIZE = 10;

    // views
    EditText searchEdit;
    View searchBar;
    View titleBar;
    View searchButton;
    View filterBar;
    View historyPanel;
    View suggestionPanel;
    ResultHeader header;
    TextView filterText;
    TextView areaText;
    TextView searchPromptText;
    ListView suggestionList;
    ResultListView resultList;

    // filters
    OptionFilter<String> categoryFilter;
    OptionFilter<CountOption> countFilter;
    OptionFilter<IdolJob> ratingFilter;
    AreaFilter areaFilter;

    // state
    boolean isSearchResultShown;
    /**
     * Starts true, so the first load uses the filters; the pull-down handler and refreshResults
     * branch on it.
     */
    boolean isFilterMode = true;
    boolean isSearchOpen;
    boolean isCouponMode;
    /**
     * Set by refreshResults and cleared by onResponse or finishLoading.
     */
    boolean isRefreshing;
    /**
     * Copied from the paged list's reached-end flag; while it is true the footer is hidden.
     */
    boolean hasNoMore;
    /**
     * Cleared on every fresh load; only finishLoading(true) sets it.
     */
    boolean noMoreNotified;
    String keyword = "";
    String searchText = "";
    String categoryName;
    String typeTitle;
    /**
     * Each position is -1 until something is picked.
     */
    int categoryPosition = -1;
    int countPosition = -1;
    int ratingPosition = -1;
    int retrievalType;
    /**
     * Used only for type 4, and only values above 0 add the jobId filter.
     */
    long ratingId = -1;
    long areaId;
    /**
     * The mCityId extra, or -1 when it is absent; areaId starts from it.
     */
    long defaultAreaId;
    long spaceKindId;
    CountOption selectedCount;
    City selectedArea;

    /**
     * Null means this type has no category picker, which changes both where the filter button goes
     * and what it says.
     */
    private ArrayList<SpaceKind> categories;
    /**
     * Shared with the adapter and changed in place, so the adapter needs only
     * notifyDataSetChanged.
     */
    private final ArrayList<ZmEntity> results = new ArrayList<ZmEntity>();
    ResultListAdapter adapter;
    private ArrayAdapter<String> historyAdapter;
    private ArrayAdapter<String> suggestionAdapter;

    private LocationHelper locationHelper;

    @Override
    public void onDestroy()
    {
        // Undoes both registrations made in onCreate.
        locationHelper.unregisterPrimary();
        locationHelper.unregisterSecondary();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.retrieval_result);
        // 附近和优惠按设备的位置算距离：像地图页一样听定位
        locationHelper = new LocationHelper(this);
        locationHelper.registerPrimary(null);
        locationHelper.registerSecondary(null);
        Intent intent = getIntent();
        // Without an mSearchKind extra, the type defaults to 7.
        retrievalType = intent.getIntExtra("mSearchKind", 7);
        spaceKindId = intent.getLongExtra("spacekindId", -1L);
        isCouponMode = intent.getBooleanExtra("isCoupon", false);
        defaultAreaId = intent.getLongExtra("mCityId", -1L);
        areaId = defaultAreaId;
        String title = intent.getStringExtra("typeName");
        String cityName = intent.getStringExtra("cityName");

        titleBar = findViewById(R.id.retrieval_title_bar);
        header = new ResultHeader((TextView)findViewById(R.id.retrieval_title));
        // An empty or missing typeName falls back to the generic title, which restoreFilterState
        // also puts back later.
        typeTitle = TextUtils.isEmpty(title) ? getString(R.string.retrieval_title) : title;
        header.setTitle(typeTitle);
        searchButton = findViewById(R.id.retrieval_search_open);
        searchBar = findViewById(R.id.layout_retrieval_edit_box);
        searchEdit = (EditText)findViewById(R.id.edt_retrieval);
        filterBar = findViewById(R.id.layout_retrieval_result_typeSort);
        filterText = (TextView)findViewById(R.id.btn_retrieval_result_type);
        areaText = (TextView)findViewById(R.id.btn_retrieval_result_area);
        historyPanel = findViewById(R.id.retrieval_history_panel);
        suggestionPanel = findViewById(R.id.retrieval_suggestion_panel);
        searchPromptText = (TextView)findViewById(R.id.retrieval_search_prompt);
        suggestionList = (ListView)findViewById(R.id.retrieval_suggestion_list);
        resultList = (ResultListView)findViewById(R.id.clv_retrieval_result_resultList);
        if (!TextUtils.isEmpty(cityName))
            areaText.setText(cityName);

        findViewById(R.id.retrieval_back).setOnClickListener(new ResultBackButtonListener(this));
        searchButton.setOnClickListener(new SearchOpenClickListener(this));
        findViewById(R.id.img_retrieval_remove).setOnClickListener(new ClearSearchClickListener(this));
        // A single instance serves the go button, the prompt text, the keyboard search action and
        // word taps, so all four start a search the same way.
        final SearchCloseClickListener searchListener = new SearchCloseClickListener(this);
        findViewById(R.id.retrieval_search_go).setOnClickListener(searchListener);
        searchPromptText.setOnClickListener(searchListener);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
            {
                if (i == EditorInfo.IME_ACTION_SEARCH)
                {
                    searchListener.onClick(textview);
                    return true;
                }
                return false;
            }
        });
        AdapterView.OnItemClickListener wordClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
            {
                // The tapped word goes into the box first, and then the shared search listener
                // fires.
                searchEdit.setText((String)adapterview.getItemAtPosition(i));
                searchListener.onClick(view);
            }
        };
        // The history list is filled once here; after that, saveHistory refills it after each
        // save.
        historyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, loadHistory());
        ListView historyList = (ListView)findViewById(R.id.retrieval_history_list);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(wordClick);
        suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener(wordClick);

        setUpFilters();
        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Branch order: coupon mode, then type 4, then categories, and otherwise the sort
                // picker. restoreFilterState uses the same order, so the label names the picker
                // the button opens.
                if (isCouponMode)
                    countFilter.show();
                else
                if (retrievalType == 4)
                    ratingFilter.show();
                else
                if (categories != null)
                    categoryFilter.show();
                else
                    countFilter.show();
            }
        });
        areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                areaFilter.show();
            }
        });

        adapter = new ResultListAdapter(this, this, 0, results);
        ((ListView)resultList.getRefreshableView()).setAdapter(adapter);
        resultList.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh()
            {
                // A scroll-to-end load calls the adapter's onDataReset. A pull-down calls
                // onDataChanged in filter mode, or repeats the keyword search from its first page.
                if (!resultList.isPullDownRefresh())
                    adapter.onDataReset();
                else
                if (isFilterMode)
                    adapter.onDataChanged();
                else
                    searchByKeyword(true);
            }
        });
        // The first load runs as soon as the views and pickers exist.
        refreshResults();
    }

    private void setUpFilters()
    {
        categoryName = getString(R.string.retrieval_all);
        categoryFilter = new OptionFilter<String>(this, new ResultCategoryChangeListener(this));
        categories = CategoryCache.getInstance(this).getLevelTwo(retrievalType);
        if (categories != null)
        {
            ArrayList<String> names = new ArrayList<String>();
            for (SpaceKind kind : categories)
                names.add(kind.getName());
            categoryFilter.setOptions(names, names);
            // There is no break, so if several kinds share spaceKindId the last one wins. With no
            // match the position stays -1 and the label stays the all-entries text.
            for (int i = 0; i < categories.size(); i++)
                if (categories.get(i).getId() == spaceKindId)
                {
                    categoryPosition = i;
                    categoryName = names.get(i);
                    categoryFilter.setSelectedPosition(i);
                }
        }
        // 优惠按距离排，重选即重新加载
        countFilter = new OptionFilter<CountOption>(this, isCouponMode ? new ResultReloadListener(this)
                : new ResultCountChangeListener(this));
        // Four orders; only the first sends no tab, and the others send hot, new or near.
        ArrayList<CountOption> counts = new ArrayList<CountOption>();
        counts.add(new CountOption(getString(R.string.retrieval_all), null));
        counts.add(new CountOption(getString(R.string.retrieval_sort_hot), "hot"));
        counts.add(new CountOption(getString(R.string.retrieval_sort_new), "new"));
        counts.add(new CountOption(getString(R.string.retrieval_sort_near), "near"));
        ArrayList<String> countLabels = new ArrayList<String>();
        for (CountOption option : counts)
            countLabels.add(option.getLabel());
        countFilter.setOptions(counts, countLabels);
        ratingFilter = new OptionFilter<IdolJob>(this, new ResultRatingListener(this));
        // For other types the job picker stays empty, so its show() returns at once.
        if (retrievalType == 4)
        {
            List<IdolJob> jobs = new JobController(this).queryAllAsc();
            ArrayList<String> jobNames = new ArrayList<String>();
            for (IdolJob job : jobs)
                jobNames.add(job.getJob());
            ratingFilter.setOptions(jobs, jobNames);
        }
        areaFilter = new AreaFilter(this, new ResultTitleListener(this));
        // Runs last because it reads the category list and pickers built above.
        restoreFilterState();
    }

    /**
     * 筛选条（或关键字）变了：从第一页重新加载
     */
    final void refreshResults()
    {
        // Paging flags are reset and the footer shown before the request, so the first page starts
        // clean.
        hasNoMore = false;
        noMoreNotified = false;
        isRefreshing = true;
        resultList.setFooterVisible(true);
        showProgressById(null, R.string.progress_please_wait);
        if (isFilterMode)
            loadFilterResults(true);
        else
            searchByKeyword(true);
    }

    /**
     * 优惠的排序选了之后重新加载
     */
    final void reloadResults(boolean reset)
    {
        // Reads the pick back from the sort picker; a null pick keeps the previous label.
        selectedCount = countFilter.getSelectedItem();
        countPosition = countFilter.getSelectedPosition();
        if (selectedCount != null)
            filterText.setText(selectedCount.getLabel());
        if (reset)
            refreshResults();
        else
            loadFilterResults(false);
    }

    /**
     * 从关键字结果回到筛选列表时，筛选条显示当前的筛选
     */
    final void restoreFilterState()
    {
        header.setTitle(typeTitle);
        // Coupon mode, or a non-job type without categories, shows the sort label, or the generic
        // sort text before any pick.
        if (isCouponMode || (retrievalType != 4 && categories == null))
            filterText.setText(selectedCount == null ? getString(R.string.retrieval_sort) : selectedCount.getLabel());
        else
        if (retrievalType == 4)
        {
            IdolJob job = ratingFilter.getSelectedItem();
            filterText.setText(job == null ? getString(R.string.retrieval_job) : job.getJob());
        } else
        {
            filterText.setText(categoryName);
        }
        // A picked area wins; otherwise a cityName set in onCreate is kept, and only an empty
        // label gets the default text.
        if (selectedArea != null)
            areaText.setText(selectedArea.getName());
        else
        if (TextUtils.isEmpty(areaText.getText()))
            areaText.setText(R.string.retrieval_area);
    }

    final void clearSuggestions()
    {
        suggestionAdapter.clear();
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * 联想：历史里包含输入文字的关键字
     */
    final void loadSuggestions()
    {
        // Rebuilt from stored history each time. An empty searchText matches every word, and
        // String.contains makes the match case-sensitive.
        suggestionAdapter.clear();
        for (String word : loadHistory())
            if (word.contains(searchText))
                suggestionAdapter.add(word);
        suggestionAdapter.notifyDataSetChanged();
    }

    final void searchByKeyword(boolean reset)
    {
        if (TextUtils.isEmpty(keyword))
        {
            // 关键字为空：回到筛选列表
            new ResultBackButtonListener(this).onClick(null);
            return;
        }
        // Only a first page records the keyword, retitles the screen and shows progress; next
        // pages skip these steps.
        if (reset)
        {
            saveHistory(keyword);
            header.setTitle(keyword);
            showProgressById(null, R.string.progress_please_wait);
            // 新的搜索：没有结果时不再显示上次的列表
            ShareManager.getInstance(this).clearCaches();
        }
        // The reset flag goes along so ShareManager can tell a first page from a next one.
        if (isCouponMode)
            ShareManager.getInstance(this).searchPromotions(keyword, reset, this);
        else
            ShareManager.getInstance(this).searchSpaces(keyword, retrievalType, reset, this);
    }

    final void loadFilterResults(boolean reset)
    {
        // Caches are cleared only for a first page, so next-page loads keep what is already
        // fetched.
        if (reset)
            ShareManager.getInstance(this).clearCaches();
        if (isCouponMode)
        {
            // In coupon mode category, job, order and area are all ignored; -1 and the current
            // location are sent.
            ShareManager.getInstance(this).fetchNearbyActivities(-1L, retrievalType, LocationService.getInstance().getCurrentLocation(),
                    null, reset, this);
            return;
        }
        // The intent's spaceKindId is used unless a valid category is picked; for example,
        // position 2 sends categories.get(2).getId().
        long kindId = spaceKindId;
        if (categories != null && categoryPosition >= 0 && categoryPosition < categories.size())
            kindId = categories.get(categoryPosition).getId();
        StringPair filter = null;
        if (retrievalType == 4 && ratingId > 0)
        {
            filter = new StringPair();
            filter.setFirst("jobId");
            filter.setSecond(String.valueOf(ratingId));
        }
        // A null tab means either no pick or the first option.
        String tab = selectedCount == null ? null : selectedCount.getTab();
        ShareManager.getInstance(this).fetchFilteredPlaza(retrievalType, kindId, areaId, LocationService.getInstance().getCurrentLocation(), filter, 0L, tab, reset, this);
    }

    /**
     * 到底了：收起加载条；noMore为true时不再提示
     */
    final void finishLoading(boolean noMore)
    {
        // Unlike onResponse, this also hides the footer whatever hasNoMore says.
        isRefreshing = false;
        if (noMore)
            noMoreNotified = true;
        resultList.onLoadComplete();
        resultList.setFooterVisible(false);
        dismissProgress();
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        // Progress and refresh indicators are reset before the type check, so even a non-list
        // response clears them.
        dismissProgress();
        isRefreshing = false;
        resultList.onLoadComplete();
        if (!(protocolhandlerbase instanceof ListProtocol))
            return;
        if (protocolhandlerbase.isRequestOk())
        {
            // A server-side failure still shows its message and then reads the paged list.
            if (!protocolhandlerbase.isResultOk())
                ToastUtil.show(getApplicationContext(), protocolhandlerbase.getResultMessage());
            PagedList<?> pagedlist = ((ListProtocol<?>)protocolhandlerbase).getPagedList();
            // The rows become exactly the paged list's items; nothing is appended here.
            results.clear();
            results.addAll(pagedlist.getItems());
            hasNoMore = pagedlist.isReachedEnd();
            resultList.setFooterVisible(!hasNoMore);
            adapter.notifyDataSetChanged();
            // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when no rows
            // came back.
            findViewById(R.id.layout_retrieval_result_noResult).setVisibility(results.isEmpty() ? 0 : 8);
        } else
        {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

    private String historyKey()
    {
        // Coupon and space histories stay apart per type; for example, type 3 uses "type_3" or
        // "coupon_3".
        return (isCouponMode ? "coupon_" : "type_") + retrievalType;
    }

    private ArrayList<String> loadHistory()
    {
        ArrayList<String> words = new ArrayList<String>();
        // An empty stored value splits into one empty string, which the length check drops, giving
        // an empty list.
        String saved = getSharedPreferences("retrieval_history", MODE_PRIVATE).getString(historyKey(), "");
        for (String word : saved.split("\n"))
            if (word.length() > 0)
                words.add(word);
        return words;
    }

    /**
     * 最近搜的在前，最多10条，不重复
     */
    private void saveHistory(String word)
    {
        // Example: saving "b" over [a, b, c] gives [b, a, c]; a new word over ten stored ones is
        // put first and then the tenth is dropped.
        ArrayList<String> words = loadHistory();
        words.remove(word);
        words.add(0, word);
        while (words.size() > HISTORY_SIZE)
            words.remove(words.size() - 1);
        SharedPreferences.Editor editor = getSharedPreferences("retrieval_history", MODE_PRIVATE).edit();
        editor.putString(historyKey(), TextUtils.join("\n", words));
        // commit writes synchronously, so loadSuggestions right after sees the new order.
        editor.commit();
        // The on-screen history is refilled from the same list that was just saved.
        historyAdapter.clear();
        for (String w : words)
            historyAdapter.add(w);
        historyAdapter.notifyDataSetChanged();
    }
}
