/*
 * AsyncTask that performs one protocol's HTTP request with HttpDownloader in the background. It is
 * its own HttpCallback, so download progress reaches onProgress and is forwarded to UpdateHandler
 * on the main looper. On completion it runs the protocol's response handling and notifies its
 * callback or the manager's listener.
 */
package com.elnenia.data.cache;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;

import com.elnenia.base.http.HttpCallback;
import com.elnenia.base.http.HttpDownloader;
import com.elnenia.base.http.HttpProgress;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;

public final class UpdateTask extends AsyncTask<ProtocolHandlerBase, Integer, ProtocolHandlerBase> implements HttpCallback {

	final UpdateManager manager;
	private ProtocolHandlerBase request = null;

	public UpdateTask(UpdateManager updManager) {
		this.manager = updManager;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final ProtocolHandlerBase doInBackground(final ProtocolHandlerBase... params) {
		return executeRequest(params);
	}

	@Override
	protected final void onPostExecute(final ProtocolHandlerBase result) {
		final ProtocolHandlerBase request = (ProtocolHandlerBase) result;
		if (request != null) {
			// Response handling runs only when the retry count is 0, and that count is also copied
			// into the priority; a state-67 result first clears the stored access token.
			final HttpRequest downloadRequest = request.getRequest();
			if (downloadRequest != null) {
				request.setPriority(downloadRequest.getRetryCount());
				if (downloadRequest.getRetryCount() == 0) {
					if (request.getState() == 67) {
						AccountManager.getInstance(manager.context).setAccessToken("");
					}
					request.handleResponse();
				}
			}
			// Cancelled requests skip notification but are still removed from the pool.
			if (!request.isCancelled()) {
				if (request.getCallback() != null) {
					request.getCallback().onResponse(request);
				} else {
					if (manager.listener != null) {
						manager.listener.onResponse(request);
					}
				}
			}
			manager.taskPool.remove(request);
		}
		super.onPostExecute(request);
	}


	private ProtocolHandlerBase executeRequest(final ProtocolHandlerBase... params) {
		// Only the first argument is processed.
		final ProtocolHandlerBase request = (ProtocolHandlerBase) params[0];
		try {
			final HttpDownloader httpClient = new HttpDownloader(
					manager.context);
			final HttpRequest clientRequest = request.getRequest();

			clientRequest.setCallback(this);
			httpClient.execute(clientRequest);
		} catch (Exception e) {
			Logger.getLogger("RequestService").error(e.getMessage(), e);
		}

		return request;
	}

	@Override
	public final void onProgress(final HttpProgress progress) {
		// The handler is created once, on the main looper, so handleMessage runs on the main
		// thread whatever thread reports progress; what 3 matches the case UpdateHandler handles.
		if(manager.handler==null)
			manager.handler = new UpdateHandler(manager, Looper.getMainLooper());
		final Message msg = manager.handler.obtainMessage(
				3, progress.getProgress(), 0);
		manager.handler.sendMessage(msg);
	}
}
