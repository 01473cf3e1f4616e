/*
 * Loads one url for ImageLoader on a worker thread and records the outcome in the task's own
 * bitmap and error fields. It asks loader.keyResolver for a cached file, downloads and caches the
 * bytes through fetch when there is none, and decodes unless downloadOnly is set. The whole task
 * object then becomes the message obj for loader.resultHandler with what 1, or is passed to
 * ImageLoader.onDownloadFailed.
 */
package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.elnenia.base.util.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageLoader 的下载任务：在线程池中把 url 下载到文件缓存（已缓存则不再下载），
 * 仅下载时到此为止，否则按 width/height 解码成 Bitmap。结果交给 ImageLoader 的 resultHandler
 * （主线程），失败交给 ImageLoader.onDownloadFailed。
 */
public final class ImageTask implements Runnable {
	private final ImageLoader loader;
	private final boolean downloadOnly;
	public String url;
	public ImageView imageView;
	public int width;
	public int height;
	public LoadListener loadListener;
	public DisplayCallback displayCallback;
	public Bitmap bitmap;
	public String error;

	public ImageTask(ImageLoader loader, String url) {
		this(loader, url, false);
	}

	public ImageTask(ImageLoader loader, String url, boolean downloadOnly) {
		this.loader = loader;
		this.url = url;
		this.downloadOnly = downloadOnly;
	}

	public void setLoadListener(LoadListener listener) {
		this.loadListener = listener;
	}

	public void setDisplayCallback(DisplayCallback callback) {
		this.displayCallback = callback;
	}

	public void setImageView(ImageView view) {
		this.imageView = view;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean isDownloadOnly() {
		return downloadOnly;
	}

	public String getErrorMessage() {
		return error;
	}

	@Override
	public void run() {
		try {
			// A null path means not cached; after saving, the path is looked up again so decoding
			// can sample from the file.
			String path = loader.keyResolver.getCachedPath(url);
			byte[] data = null;
			if (path == null) {
				data = fetch(url);
				loader.keyResolver.saveToCache(url, data);
				path = loader.keyResolver.getCachedPath(url);
			}
			if (!downloadOnly) {
				// If the cache still yields no path, the downloaded bytes are decoded directly,
				// without sampling to width and height.
				bitmap = path != null ? BitmapUtils.decodeSampledFile(path, width, height)
						: BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap == null) {
					error = "cannot decode " + url;
				}
			}
		} catch (Exception e) {
			// Any exception, including a non-200 response from fetch, becomes the error text,
			// using the message when present and toString otherwise.
			error = e.getMessage() != null ? e.getMessage() : e.toString();
		}
		// error alone decides the route; a downloadOnly task with no error reaches resultHandler
		// with bitmap still null.
		if (error != null) {
			ImageLoader.onDownloadFailed(loader, this);
		} else {
			loader.resultHandler.sendMessage(loader.resultHandler.obtainMessage(1, this));
		}
	}

	private static byte[] fetch(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Timeouts are in milliseconds: 15 s to connect and 30 s between reads.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// Reads 8 KB at a time until the stream has no more bytes; the whole body is held in
			// memory.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
