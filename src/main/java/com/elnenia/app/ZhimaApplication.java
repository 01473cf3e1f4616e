/*
 * Keeps the application object and its context in static fields, which are set at the very start
 * of onCreate, then records the screen size and starts the device-info report and the dictionary
 * update check. Open activities are kept in the public activities map, keyed by id. finishActivity
 * closes one of them, and exit closes all of them and kills the process. releaseResources empties
 * each data cache; exit never calls it, so callers that want the caches released must call it
 * themselves.
 */
package com.elnenia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.base.protocol.DictUpdateProtocol;
import com.elnenia.data.cache.AppConfig;
import com.elnenia.data.cache.DictUpdateCallback;
import com.elnenia.data.cache.CalendarManager;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.ClearCacheListener;
import com.elnenia.data.cache.CommentCache;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.cache.ReplyCache;
import com.elnenia.data.cache.ShareManager;
import com.elnenia.data.cache.TabService;
import com.elnenia.data.cache.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用对象：保存全局上下文，登记打开的Activity，退出时释放缓存
 */
public class ZhimaApplication extends Application {

	/**
	 * Null until onCreate runs; exit checks for this before it touches activities or running.
	 */
	private static ZhimaApplication instance = null;

	private static Context context = null;

	/**
	 * 打开的Activity，键为BaseActivity.activityId
	 */
	public Map<Long, Activity> activities = new HashMap<Long, Activity>();

	/**
	 * 首页(MyCodeActivity)的activityId
	 */
	public long activityId = 0;

	/**
	 * 应用是否在运行，退出时置为false
	 */
	public boolean running = true;

	@Override
	public void onCreate() {
		// 静态的实例和上下文要最先设置，缓存单例和静态查找表在类初始化时就会读取getContext()
		instance = this;
		context = getApplicationContext();
		super.onCreate();
		// 屏幕尺寸，全屏图片按它加载
		BitmapUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
		BitmapUtils.screenHeight = getResources().getDisplayMetrics().heightPixels;
		// 启动时向服务器报告设备信息
		AppConfig.getInstance(this).requestDeviceInfo(new ClearCacheListener());
		// 检查字典更新，成功后同步空间类别、城市和明星职业
		new DictUpdateProtocol(this, new DictUpdateCallback(this)).request();
	}

	public static ZhimaApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return context;
	}

	public static Context getAppContext() {
		return context;
	}

	/**
	 * 关闭登记的Activity
	 * 
	 * @param activityId 要关闭的Activity的id
	 */
	public void finishActivity(long activityId) {
		// remove returns null for an id that was never registered or was already removed, so
		// repeated or unknown ids do nothing.
		Activity activity = activities.remove(activityId);
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * 释放各缓存
	 */
	public void releaseResources() {
		// Only empties caches; it neither finishes activities nor ends the process.
		DataManager.getInstance(this).resetCaches();
		ProfileCache.getInstance(this).destroy();
		DiaryManager.getInstance(this).release();
		CategoryCache.getInstance(this).release();
		CommentCache.getInstance(this).release();
		ReplyCache.getInstance(this).release();
		ShareManager.getInstance(this).release();
		RegionService.getInstance(this).clearRegions();
		TabService.getInstance(this).releaseTabs();
		CalendarManager.getInstance(this).release();
		UpdateManager.getInstance(this).release();
		AccountManager.release();
	}

	/**
	 * 退出应用：关闭所有登记的Activity并结束进程
	 * 
	 * @param context 上下文对象
	 */
	public static void exit(Context context) {
		if (instance != null) {
			instance.running = false;
			// Walks a copy of the values, so changes to the map during the loop cannot break the
			// iteration.
			for (Activity activity : new ArrayList<Activity>(instance.activities.values())) {
				// Skips null entries and activities that are already finishing, so finish is not
				// called on them again.
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
			}
			instance.activities.clear();
		}
		// Runs even when instance is null; nothing after this call executes.
		Process.killProcess(Process.myPid());
	}

	/**
	 * 标题栏左按钮长按（代码中没有说明它做什么，见README）
	 */
	public void handleTopbarLongClick() {
	}

	/**
	 * 标题栏左按钮长按之后（同上）
	 */
	public void afterTopbarLongClick() {
	}
}
