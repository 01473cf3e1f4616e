package com.elnenia.ui.usercenter.mycard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.protocol.GetUserHavingsProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceIntroductionProtocol;
import com.elnenia.base.protocol.VersionProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.base.util.SaveCallback;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.AppConfig;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.AppVersion;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.data.model.BundlingSpaceList;
import com.elnenia.data.model.SpaceEntry;
import com.elnenia.data.model.SpaceTemplate;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.UpdateDialog;
import com.elnenia.ui.common.view.ZmVpAdapter;
import com.elnenia.ui.image.CardLoader;
import com.elnenia.ui.image.ProgressDialog;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.retrieval.activity.RetrievalMainActivity;
import com.elnenia.ui.scancode.activity.ScanningActivity;
import com.elnenia.ui.setting.activity.SettingMainActivity;
import com.elnenia.ui.share.WeiXinShareHelper;
import com.elnenia.ui.share.ShareUtils;
import com.elnenia.ui.space.zmspace.activity.ActiveSpaceActivity;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;
import com.elnenia.ui.usercenter.watchdog.activity.WatchdogMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * activity展示 和 二维码名片 activity展示
 */
public class MyCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * None of these card views is assigned in onCreate. adjustCardLayout dereferences them, so
     * they must be set before it runs. cardMainView is touched on every call; the other views are
     * only touched when the user is logged in and skipCardLayout is false.
     */
    LinearLayout cardLayoutOne;
    LinearLayout qrCodeLayout;
    LinearLayout infoLayout;
    ImageView cardImageView;
    TextView cardTitleView;
    TextView cardTextOne;
    TextView cardTextTwo;
    ImageView cardMainView;
    ImageView cardIconOne;
    ImageView cardIconTwo;
    ImageView cardIconThree;
    RelativeLayout cardContainer;

    /**
     * currentPosition indexes both cards and pageViews. The share button and saveCardSnapshot read
     * it, so it must stay below cards.size().
     */
    BundlingSpace currentCard;
    int currentPosition = 0;

    /**
     * 是否已登陆
     */
    boolean isLoggedIn = false;

    /**
     * This value is cached here and refreshed in onCreate and onResume. adjustCardLayout ignores
     * it and queries NetworkStatus itself.
     */
    private boolean isNetworkOnline = false;

    private ViewPager cardPager;
    /**
     * list布局下ViewPager适配器
     */
    private ZmVpAdapter<SpaceEntry> cardAdapter;
    /**
     * MyCodeActivity初始ViewPager适配器
     */
    private ZmVpAdapter<SpaceEntry> placeholderAdapter;

    private LinearLayout scanLayout;
    private LinearLayout profileLayout;
    private LinearLayout searchLayout;
    private LinearLayout settingLayout;
    private LinearLayout watchdogLayout;
    private ImageView leftIconView;
    private ImageView centerIconView;
    private ImageView rightIconView;

    /**
     * pageCount is taken from the real-card adapter, not from the list, and becomes the number of
     * indicator dots.
     */
    int pageCount = 0;
    int pageIndex = 0;
    int selectedPage = 0;

    String qrCodeUrl = "http://image.vendor.example/qrcode/generated/mE/Xy/sR1h3wiT_95-ZXqMzcXnoEuXymE_";
    private View shareButton;
    private View loginButton;

    private TextView unreadCountView;
    ImageView[] indicatorDots;
    private View activeSpaceButton;
    private ConfirmDialog exitDialog;
    private UserInfo userInfo;
    /**
     * "Back to Login"后刷新卡片
     */
    public static boolean reloadPending = false;

    /**
     * 当前网络状态：0在线,1离线
     */
    private int lastNetState = -1;
    /**
     * 登陆状态：0已登陆,1未登陆
     */
    private int lastLoginState = -1;
    /**
     * startPosition is the page shown after a reload. onResume keeps the previous currentPosition
     * when login and network state are unchanged, and uses 0 otherwise.
     */
    private int startPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_code_main);

        // The flag is static, so a request left by an earlier instance is cleared here. This
        // screen already asks for its card list below.
        reloadPending = false;
        // pageViews must exist before loadCards or onResponse run, because both call
        // pageViews.clear() before installing an adapter.
        pageViews = new HashMap<Integer, View>();

        cardPager = (ViewPager) findViewById(R.id.my_code_pager);
        scanLayout = (LinearLayout) findViewById(R.id.scan_layout);
        profileLayout = (LinearLayout) findViewById(R.id.profile_layout);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        settingLayout = (LinearLayout) findViewById(R.id.setting_layout);
        watchdogLayout = (LinearLayout) findViewById(R.id.watchdog_layout);
        leftIconView = (ImageView) findViewById(R.id.left_icon);
        centerIconView = (ImageView) findViewById(R.id.center_icon);
        rightIconView = (ImageView) findViewById(R.id.right_icon);

        shareButton = findViewById(R.id.share_listener);
        loginButton = findViewById(R.id.left_btn);
        activeSpaceButton = findViewById(R.id.active_space);

        scanLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        watchdogLayout.setOnClickListener(this);

        shareButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        activeSpaceButton.setOnClickListener(this);

        if (isLoggedIn) {
            shareButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }

        unreadCountView = (TextView) findViewById(R.id.unread_browse_count);

        // These snapshots use 0 for logged in or online and 1 otherwise. onResume compares against
        // them to detect a change.
        isLoggedIn = AccountManager.getInstance(this).isLoggedIn();
        isNetworkOnline = NetworkStatus.isConnected();
        lastLoginState = isLoggedIn ? 0 : 1;
        lastNetState = isNetworkOnline ? 0 : 1;
        // The progress dialog opened by requestCardList is closed by the dismissProgress call at
        // the end of onResponse.
        requestCardList();// 请求所有空间

        // The prompt preference defaults to true. While it is on, an already downloaded package
        // takes precedence over asking the server for a newer version.
        if (PreferenceStore.getBoolean(this, PrefKey.ISPROMPT_UPDATE_VERSION, true)) {
            // The package is looked for at a fixed name in the app root directory. If it is
            // absent, only the remote check runs.
            File configFile = new File(FileUtils.getAppRootDir() + File.separator + "update.apk");
            if (configFile.exists()) {
                ConfirmDialog dlg = new ConfirmDialog(this);
                dlg.setTitle("更新版本");
                dlg.setMessage("最新版本已下载完成，请安装。");
                dlg.setNegativeButton("下次安装");
                dlg.setPositiveButton("立即安装");
                dlg.setListener(new InstallApkListener(MyCodeActivity.this, configFile));
                dlg.show();
            } else {
                AppConfig.getInstance(this).requestUpdateCheck(MyCodeActivity.this);
            }
        }

        // The exit dialog is built once and reused by onKeyDown every time back is pressed, so it
        // must exist before any key event.
        exitDialog = new ConfirmDialog(this);
        exitDialog.setTitle(R.string.dlgTitle);
        exitDialog.setMessage(R.string.dlgExitMessage);
        exitDialog.setPositiveButton(R.string.dlgOk);
        exitDialog.setNegativeButton(R.string.dlgCancel);
        exitDialog.setListener(new CodeActivityCloseListener(this));

        ((ZhimaApplication) getApplication()).activityId = this.activityId;
    }

    /**
     * Passing true always installs the placeholder set. Passing false does the same only when
     * offline or logged out; when online and logged in with false, the method changes nothing.
     */
    private void loadCards(boolean hideMsg) {
        // 未登录、离线或无数据时显示默认卡片
        if (hideMsg || !isNetworkOnline || !isLoggedIn) {
            // Page views of the previous adapter are dropped so positions are not matched to stale
            // views.
            pageViews.clear();
            cards = new ArrayList<SpaceEntry>();
            // i runs from 0 to 3 inclusive, giving four placeholder cards with kinds 7, 6, 5 and 8
            // in that order. The dot count passed to setupIndicators below must stay 4 to match.
            for (int i = 0; i <= 3; i++) {
                SpaceTemplate template = new SpaceTemplate();
                template.setImageUrl("http://image.vendor.example/qrcode/generated/mE/Xy/sR1h3wiT_95-ZXqMzcXnoEuXymE_" + i + ".png");
                if (i == 0) {
                    template.setSpaceKind(7);
                } else if (i == 1) {
                    template.setSpaceKind(6);
                } else if (i == 2) {
                    template.setSpaceKind(5);
                } else {
                    template.setSpaceKind(8);
                }
                SpaceEntry space = new SpaceEntry(template);
                cards.add(space);
            }

            // This replaces the adapter and the page listener together, so page changes are
            // reported by the placeholder listener, not the real-card one.
            placeholderAdapter = new CodePagerAdapter(MyCodeActivity.this, this, cards, 1, 100);
            cardPager.setAdapter(placeholderAdapter);
            cardPager.setOnPageChangeListener(placeholderPageListener);

            currentPosition = 0;
            setupIndicators(4, 0);
            return;
        }

    }

    /**
     * 加载空间
     */
    private void requestCardList() {
        // The dialog text comes from resources, and the request result arrives in onResponse.
        showProgress("", getString(R.string.login_out) + "...");
        DataManager.getInstance(this).requestIntroduction(this);
    }

    /**
     * setupIndicators rebuilds one dot per page, and the disabled dot marks the selected page.
     * primary must be in the range 0 to count-1; a count of 0 makes the final indexing throw.
     */
    private void setupIndicators(int count, int primary) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.indicator_layout);
        // All dots share this one 15x15 px params object, each with a 5 px left margin.
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(15, 15);
        margin.setMargins(5, 0, 0, 0);
        layout.removeAllViews();

        for (int p = 0; p < count; p++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(margin);
            dot.setBackgroundResource(R.drawable.cycle_dot);
            layout.addView(dot);
        }

        // The dots are read back in the order they were added, and each one's tag holds its page
        // position.
        indicatorDots = new ImageView[count];
        for (int p = 0; p < count; p++) {
            ImageView iv = (ImageView) layout.getChildAt(p);
            indicatorDots[p] = iv;
            indicatorDots[p].setEnabled(true);
            indicatorDots[p].setOnClickListener(this);
            indicatorDots[p].setTag(p);
        }

        currentIndicator = primary;
        // Only the primary dot starts disabled; every other dot was enabled in the loop above.
        indicatorDots[currentIndicator].setEnabled(false);
    }

    /**
     * selectIndicator disables the new dot before re-enabling the old one, then records the
     * position. If the position is out of range, the first line throws, the exception is only
     * printed, and nothing changes.
     */
    static void selectIndicator(MyCodeActivity activity, int position) {
        try {
            activity.indicatorDots[position].setEnabled(false);
            activity.indicatorDots[activity.currentIndicator].setEnabled(true);
            activity.currentIndicator = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This captures the page view stored under currentPosition, so the map entry for that page
     * must already be recorded.
     */
    static void saveCardSnapshot(MyCodeActivity activity, String fileName, SaveCallback callback) {
        BitmapUtils.saveViewAsImage(activity, fileName, activity.pageViews.get(activity.currentPosition),
                new ForwardingCodeCallback(activity, callback));
    }

    /**
     * The activity argument is not used. A name of "card" resolves to "card.png" under
     * FileUtils.getPicturePath.
     */
    static String getCardImagePath(MyCodeActivity activity, String name) {
        return FileUtils.getPicturePath(name + ".png");
    }

    /**
     * 按屏幕尺寸调整卡片布局
     */
    static void adjustCardLayout(MyCodeActivity activity, int screenSize, boolean skipCardLayout) {
        // The network is queried live here. When offline, only the main card view is resized, with
        // the same sizes as the online branch.
        if (NetworkStatus.isConnected()) {
            switch (screenSize) {
            // screenSize is matched exactly. This bucket alone also sets both text lines to 12 sp.
            case 480: {
                if (activity.isLoggedIn && !skipCardLayout) {
                    LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(330, 130);
                    LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(330, 330);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(310, 290);
                    activity.infoLayout.setLayoutParams(infoParams);
                    activity.qrCodeLayout.setLayoutParams(qrParams);
                    imageParams.setMargins(10, 10, 10, 30);
                    activity.cardImageView.setLayoutParams(imageParams);
                    activity.cardTextOne.setTextSize(12.0F);
                    activity.cardTextTwo.setTextSize(12.0F);
                }
                // The main view is resized on every online call, whether or not the inner layout
                // was changed.
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(330, 460);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            case 540: {
                if (activity.isLoggedIn && !skipCardLayout) {
                    LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(400, 160);
                    LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(400, 400);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(380, 360);
                    activity.infoLayout.setLayoutParams(infoParams);
                    activity.qrCodeLayout.setLayoutParams(qrParams);
                    imageParams.setMargins(10, 10, 10, 30);
                    activity.cardImageView.setLayoutParams(imageParams);
                }
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(400, 560);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            case 720:
            case 800:
            case 854:
            case 960: {
                if (activity.isLoggedIn && !skipCardLayout) {
                    LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(500, 200);
                    LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(500, 500);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(480, 450);
                    imageParams.setMargins(10, 10, 10, 40);
                    activity.infoLayout.setLayoutParams(infoParams);
                    activity.qrCodeLayout.setLayoutParams(qrParams);
                    activity.cardImageView.setLayoutParams(imageParams);
                }
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(500, 700);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            // Unlisted sizes take the 480 dimensions (main view 330x460 px) but keep the default
            // text size.
            default: {
                if (activity.isLoggedIn && !skipCardLayout) {
                    LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(330, 130);
                    LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(330, 330);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(310, 290);
                    activity.infoLayout.setLayoutParams(infoParams);
                    activity.qrCodeLayout.setLayoutParams(qrParams);
                    imageParams.setMargins(10, 10, 10, 30);
                    activity.cardImageView.setLayoutParams(imageParams);
                }
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(330, 460);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            }
        } else {
            // The offline branch mirrors the online buckets, for example 500x700 px for 720
            // through 960.
            switch (screenSize) {
            case 480: {
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(330, 460);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            case 540: {
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(400, 560);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            case 720:
            case 800:
            case 854:
            case 960: {
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(500, 700);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            default: {
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(330, 460);
                activity.cardMainView.setLayoutParams(mainParams);
                break;
            }
            }
        }
    }

    /**
     * currentIndicator is the index in indicatorDots of the disabled, selected dot.
     */
    int currentIndicator;
    /**
     * pageViews maps a page position to its view. It is cleared whenever a new adapter is
     * installed.
     */
    HashMap<Integer, View> pageViews;
    protected ProgressDialog loadingDialog;
    protected int pageState;
    /**
     * 名片缓存
     */
    ArrayList<SpaceEntry> cards;
    /**
     * listPageListener serves the server card set and placeholderPageListener serves the
     * placeholder set. Each is installed together with its adapter.
     */
    ViewPager.OnPageChangeListener listPageListener = new CodePageChangeListener(this);

    ViewPager.OnPageChangeListener placeholderPageListener = new CodePageSelectListener(this);

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        // The state tells which request this response belongs to. Data is read only when both the
        // request check and the result check pass.
        int state = protocol.getState();

        if (protocol.isRequestOk()) {
            if (state == 83) {
                // 拉取所有绑定空间成功
                if (protocol.isResultOk()) {
                    SpaceIntroductionProtocol sp = (SpaceIntroductionProtocol) protocol;
                    BundlingSpaceList bundleSpace = sp.getIntroduction();
                    if (bundleSpace != null) {
                        cards = (ArrayList<SpaceEntry>) bundleSpace.getSpaces();// 所有的空间
                        // An empty list, a null introduction or a failed result all fall back to
                        // placeholders. The pager therefore never gets zero pages, which
                        // setupIndicators could not handle.
                        if (cards.size() == 0)
                            loadCards(true);
                        else {
                            ArrayList<SpaceEntry> bundle = cards;

                            pageViews.clear();

                            // Page views of the previous set are cleared just above so they are
                            // not reused for the new cards.
                            cardAdapter = new MyCardPagerAdapter(MyCodeActivity.this, this, bundle, 1, 100, bundle);
                            pageCount = cardAdapter.getCount();
                            cardPager.setAdapter(cardAdapter);
                            cardPager.setOnPageChangeListener(listPageListener);
                            // startPosition must be below pageCount, because setupIndicators
                            // indexes the dot array with it.
                            if (startPosition >= pageCount) {
                                startPosition = pageCount - 1;
                            }
                            currentPosition = startPosition;
                            cardPager.setCurrentItem(startPosition);

                            setupIndicators(pageCount, startPosition);
                        }
                    } else {
                        loadCards(true);
                    }
                } else {
                    loadCards(true);
                }
            } else if (state == 1) {
                if (protocol.isResultOk())// 版本信息
                {
                    VersionProtocol versionProtocol = (VersionProtocol) protocol;
                    AppVersion ver = versionProtocol.getResult().getLatestVersion();
                    // The dialog appears when the version differs from the installed one, or when
                    // the server forces an update even if it does not differ.
                    if (AppConfig.getInstance(MyCodeActivity.this).isVersionChanged(ver) || versionProtocol.getResult().isMustUpdate()) {
                        final UpdateDialog updateDialog = new UpdateDialog(MyCodeActivity.this, scanLayout);

                        updateDialog.setCancelable(true);
                        updateDialog.setIcon(R.drawable.update_icon);
                        updateDialog.setTitle("发现新版本");
                        updateDialog.setNegativeButton("以后再说");
                        updateDialog.setPositiveButton("立即更新");
                        View view = View.inflate(MyCodeActivity.this, R.layout.app_version_update_dialog, null);
                        String appVersion = AppConfig.getInstance(MyCodeActivity.this).getVersionName();
                        String newAppVersion = ver.getVersionName();
                        String changeLog = ver.getChangeLog();

                        TextView tvAppVersion = (TextView) view.findViewById(R.id.TextView01);
                        TextView tvNewAppVersion = (TextView) view.findViewById(R.id.TextView02);
                        TextView tvChangeLog = (TextView) view.findViewById(R.id.TextView04);
                        LinearLayout layout = (LinearLayout) view.findViewById(R.id.view_log);
                        // A change log longer than 80 characters gets a box fixed at 150 dp high;
                        // shorter logs keep the layout's own height.
                        if (changeLog.length() > 80) {

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, BitmapUtils.dpToPx(MyCodeActivity.this, 150));
                            layout.setLayoutParams(param);
                        }
                        tvAppVersion.setText("当前版本：" + appVersion);
                        tvNewAppVersion.setText("最新版本：" + newAppVersion);
                        tvChangeLog.setText(changeLog);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.isPromptCheck);
                        checkBox.setOnCheckedChangeListener(new PromptSwitchListener(MyCodeActivity.this));
                        updateDialog.setContentView(view);
                        updateDialog.setListener(new UpdateDownloadListener(MyCodeActivity.this, ver));

                        updateDialog.show();
                    }
                }
            } else if (state == 3) {
                // 请求失败时关闭loading框
                if (!protocol.isResultOk()) {
                    // For state 3 the loading dialog is closed only when the result fails, and the
                    // field is nulled so it is not dismissed twice.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            } else if (state == 96)
            // 未读数量
            {
                if (protocol.isResultOk()) {
                    GetUserHavingsProtocol gup = (GetUserHavingsProtocol) protocol;
                    int count = gup.getHavings().getCount();
                    // A count above zero shows the badge with the number; zero or less hides it.
                    if (count > 0) {
                        unreadCountView.setText(count + "");
                        unreadCountView.setVisibility(View.VISIBLE);
                    } else {
                        unreadCountView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Any failed request closes the loading dialog, but only the card list request also
            // falls back to placeholders.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (state == 83) {
                // 拉取所有绑定的空间失败
                loadCards(true);
            }
        }
        // This runs for every response, success or failure, so the progress dialog from
        // requestCardList always closes.
        dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login and network state are re-read on every resume, because either can change on other
        // screens.
        isLoggedIn = AccountManager.getInstance(this).isLoggedIn();
        isNetworkOnline = NetworkStatus.isConnected();
        if (MyCodeActivity.reloadPending) {
            // For example, if the user is still logged in and online, startPosition takes
            // currentPosition and the reloaded pager reopens on the same card.
            if (lastLoginState == (isLoggedIn ? 0 : 1) && lastNetState == (isNetworkOnline ? 0 : 1)) {
                startPosition = currentPosition;// 刷新卡片后返回缓存
            } else {
                startPosition = 0;
                currentPosition = 0;
            }
            requestCardList();
            // The flag is cleared after the request, so one request from another screen causes
            // exactly one reload.
            MyCodeActivity.reloadPending = false;
        }
        // This runs on every resume while logged in, using the account's user id.
        if (isLoggedIn) {
            userInfo = AccountManager.getInstance(this).getAccount();
            ProfileCache.getInstance(this).requestHavings(userInfo.getUserId(), this);
            shareButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            unreadCountView.setVisibility(View.GONE);
        }
        // This block runs only when login or network state changed since the last snapshot.
        if (lastLoginState != (isLoggedIn ? 0 : 1) || lastNetState != (isNetworkOnline ? 0 : 1)) {
            // The inner check is true unless the user is both logged out and offline. Since
            // loadCards(false) only acts when offline or logged out, placeholders appear for
            // logged in and offline, or online and logged out.
            if ((isLoggedIn ? 0 : 1) != 1 || (isNetworkOnline ? 0 : 1) != 1) {
                loadCards(false);
            }
            // The snapshots are updated after the check, so this block fires once per change.
            currentPosition = 0;
            lastLoginState = isLoggedIn ? 0 : 1;
            lastNetState = isNetworkOnline ? 0 : 1;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_btn: {
            // 登录
            Intent intent = new Intent(this, LoginMainActivity.class);
            startActivity(intent);
        }
            break;
        case R.id.share_listener: {
            PopupActionSheet sheet = new PopupActionSheet(this);
            sheet.setMenuResource(R.menu.space_share);
            sheet.show(v);// 显示分享列表
            // currentPosition must be valid for cards, whether cards holds the placeholder set or
            // the server list.
            SpaceEntry spaceEntry = cards.get(currentPosition);
            BundlingSpace bundleSpace = spaceEntry.getSpace();// 可能为空
            String title;
            // The name falls back to the space introduction when no bundled space is attached.
            if (bundleSpace != null) {
                title = bundleSpace.getName();
            } else {
                title = spaceEntry.getSpaceIntroduction().getTargetZmid();
            }// 取标题值

            // The title is captured at click time, so the share text names the card shown when the
            // sheet opened.
            sheet.setOnItemClickListener(new FileSelectListener(MyCodeActivity.this, sheet, title));
        }
            break;
        case R.id.active_space: {
            // checkLoggedIn decides whether the activity opens; the extra's key and value are
            // passed as they stand.
            if (ActivityNavigator.checkLoggedIn(MyCodeActivity.this)) {
                Intent intent = new Intent(MyCodeActivity.this, ActiveSpaceActivity.class);
                intent.putExtra("shouping", "shouping");
                startActivity(intent);
            }
            break;
        }
        case R.id.search_layout:
            // 搜索
            Intent intentSearch = new Intent(this, RetrievalMainActivity.class);
            startActivity(intentSearch);
            break;
        case R.id.profile_layout: {
            // 用户详细信息
            MobclickAgent.onEvent(this, "myzhima_event");
            // With a cached profile, the user's own data screen opens. Without one, the card is
            // loaded only when online and the user id is non-zero; offline shows a toast instead.
            if (AccountManager.getInstance(this).isLoggedIn()) {
                if (ProfileCache.getInstance(this).getCurrentProfile() != null) {
                    Intent intent = new Intent(this, PersonalDataActivity.class);
                    intent.putExtra("userId", (ProfileCache.getInstance(this).getCurrentProfile() != null) ? ProfileCache.getInstance(this).getCurrentProfile().getUserId() : -1L);
                    intent.putExtra("isMyself", true);
                    intent.putExtra("isMyfriend", false);
                    startActivity(intent);
                }
                else {
                    if (NetworkStatus.isConnected()) {
                        CardLoader loader = new CardLoader(this);
                        if (AccountManager.getInstance(this).getUserId() != 0) {
                            loader.loadCard(AccountManager.getInstance(this).getUserId(), new UserInfoClickListener(this));
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), R.string.noWlan);
                    }
                }
            } else if (ActivityNavigator.checkLoggedIn(this)) {
                // This is reached only when the user is logged out and checkLoggedIn returns true.
                Intent intent = new Intent(this, PersonalDataActivity.class);
                startActivity(intent);
            }

        }
            break;
        case R.id.scan_layout: {
            // 扫描管理
            Intent scanIntent = new Intent(this, ScanningActivity.class);
            startActivity(scanIntent);
            MobclickAgent.onEvent(this, "scanning_event");
        }
            break;
        case R.id.watchdog_layout: {
            // 进入WatchdogMainActivity
            Intent pendingIntent = new Intent(MyCodeActivity.this, WatchdogMainActivity.class);
            pendingIntent.putExtra("activity_extra", 1001);
            startActivity(pendingIntent);
        }
            break;

        case R.id.setting_layout: {
            // 设置
            Intent settingIntent = new Intent(this, SettingMainActivity.class);
            startActivity(settingIntent);
            break;
        }

        }
        v.getId();
    }

    /**
     * 处理分享菜单项
     */
    static void handleShareItem(MyCodeActivity activity, ActionSheetItem item, int position, String imagePath,
            boolean saveSucceeded, String title) {
        // Every share item uses this text with the card title substituted for the format argument.
        String shareText = String.format(ZhimaApplication.getInstance().getString(R.string.my_code_share_text), title);
        // Ids that match no case do nothing.
        switch (item.getId()) {
        case R.id.share_weixin:
            WeiXinShareHelper.getInstance(activity).shareImage(activity, imagePath, true);
            break;
        case R.id.share_sina:
            ShareUtils.shareBySms(activity, shareText, imagePath);
            break;
        case R.id.share_qqweibo:
            ShareUtils.shareByEmail(activity, shareText, imagePath);
            break;
        case R.id.share_renren:
            ShareUtils.shareByOthers(activity, shareText, imagePath);
            break;
        case R.id.share_local:
            // This item only reports saveSucceeded, which was decided before this call, and picks
            // the success or failure toast.
            if (saveSucceeded) {
                ToastUtil.show(activity, activity.getString(R.string.savePictureOk));
                break;
            }
            ToastUtil.show(activity, activity.getString(R.string.save_failed));
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly. It opens the exit confirmation and returns true
        // to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }

        return (super.onKeyDown(keyCode, event));
    }

}
