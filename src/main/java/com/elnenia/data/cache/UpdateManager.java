/*
 * Singleton that runs protocols through UpdateTask and tracks them in a TaskPool. Start and
 * response events go to each protocol's own callback or, when it has none, to the shared listener.
 * startUpdate sets up an APK download. UpdateHandler later reads the activity, dialog and
 * downloader that startUpdate stores, so these must be set before the task starts.
 */
package com.elnenia.data.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.NoopProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.task.ProtocolObserver;
import com.elnenia.base.task.TaskPool;
import com.elnenia.ui.image.UpdateProgressDialog;

public final class UpdateManager {

	Context context;
	TaskPool taskPool;

	ApiConfig listener;
	
	UpdateProgressDialog dialog;
	Activity activity;
	HttpRequest downloader = null;
	Handler handler;

	private static UpdateManager instance = null;

	/**
	 * Uses the application context; the argument is ignored.
	 */
	public static UpdateManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}

	public static void resetInstance() {
	}

	private UpdateManager() {
		context = ZhimaApplication.getAppContext();
		taskPool = new TaskPool(5);
	}

	public final void setListener(ApiConfig listener) {
		this.listener = listener;
	}

	/**
	 * Cancelled protocols are neither pooled nor run; a protocol's own callback takes precedence
	 * over listener, and onRequestStart fires before the task is executed.
	 */
	public final void submitRequest(final ProtocolHandlerBase protocol) {
		if (!protocol.isCancelled()) {
			taskPool.add(protocol);
			if (protocol.getCallback() != null) {
				protocol.getCallback().onRequestStart(protocol);
			} else if (listener != null) {
				listener.onRequestStart(protocol);
			}
			new UpdateTask(this).execute(protocol);
		}
	}

	/**
	 * The response goes to the callback, else to listener, and only then does the task leave the
	 * pool.
	 */
	public final void dispatchResult(final ProtocolHandlerBase task) {
		if (task.getCallback() != null) {
			task.getCallback().onResponse(task);
		} else {
			if (listener != null)
				listener.onResponse(task);
		}
		taskPool.remove(task);
	}
	
	public final void startUpdate(Activity activity, UpdateProgressDialog dialog, final String fileUrl, ApiConfig callback) {
		this.activity = activity;
		this.dialog = dialog;
		// An empty or null URL starts nothing but leaves activity and dialog set.
		if (!TextUtils.isEmpty(fileUrl)) {
			final ProtocolHandlerBase request = new NoopProtocol(
				context, callback);
			downloader = new HttpRequest(fileUrl);
			Logger.getLogger("RequestService").info(
					"down file<" + fileUrl + ">");
			// This temporary name is the path UpdateHandler later strips ".tmp" from.
			downloader.setDirectory(FileUtils.getAppRootDir() + "update.apk" + ".tmp");
			downloader.setMethod(HttpMethod.DOWNLOAD);
			request.setRequest(downloader);
			// 3 is also the message code of the download progress
			request.setStateToError(3);
			
			new UpdateTask(this).execute(request);
		}
	}

	/**
	 * Casts each pooled task to ProtocolHandlerBase and calls detachCallback with callback on it.
	 */
	public final void notifyAll(final ApiConfig callback) {
		for (ProtocolObserver observer : taskPool.getTasks()) {
			((ProtocolHandlerBase) observer).detachCallback(callback);
		}
	}

	/**
	 * Shuts the pool down before clearing it; System.gc only asks the runtime to collect.
	 */
	public final void release() {
		cancelTasks();
		taskPool.clear();
		System.gc();
	}

	public final void cancelTasks() {
		if (taskPool != null) {
			taskPool.shutdown();
		}
	}
}
