/*
 * Hosts a five-tab screen whose tabs use the ids 1001 to 1005, each with a menu item, a label, a
 * container and a lazily created helper. onCreate reads the start tab from the intent, starts
 * several list requests with this activity as callback, builds that tab's helper and calls
 * selectTab. A tab click creates the helper if needed, reloads it when its state field is stale,
 * writes its count into the header and calls selectTab, which updates selection, colors,
 * containers, the search box and the topbar. onResponse acts only on unread-count replies.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.UnreadMessageCountProtocol;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.ListDataService;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.DatePickerDialog;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WatchdogMainActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener {
    private GestureDetector gestureDetector;
    private RelativeLayout myWatchdogTab;
    private RelativeLayout watchdogTab;
    private RelativeLayout operationTab;
    private RelativeLayout recommendationTab;
    private RelativeLayout messagesTab;
    private TextView myWatchdogLabel;
    private TextView watchdogLabel;
    private TextView operationLabel;
    private TextView recommendationLabel;
    private TextView messagesLabel;
    private FrameLayout myWatchdogContainer;
    private FrameLayout watchdogContainer;
    private FrameLayout messagesContainer;
    private FrameLayout operationContainer;
    private FrameLayout recommendationContainer;
    /**
     * Helpers are created on first use and kept for the activity's life; a null field means that
     * tab has not been opened yet, which onResume and onDestroy check.
     */
    private WatchdogListPanel listPanel;
    ListSection listSection;
    MessageListController messageList;
    FourthTabHelper fourthTab;
    ThirdTabHelper thirdTab;
    ImageView avatarView;
    ScrollView scrollView;
    View detailPanel;
    EditText searchInput;
    private TextView headerCountText;
    private TextView messageCountText;
    /**
     * Id of the tab last passed to selectTab, and 1002 until then; onClick reads it to choose the
     * sort menu and onResume to decide which tab to reload.
     */
    int currentTab = 1002;
    /**
     * Stale and loaded values for the card, collect and scan-record tabs. The state fields start
     * at the loaded value; onClick reloads a tab only when its field holds the stale value, then
     * sets it back to loaded.
     */
    private final int sectionStale = 1101;
    private final int sectionLoaded = 1102;
    private final int operationStale = 1103;
    private final int operationLoaded = 1104;
    private final int messagesStale = 1105;
    private final int messagesLoaded = 1106;
    int sectionState = sectionLoaded;
    int fourthState = operationLoaded;
    int messageState = messagesLoaded;
    /**
     * Menu item ids shown as checked in the sort action sheet; thirdMenuTitle also decides whether
     * the contact tab opens in mode 1001 (when it equals sort_contact_personal) or 1000.
     */
    int fourthMenuTitle = R.id.sort_ido;
    int thirdMenuTitle = R.id.sort_contact_personal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int activityExtra;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.watchdog_main_activity);
        // Start tab id; 1001 when the intent carries no such extra.
        activityExtra = getIntent().getIntExtra("activity_extra", 1001);
        this.avatarView = (ImageView) findViewById(R.id.change_mode_icon);
        this.scrollView = (ScrollView) findViewById(R.id.view_left_menu);
        this.headerCountText = (TextView) findViewById(R.id.text_result_count);
        this.messageCountText = (TextView) findViewById(R.id.inbox_unread_count);
        this.searchInput = (EditText) findViewById(R.id.edit_search);
        this.myWatchdogContainer = (FrameLayout) findViewById(R.id.layout_inbox);
        this.watchdogContainer = (FrameLayout) findViewById(R.id.layout_card_list);
        this.messagesContainer = (FrameLayout) findViewById(R.id.layout_scan_code);
        this.operationContainer = (FrameLayout) findViewById(R.id.layout_userCenter_collect);
        this.recommendationContainer = (FrameLayout) findViewById(R.id.layout_userCenter_contact);
        // The tab panels share one parent; a fling swaps it with the left menu.
        this.detailPanel = (View) this.myWatchdogContainer.getParent();
        this.myWatchdogTab = (RelativeLayout) findViewById(R.id.itemlayout_inbox);
        this.watchdogTab = (RelativeLayout) findViewById(R.id.itemlayout_card);
        this.operationTab = (RelativeLayout) findViewById(R.id.itemlayout_collect);
        this.recommendationTab = (RelativeLayout) findViewById(R.id.itemlayout_contact);
        this.messagesTab = (RelativeLayout) findViewById(R.id.itemlayout_scan_record);
        this.myWatchdogLabel = (TextView) findViewById(R.id.itemText_inbox);
        this.watchdogLabel = (TextView) findViewById(R.id.itemText_card);
        this.operationLabel = (TextView) findViewById(R.id.itemText_collect);
        this.recommendationLabel = (TextView) findViewById(R.id.itemText_contact);
        this.messagesLabel = (TextView) findViewById(R.id.itemText_scan_record);
        // Sets the topbar for the requested tab; selectTab below rebuilds it for the tab actually
        // shown, which differs when a logged-out user asks for 1001.
        setupTopbar(activityExtra);
        // The inbox item is hidden for logged-out users, but its click listener is still attached
        // below.
        if (AccountManager.getInstance(this).isLoggedIn()) {
            this.myWatchdogTab.setVisibility(View.VISIBLE);
        } else {
            this.myWatchdogTab.setVisibility(View.GONE);
        }

        // Requests started before any tab is chosen. Their responses come back to this activity's
        // onResponse.
        ListDataService.getInstance(this).loadFeed(true, this);
        ProfileCache profileCache = ProfileCache.getInstance(this);
        profileCache.requestFavorites(true, this);
        // Group requests for types 7, 1, 8 and 3 over the range from earliestTime to one day
        // ahead, each with cursor 0.
        profileCache.requestGroup(7, earliestTime(), tomorrowMillis(), 0L, true, this);
        profileCache.requestGroup(1, earliestTime(), tomorrowMillis(), 0L, true, this);
        profileCache.requestGroup(8, earliestTime(), tomorrowMillis(), 0L, true, this);
        profileCache.requestGroup(3, earliestTime(), tomorrowMillis(), 0L, true, this);

        // A logged-out request for 1001 falls through to the card tab. A value outside 1001 to
        // 1005 matches no branch, so no helper is built, selectTab is not called and currentTab
        // keeps 1002.
        if (activityExtra == 1001) {
            if (AccountManager.getInstance(this).isLoggedIn()) {
                if (this.listPanel == null) {
                    this.listPanel = new WatchdogListPanel(this, findViewById(R.id.layout_inbox));
                }
                setHeaderCount(this.listPanel.getItemCount());
                selectTab(1001);
            } else {
                if (this.listSection == null) {
                    this.listSection = new ListSection(this, findViewById(R.id.layout_card_list));
                    this.listSection.load();
                }
                setHeaderCount(this.listSection.getItemCount());
                selectTab(1002);
            }
        } else if (activityExtra == 1002) {
            if (this.listSection == null) {
                this.listSection = new ListSection(this, findViewById(R.id.layout_card_list));
                this.listSection.load();
            }
            setHeaderCount(this.listSection.getItemCount());
            selectTab(1002);
        } else if (activityExtra == 1003) {
            if (this.thirdTab == null) {
                this.thirdTab = new ThirdTabHelper(this, this.recommendationContainer);
            }
            // switchMode returns the count shown in the header; mode 1001 matches the default
            // thirdMenuTitle.
            setHeaderCount(this.thirdTab.switchMode(1001));
            selectTab(1003);
        } else if (activityExtra == 1004) {
            if (this.fourthTab == null) {
                this.fourthTab = new FourthTabHelper(this, this.operationContainer);
                // Type 7 is loaded only when the helper is first built, the same as in onClick.
                this.fourthTab.loadByType(7);
            }
            setHeaderCount(this.fourthTab.getRecordCount());
            selectTab(1004);
        } else if (activityExtra == 1005) {
            if (this.messageList == null) {
                this.messageList = new MessageListController(this, findViewById(R.id.layout_scan_code));
            }
            setHeaderCount(this.messageList.getCount());
            selectTab(1005);
        }
        // The detector reports to WatchdogFlingListener, so this activity's own OnGestureListener
        // methods are not the ones it calls.
        this.gestureDetector = new GestureDetector(new WatchdogFlingListener(this));
        this.myWatchdogTab.setOnClickListener(this);
        this.watchdogTab.setOnClickListener(this);
        this.operationTab.setOnClickListener(this);
        this.recommendationTab.setOnClickListener(this);
        this.messagesTab.setOnClickListener(this);
    }

    /**
     * Formats the count into the watchdog_result_count string; it is public because the list reply
     * handler calls it after each page.
     */
    public final void setHeaderCount(int count) {
        String template = getString(R.string.watchdog_result_count);
        String text = String.format(template, Integer.valueOf(count));
        this.headerCountText.setText(text);
    }

    /**
     * Rebuilds the topbar for a tab id: fresh left and right views are inflated on every call, the
     * back button and both right buttons are wired (the right ones to onClick), then the title
     * text and right-button visibility are set per tab.
     */
    private void setupTopbar(int tab) {
        ZhimaTopbar topbar;
        topbar = (ZhimaTopbar) findViewById(R.id.ztop_bar_layout);

        LinearLayout leftLayout = (LinearLayout) View.inflate(this, R.layout.topbar_left_back, null);

        RelativeLayout rightLayout = (RelativeLayout) View.inflate(this, R.layout.topbar_right_buttons, null);

        topbar.setRightView(rightLayout);
        topbar.setLeftView(leftLayout);

        topbar.findViewById(R.id.layout_titlebar_leftButton).setOnClickListener(
                new WatchdogBackClickListener(this)
        );

        ImageView actionIcon = (ImageView) (topbar.findViewById(R.id.img_topbar_rightButton1));
        TextView titleText = (TextView) (topbar.findViewById(R.id.img_topbar_rightButton5));
        TextView searchText = (TextView) (topbar.findViewById(R.id.txt_topbar_title));
        actionIcon.setImageResource(R.drawable.topbar_menu_icon);
        titleText.setText(R.string.watchdog_date_filter);
        topbar.findViewById(R.id.layout_topbar_rightButton1).setOnClickListener(this);
        topbar.findViewById(R.id.layout_topbar_rightButton5).setOnClickListener(this);

        // Each tab has its own search hint and its own topbar buttons
        if (tab == 1001) {
            searchText.setText(R.string.watchdog_title_inbox);
            topbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.GONE);
            topbar.findViewById(R.id.layout_topbar_rightButton5).setVisibility(View.GONE);
        } else if (tab == 1002){
            searchText.setText(R.string.watchdog_title_cards);
            topbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.GONE);
            topbar.findViewById(R.id.layout_topbar_rightButton5).setVisibility(View.GONE);
        } else if (tab == 1003){
            searchText.setText(R.string.watchdog_title_contacts);
            // Right button 1 opens the sort sheet, so it is shown only on tabs 1003 and 1004, the
            // two cases for which onClick builds a menu.
            topbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.layout_topbar_rightButton5).setVisibility(View.GONE);
        } else if (tab == 1004) {
            searchText.setText(R.string.watchdog_title_collect);
            topbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.layout_topbar_rightButton5).setVisibility(View.GONE);
        } else if (tab == 1005) {
            searchText.setText(R.string.watchdog_title_scan_records);
            topbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.GONE);
            // Right button 5, the date filter, is visible only on tab 1005. For an id outside 1001
            // to 1005 neither title nor visibility is set, so the freshly inflated views keep
            // their layout defaults.
            topbar.findViewById(R.id.layout_topbar_rightButton5).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        PopupActionSheet actionSheet;
        DatePickerDialog datePicker;

        switch (v.getId()) {
            // Date filter: the picker's done button hands the chosen range to
            // WatchdogDateRangeListener.
            case R.id.layout_topbar_rightButton5:
                datePicker = new DatePickerDialog(this, v);
                datePicker.setPositiveButton(R.string.picker_done, new WatchdogDateRangeListener(this, datePicker));
                datePicker.show();
                break;
            case R.id.layout_topbar_rightButton1:
                actionSheet = new PopupActionSheet(this);
                // The menu and its listener depend on the current tab; for any other tab the sheet
                // is shown with no menu set, though setupTopbar hides button 1 there.
                if (this.currentTab == 1004) {
                    actionSheet.setCheckedItemId(this.fourthMenuTitle);
                    actionSheet.setMenuResource(R.menu.watchdog_collect_sort);
                    actionSheet.setOnItemClickListener(new WatchdogTabMenuListener(this));
                } else if (this.currentTab == 1003) {
                    actionSheet.setCheckedItemId(this.thirdMenuTitle);
                    actionSheet.setMenuResource(R.menu.watchdog_contact_sort);
                    actionSheet.setOnItemClickListener(new WatchdogSecondaryMenuListener(this));
                }
                actionSheet.show(v);
                break;
            case R.id.itemlayout_inbox:
                if (this.listPanel == null) {
                    this.listPanel = new WatchdogListPanel(this, findViewById(R.id.layout_inbox));
                }
                // Unlike the other tabs, the inbox reloads on every click, and it also asks for
                // the unread count with this activity as callback.
                this.listPanel.loadData(true);
                setHeaderCount(this.listPanel.getItemCount());

                ListDataService.getInstance(this).loadUnreadCount(0L, this);
                selectTab(1001);
                break;
            case R.id.itemlayout_card:
                if (this.listSection == null) {
                    this.listSection = new ListSection(this, findViewById(R.id.layout_card_list));
                    // A newly created section is loaded here; if sectionState is also stale it is
                    // loaded a second time below.
                    this.listSection.load();
                }
                if (this.sectionState == sectionStale) {
                    this.listSection.load();
                    this.sectionState = sectionLoaded;
                }
                setHeaderCount(this.listSection.getItemCount());
                selectTab(1002);
                break;
            case R.id.itemlayout_collect:
                if (this.fourthTab == null) {
                    this.fourthTab = new FourthTabHelper(this, this.operationContainer);
                    this.fourthTab.loadByType(7);
                }
                if (this.fourthState == operationStale) {
                    this.fourthTab.loadByType(7);
                    this.fourthState = operationLoaded;
                    // A stale reload also resets the checked sort item to sort_ido, matching the
                    // type-7 load.
                    this.fourthMenuTitle = R.id.sort_ido;
                }
                setHeaderCount(this.fourthTab.getRecordCount());
                selectTab(1004);
                break;
            case R.id.itemlayout_contact:
                if (this.thirdTab == null) {
                    this.thirdTab = new ThirdTabHelper(this, this.recommendationContainer);
                }
                // No state field guards the contact tab; it reopens in the mode matching the last
                // chosen sort item each time it is clicked.
                if (this.thirdMenuTitle == R.id.sort_contact_personal) {
                    setHeaderCount(this.thirdTab.switchMode(1001));
                } else {
                    setHeaderCount(this.thirdTab.switchMode(1000));
                }
                selectTab(1003);
                break;
            case R.id.itemlayout_scan_record:
                if (this.messageList == null) {
                    this.messageList = new MessageListController(this, findViewById(R.id.layout_scan_code));
                }
                // A newly created controller is not loaded here; only a stale state triggers
                // load().
                if (this.messageState == messagesStale) {
                    this.messageList.load();
                    this.messageState = messagesLoaded;
                }
                setHeaderCount(this.messageList.getCount());
                selectTab(1005);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a yyyy-MM-dd string into epoch millis at 00:00:00 of that day in the default time
     * zone; text that fails to parse, including null (which becomes "null"), yields 0.
     */
    static long parseStartOfDay(String date) {
        long millis;

        millis = 0;
        try {
            millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(new StringBuilder(String.valueOf(date)).append(" 00:00:00").toString()).getTime();
        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * Same as parseStartOfDay but at 23:59:59, so the result is the first millisecond of the day's
     * last second; 0 when parsing fails.
     */
    static long parseEndOfDay(String date) {
        long millis;

        millis = 0;
        try {
            millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(new StringBuilder(String.valueOf(date)).append(" 23:59:59").toString()).getTime();
        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * Makes one tab current: records it in currentTab, marks the matching item selected, colors
     * its label, shows only its container, sets the search box and rebuilds the topbar.
     */
    private void selectTab(int tab) {
        int inactiveColor;

        this.currentTab = tab;
        inactiveColor = getResources().getColor(R.color.watchdog_left_item_text);
        this.myWatchdogTab.setSelected(tab == 1001);
        this.watchdogTab.setSelected(tab == 1002);
        // The operation views belong to tab 1004 and the recommendation views to tab 1003.
        this.operationTab.setSelected(tab == 1004);
        this.recommendationTab.setSelected(tab == 1003);
        this.messagesTab.setSelected(tab == 1005);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for the selected label; the others get
        // watchdog_left_item_text.
        this.myWatchdogLabel.setTextColor(tab == 1001 ? -1 : inactiveColor);
        this.watchdogLabel.setTextColor(tab == 1002 ? -1 : inactiveColor);
        this.operationLabel.setTextColor(tab == 1004 ? -1 : inactiveColor);
        this.recommendationLabel.setTextColor(tab == 1003 ? -1 : inactiveColor);
        this.messagesLabel.setTextColor(tab == 1005 ? -1 : inactiveColor);
        this.myWatchdogContainer.setVisibility(tab == 1001 ? View.VISIBLE : View.GONE);
        this.watchdogContainer.setVisibility(tab == 1002 ? View.VISIBLE : View.GONE);
        this.recommendationContainer.setVisibility(tab == 1003 ? View.VISIBLE : View.GONE);
        this.messagesContainer.setVisibility(tab == 1005 ? View.VISIBLE : View.GONE);
        this.operationContainer.setVisibility(tab == 1004 ? View.VISIBLE : View.GONE);
        int searchVisibility;
        EditText editText = this.searchInput;
        // The search box is hidden on tabs 1001 and 1003 and shown on the rest.
        if (tab == 1001 || tab == 1003) {
            searchVisibility = View.GONE;
        } else {
            searchVisibility = View.VISIBLE;
        }
        editText.setVisibility(searchVisibility);
        // New editor and key listeners replace the previous ones on every call.
        this.searchInput.setOnEditorActionListener(new WatchdogSearchEditorListener(this));
        this.searchInput.setOnKeyListener(new WatchdogSearchKeyListener(this));
        setupTopbar(tab);
    }

    /**
     * Start bound for the startup group requests, parsed from a fixed string in the default time
     * zone; 0 if parsing fails.
     */
    private static long earliestTime() {
        long millis;

        millis = 0;
        try {
            millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2012-10-01 01:01:00").getTime();
        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * The current time plus one calendar day; Calendar.add carries over month and year ends, so on
     * the last day of a year the result falls in the next year.
     */
    private static long tomorrowMillis() {
        long currentTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTime);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        return cal.getTimeInMillis();
    }

    /**
     * Requests the unread count only for a logged-in user; the reply comes back to onResponse.
     */
    public final void refreshData() {
        boolean isLoggedIn = AccountManager.getInstance(this).isLoggedIn();
        if (isLoggedIn) {
            ListDataService.getInstance(this).loadUnreadCount(0L, this);
        }
    }

    @Override
    public void onResume() {
        // Each resume refreshes the unread count, reloads the inbox if it is the current tab, and
        // reloads the card section whenever it exists, updating the header only when the card tab
        // is showing.
        refreshData();
        if (this.currentTab == 1001 && this.listPanel != null) {
            this.listPanel.loadData(true);
        }
        if (this.listSection != null) {
            this.listSection.load();
            if (this.currentTab == 1002) {
                setHeaderCount(this.listSection.getItemCount());
            }
        }
        super.onResume();
    }

    @Override
    public final void onResponse(ProtocolHandlerBase response) {
        // Every request started with this activity as callback ends here, including the startup
        // group and favorites requests; only state 114 is acted on, and other successful replies
        // are ignored.
        if (response.isRequestOk()) {
            if (response.getState() == 114) {
                if (response.isResultOk()) {
                    UnreadMessageCountProtocol countResponse;

                    countResponse = (UnreadMessageCountProtocol) response;
                    // A count of zero or less hides the badge instead of showing 0.
                    if (countResponse.getCount() <= 0) {
                        this.messageCountText.setVisibility(View.GONE);
                    } else {
                        this.messageCountText.setVisibility(View.VISIBLE);
                        this.messageCountText.setText(String.valueOf(countResponse.getCount()));
                    }
                } else {
                    ToastUtil.show(this, response.getResultMessage(), 0);
                }
            }
        } else {
            // A failed request of any state, startup requests included, shows the generic failure
            // toast.
            ToastUtil.show(this, R.string.request_failed, 0);
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase response) {
        super.onRequestStart(response);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches that no child view consumed reach the detector here, and its result decides
        // whether the event counts as handled.
        return this.gestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A recognized gesture cancels the event for the child views
        if (this.gestureDetector.onTouchEvent(ev)) {
            ev.setAction(3);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These OnGestureListener callbacks do nothing: each returns false or has an empty body.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onDestroy() {
        // The contact helper's hint is hidden before teardown; the helper exists only if the
        // contact tab was opened or tab 1003 was the start tab.
        if (this.thirdTab != null) {
            this.thirdTab.hideHint();
        }
        super.onDestroy();
    }
}
