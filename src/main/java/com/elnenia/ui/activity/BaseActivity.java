/*
 * Base for the app's screens. It binds each activity instance, for its whole lifetime, to an
 * app-wide registry, to the two image loaders and to the shared UpdateManager, and it offers one
 * reusable loading dialog. onCreate allocates an id and registers the activity. onResume and
 * onPause switch and reset the image loaders' current owner to that id, and onDestroy unregisters
 * the activity and releases the loaders' data for it. The progress methods all work through the
 * single progressDialog field, and the ApiConfig request callbacks are empty hooks for subclasses.
 */
package com.elnenia.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.IdGenerator;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.GetMyselfEvent;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.cache.UpdateManager;
import com.elnenia.ui.common.view.DialogFactory;
import com.elnenia.ui.common.view.LoadingDialog;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.LocalImageLoader;

/**
 * BaseActivity，所有要使用进度条、对云端发起请
 * 求的Activity继承此类，并实现onResponse和onRequestStart两个接口
 *
 */
public class BaseActivity extends FragmentActivity implements com.tencent.mm.sdk.openapi.f, ApiConfig {

    /**
     * The one dialog used by showProgress, dismissProgress and isProgressShowing; it is null until
     * first shown and again after each onPause.
     */
    private LoadingDialog progressDialog = null;

    /**
     * When false, onResume and onPause leave the image loaders' current owner alone, but onDestroy
     * still releases this activity's entries.
     */
    protected boolean reportEnabled = true;

    /**
     * Shared UpdateManager; this activity registers as its listener on every onResume.
     */
    protected UpdateManager dataManager;

    /**
     * Unique per instance. It is the key in the application's activities map and the id handed to
     * the image loaders' belong methods.
     */
    public long activityId = 0;

    protected long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KeyboardUtil.init(this);

        dataManager = UpdateManager.getInstance(this);

        // The id is assigned before registration and before the loaders see it, because every
        // later lifecycle step relies on this same value.
        activityId = IdGenerator.getInstance().nextId();
        ((ZhimaApplication) getApplication()).activities.put(activityId, this);
        LocalImageLoader.getInstance().setCurrentBelongId(activityId);
        ImageLoader.getInstance().setCurrentBelongId(activityId);

        // 需要时重新获取登录用户的个人信息
        if (PreferenceStore.getBoolean(this, PrefKey.IS_NEED_GET_MYSELF, false)) {
            // A profile request is sent only when the preference flag is set and an account is
            // logged in; if either is missing, nothing is requested.
            if (AccountManager.getInstance(this).isLoggedIn()) {
                ProfileCache.getInstance(ZhimaApplication.getAppContext()).requestCurrentProfile(new GetMyselfEvent());
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The left button's long press is wired on every start. Layouts without a topbar or button
        // only log this, and any exception is logged rather than thrown out of onStart.
        try {
            ZhimaTopbar topbar = getTopbar();

            if (topbar != null) {
                View leftButton = topbar.findViewById(R.id.ib_topbar_left);

                if (leftButton != null) {
                    leftButton.setOnLongClickListener(new TopbarLongClickListener(this));
                } else {
                    Logger.forTag("BaseActivity").info("Activity ZhimaTopbar leftButton is null");
                }
            } else {
                Logger.forTag("BaseActivity").info("Activity ZhimaTopbar is null");
            }
        } catch (Exception e) {
            Logger.forTag("BaseActivity").error(e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.a.a_2.b(this);
        // Re-registering on each resume makes the activity now in front the UpdateManager
        // listener.
        this.dataManager.setListener(this);
        if (reportEnabled) {
            LocalImageLoader.getInstance().switchCurrentBelong(activityId);
            ImageLoader.getInstance().switchCurrentBelong(activityId);
        }

    }

    @Override
    public void onPause() {
        com.umeng.a.a_2.a(this);
        // Dismissing and forgetting the dialog on pause keeps it from outliving the visible
        // screen; the next showProgress builds a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (reportEnabled) {
            LocalImageLoader.getInstance().resetBelong(activityId);
            ImageLoader.getInstance().resetBelong(activityId);
        }
        System.gc();

        // Applied on every pause, so leaving this screen uses the zm_in and zm_out animations.
        overridePendingTransition(R.anim.zm_in, R.anim.zm_out);

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Teardown mirrors onCreate: the registry entry and the image loaders' data for this
     * activityId are dropped before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        ((ZhimaApplication) getApplication()).activities.remove(activityId);
        dataManager.notifyAll(this);

        LocalImageLoader.getInstance().releaseBelong(activityId);
        ImageLoader.getInstance().releaseBelong(activityId);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    /**
     * Returning false reports context menu selections as unhandled; subclasses override this to
     * consume them.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Options menu selections are likewise left unhandled unless a subclass overrides this.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public final long getActivityId() {
        return activityId;
    }

    public final ZhimaTopbar getTopbar() {
        // Returns null when the layout has no view with id zm_topbar; a view of another class
        // under that id fails the cast.
        return (ZhimaTopbar) findViewById(R.id.zm_topbar);
    }

    public final void showProgressById(String title, int resId) {
        showProgress(title, getString(resId));
    }

    /**
     * Does nothing while a dialog is already showing, so a second call keeps the first title and
     * message.
     */
    public final void showProgress(String title, String message) {
        if (!isProgressShowing()) {
            progressDialog = DialogFactory.createProgressDialog(this, title,
                            message);
            progressDialog.setOnCancelListener(new ProgressCancelListener(this));
            progressDialog.show();
        }
    }

    /**
     * Hides the dialog but keeps the reference; isProgressShowing then returns false, and the next
     * showProgress replaces the dialog.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * 数据成功代理方法，子类继承后覆盖此方法
     */
    @Override
    public void onResponse(ProtocolHandlerBase protocol) {

    }

    /**
     * 开始请求数据代理方法，子类继承后覆盖此方法
     */
    @Override
    public void onRequestStart(ProtocolHandlerBase protocol) {

    }

    /**
     * 返回BaseActivity实例
     */
    public final BaseActivity getSelf() {
        return this;
    }

    //====================================微信分享==========================================
    /**
     * 微信请求类型
     */
    @Override
    public final void a() {
        Logger.forTag("BaseActivity").info("BaseActivity:onReq--\u8bf7\u6c42--------------------");
    }

    /**
     * 微信分享返回结果
     */
    @Override
    public final void a(com.tencent.mm.sdk.openapi.b_2 resp) {
        String msg = "\u53d1\u9001\u8fd4\u56de";
        // The a field's values 0, -2, -4 and anything else each select one of four fixed messages,
        // which is only logged. The initial value of msg is always overwritten by the switch.
        switch (resp.a) {
            case 0:
                msg = "\u53d1\u9001\u6210\u529f";
                break;
            case -2:
                msg = "\u53d1\u9001\u53d6\u6d88";
                break;
            case -4:
                msg = "\u53d1\u9001\u62d2\u7edd";
                break;
            default:
                msg = "\u53d1\u9001\u8fd4\u56de";
                break;
        }
        Logger.forTag("BaseActivity").info("BaseActivity:onResp:" + msg);
    }
}
