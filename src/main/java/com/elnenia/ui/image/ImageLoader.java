/*
 * Loads remote images into ImageViews grouped by a page id (belongId), keeps bitmaps in a memory
 * cache and avoids duplicate downloads by mapped URL. displayImage maps the URL, shows the
 * placeholder and records an ImageHolder for the view under its belongId. It then returns a cached
 * bitmap or submits an ImageTask to the shared queue. DownloadHandler passes finished bitmaps to
 * deliverDownload, and results and errors are posted to MainHandler on the main looper.
 * resetBelong and switchCurrentBelong move between pages by cancelling work, repainting holders
 * and trimming the cache.
 */
package com.elnenia.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.base.file.FileCache;
import com.elnenia.base.log.Logger;
import com.elnenia.base.memory.CacheProvider;
import com.elnenia.base.memory.MemoryCache;
import com.elnenia.base.task.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;

public final class ImageLoader {
	private static ImageLoader instance = null;
	/**
	 * Shared by every loader instance; both display and download-only tasks go through it, and
	 * resetBelong cancels everything queued.
	 */
	static TaskExecutor taskQueue = new TaskExecutor(5);
	/**
	 * 是否暂停下载进程
	 */
	private volatile boolean paused = false;
	/**
	 * Holders keyed by belongId; each list has at most one holder per view, because displayImage
	 * reuses the one findHolder returns.
	 */
	private TreeMap<Long, ArrayList<ImageHolder>> viewHoldersByBelong = new TreeMap<Long, ArrayList<ImageHolder>>();
	/**
	 * Holders whose download was deferred while paused; switchCurrentBelong revisits them and
	 * removeBelongHolders drops them.
	 */
	private ArrayList<ImageHolder> pendingHolders = new ArrayList<ImageHolder>();
	/**
	 * Mapped URLs with a task in flight. A URL in this set is not submitted again until the result
	 * handler or onDownloadFailed removes it, or a belong change clears the set.
	 */
	HashSet<String> downloadingUrls = new HashSet<String>();
	private MemoryCache memoryCache = null;
	/**
	 * Only holders of currentBelongId receive finished downloads, and trimCache keeps the URLs of
	 * the current and previous ids.
	 */
	public long currentBelongId = 0;
	public long previousBelongId = 0;
	public DisplayCallback callback = null;
	FileCache keyResolver = FileCache.getInstance();
	Context context = null;

	public ImageLoader() {
		memoryCache = CacheProvider.getMemoryCache();
		context = ZhimaApplication.getContext();
	}

	/**
	 * Lazily creates the shared loader on the first call.
	 */
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;

	}

	/**
	 * Both handlers use the main looper, so listeners and view updates run on the UI thread.
	 */
	private Handler mainHandler = new MainHandler(this, Looper.getMainLooper());
	DownloadHandler resultHandler = new DownloadHandler(this, Looper.getMainLooper());
	static ExecutorService executor;

	/**
	 * 发送 显示Bitmap或者url消息
	 * 
	 * @param htmlTextView
	 * @param url
	 * @param bitmap
	 */
	private void sendResult(View htmlTextView, String url, Bitmap bitmap) {
		this.sendResult(htmlTextView, url, bitmap, null);
	}

	/**
	 * 发送 显示Bitmap或者url消息
	 * 
	 * @param htmlTextView
	 * @param url
	 * @param bitmap
	 */
	private void sendResult(View htmlTextView, String url, Bitmap bitmap, DisplayCallback listener) {
		// MainHandler treats code 1 as a display result.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = new DeliveryMessage(htmlTextView, url, bitmap, listener);
		mainHandler.sendMessage(msg);
	}

	/**
	 * An empty msg means success: code 2 makes MainHandler call onSuccess(url, key), and any other
	 * text is sent as code 3 to onFailure.
	 */
	void sendError(String url, String key, LoadListener listener, String msg) {
		ErrorMessage message = new ErrorMessage(url, key, listener);
		message.errorMessage = msg;
		Message handlerMessage = new Message();
		if (TextUtils.isEmpty(msg)) {
			handlerMessage.what = 2;
		} else {
			handlerMessage.what = 3;
		}
		handlerMessage.obj = message;
		mainHandler.sendMessage(handlerMessage);
	}

	public final void setCurrentBelongId(long id) {
		currentBelongId = id;
	}

	/**
	 * 获取统一为某个缩放尺寸的图片url
	 * 
	 * @param url
	 * @param mode
	 * @return
	 */
	public static String resolveUrl(String url, String mode) {
		return UrlMapper.getInstance().mapUrlWithWidth(url, mode);
	}

	/**
	 * 通过url构造本地缓存key
	 * 
	 * @param url
	 * @return
	 */
	public final String resolveLocalKey(String url, String mode) {
		// Applies the same mode mapping as loadImage, so the path matches the one reported to
		// onSuccess for that url and mode.
		url = UrlMapper.getInstance().mapUrlWithWidth(url, mode);
		return keyResolver.getCachedPath(url);
	}

	public final void loadImage(String imageUrl, String mode, LoadListener l) {
		// The mapped URL is both the key for skipping duplicates and the URL reported back to the
		// listener.
		imageUrl = UrlMapper.getInstance().mapUrlWithWidth(imageUrl, mode);
		downloadImage(imageUrl, l);
	}

	public final void loadImage(String url, LoadListener l) {
		downloadImage(url, l);
	}

	/**
	 * 仅下载保存文件
	 * 
	 * @param imageUrl
	 * @param l
	 */
	private void downloadImage(String imageUrl, LoadListener l) {
		// Empty input, or the text null in any case, is reported at once through onFailure.
		if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
			sendError(imageUrl, null, l, "image url is null");
			return;
		}
		Logger.getLogger("HttpImageLoader").debug("downloadImage:" + imageUrl);
		if (!TextUtils.isEmpty(imageUrl)) {
			// A URL that is already downloading is skipped and this listener is never called; only
			// the first request's listener gets the result.
			if (!downloadingUrls.contains(imageUrl)) {
				downloadingUrls.add(imageUrl);
				// Unlike the display path, the task is built with a third argument of true;
				// download-only tasks are answered with the cached file path.
				ImageTask task = new ImageTask(this, imageUrl, true);
				task.setLoadListener(l);
				taskQueue.submit(task);
			}
		}
	}

	/**
	 * 显示图片
	 */
	public final Bitmap displayImage(final String imageUrl, ImageView imageView, long belongId, int defaultDrawableId,
			String fcModeString) {
		// The target size comes from the layout params, so they must hold exact pixel sizes;
		// MATCH_PARENT (-1), WRAP_CONTENT (-2) or missing params throw IllegalArgumentException.
		ViewGroup.LayoutParams param = imageView.getLayoutParams();
		if (param == null || param.width == -2 || param.height == -2 || param.width == -1 || param.height == -1) {
			throw new IllegalArgumentException("ImageView \u672a\u6307\u5b9a\u5927\u5c0f\u6216getLayoutParams \u4e3anull");
		}
		int targetWidth = param.width;
		int targetHeight = param.height;
		return displayImage(imageUrl, imageView, false, targetWidth, targetHeight, belongId, defaultDrawableId, false,
				fcModeString);
	}

	/**
	 * 显示图片
	 */
	public final Bitmap displayImage(final String imageUrl, ImageView imageView, int targetWidth, int targetHeight,
			long belongId, int defaultDrawableId, long fcModeTargetWidth, long fcModeTargetHeight) {
		// Builds the resize mode from the fc sizes and leaves out any side that is zero or
		// negative. Example: 200 and 0 give 200xfc, 0 and 150 give x150fc, and 300 and 200 give
		// 300x200fc. When both are unset the mode is empty, which selects plain mapUrl.
		String fcModeString = "";
		if (fcModeTargetWidth <= 0 && fcModeTargetHeight <= 0) {
			fcModeString = "";
		} else if (fcModeTargetWidth <= 0) {
			fcModeString = "x" + fcModeTargetHeight;
			fcModeString += "fc";
		} else if (fcModeTargetHeight <= 0) {
			fcModeString = fcModeTargetWidth + "x";
			fcModeString += "fc";
		} else {
			fcModeString = fcModeTargetWidth + "x" + fcModeTargetHeight;
			fcModeString += "fc";
		}
		return displayImage(imageUrl, imageView, false, targetWidth, targetHeight, belongId, defaultDrawableId, false,
				fcModeString);
	}

	/**
	 * 显示图片
	 */
	public final Bitmap displayImage(final String imageUrl, ImageView imageView, long belongId, int defaultDrawableId,
			long fcModeTargetWidth, long fcModeTargetHeight) {
		// Uses the layout-param size rule of the first overload and builds the fc mode as in the
		// previous overload.
		ViewGroup.LayoutParams param = imageView.getLayoutParams();
		if (param == null || param.width == -2 || param.height == -2 || param.width == -1 || param.height == -1) {
			throw new IllegalArgumentException("ImageView \u672a\u6307\u5b9a\u5927\u5c0f\u6216getLayoutParams \u4e3anull");
		}
		int targetWidth = param.width;
		int targetHeight = param.height;
		String fcModeString = "";
		if (fcModeTargetWidth <= 0 && fcModeTargetHeight <= 0) {
			fcModeString = "";
		} else if (fcModeTargetWidth <= 0) {
			fcModeString = "x" + fcModeTargetHeight;
			fcModeString += "fc";
		} else if (fcModeTargetHeight <= 0) {
			fcModeString = fcModeTargetWidth + "x";
			fcModeString += "fc";
		} else {
			fcModeString = fcModeTargetWidth + "x" + fcModeTargetHeight;
			fcModeString += "fc";
		}
		return displayImage(imageUrl, imageView, false, targetWidth, targetHeight, belongId, defaultDrawableId, false,
				fcModeString);
	}

	/**
	 * 显示图片
	 */
	private Bitmap displayImage(String imageUrl, ImageView imageView, boolean asBackground, int targetWidth,
			int targetHeight, long belongId, int defaultDrawableId, boolean forceLoad, String fcModeString) {
		// Supplies no display callback.
		return displayImage(imageUrl, imageView, asBackground, targetWidth, targetHeight, belongId, defaultDrawableId,
				forceLoad, null, fcModeString);
	}

	/**
	 * 显示图片
	 */
	private synchronized Bitmap displayImage(String imageUrl, ImageView imageView, boolean asBackground,
			int targetWidth, int targetHeight, long belongId, int defaultDrawableId, boolean forceLoad,
			DisplayCallback l, String fcModeString) {

		// Checked before anything else, even when the URL is empty.
		if (targetWidth <= 0 || targetHeight <= 0) {
			throw new IllegalArgumentException("\u56fe\u7247\u5c3a\u5bf8\u65e0\u6548\u3002width:" + targetWidth + ",height:" + targetHeight);
		}

		Bitmap bitmap = null;
		// Empty input, the text null, or a literal pair of quotes all count as no image.
		if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)
				|| "\"\"".equalsIgnoreCase(imageUrl)) {
			if (defaultDrawableId != 0) {
				imageView.setImageResource(defaultDrawableId);
			} else {
				imageView.setImageBitmap(null);
			}
			// Blanking the holder's url stops a later download of its old URL from matching it in
			// deliverDownload, which compares urls with equals.
			ImageHolder oldHolder = findHolder(imageView, belongId);
			if (null != oldHolder) {
				oldHolder.url = "";
				oldHolder.view = imageView;
				oldHolder.width = targetWidth;
				oldHolder.height = targetHeight;
				oldHolder.belongId = belongId;
				oldHolder.placeholderRes = defaultDrawableId;
				oldHolder.asBackground = asBackground;
				oldHolder.listener = l;
				oldHolder.skipCache = forceLoad;
			}
			Logger.getLogger("HttpImageLoader").debug(belongId + ":imageUrl is null");
			return bitmap;
		}

		String curUrl = imageUrl;
		if (TextUtils.isEmpty(fcModeString)) {
			curUrl = UrlMapper.getInstance().mapUrl(curUrl);
		} else {
			curUrl = UrlMapper.getInstance().mapUrlWithWidth(curUrl, fcModeString);
		}

		if (curUrl != null && imageView != null) {
			// The placeholder is shown first so a reused view does not keep its previous image
			// while the new one loads.
			if (defaultDrawableId != 0) {
				imageView.setImageResource(defaultDrawableId);
			} else {
				imageView.setImageBitmap(null);
			}
			// A belongId of 0 skips caching, holder tracking and downloading; only an empty result
			// with null view, url and bitmap is posted, and null is returned.
			if (belongId == 0) {
				sendResult(imageView, null, null);
			} else {
				// 先尝试从内存加载
				bitmap = memoryCache.get(curUrl);
				// 找到当前view所属req内是否有对应的holder
				ImageHolder keyHolder = findHolder(imageView, belongId);
				if (keyHolder == null) {
					// 没有，则创建
					keyHolder = new ImageHolder(curUrl, imageView, targetWidth, targetHeight, belongId,
							defaultDrawableId);
					keyHolder.asBackground = asBackground;
					keyHolder.skipCache = forceLoad;
					// The put is needed when the list was just created; for an existing list it
					// stores the same object again.
					ArrayList<ImageHolder> list = viewHoldersByBelong.get(keyHolder.belongId);
					if (list == null) {
						list = new ArrayList<ImageHolder>();
					}
					list.add(keyHolder);
					viewHoldersByBelong.put(keyHolder.belongId, list);
				} else {
					// 有则,重置对象所指向的url对象
					keyHolder.belongId = belongId;
					keyHolder.placeholderRes = defaultDrawableId;
					keyHolder.url = curUrl;
					keyHolder.asBackground = asBackground;
					keyHolder.skipCache = forceLoad;
				}
				// A cached bitmap is used only when forceLoad is false; forceLoad always goes to
				// download.
				if (bitmap != null && !forceLoad) {
					sendResult(imageView, curUrl, bitmap);
					imageView.setImageBitmap(bitmap);
					Logger.getLogger("HttpImageLoader").debug(
							"belong id:" + belongId + ",(" + curUrl + ") in cache");
				} else {
					// While paused, the holder waits in pendingHolders and no task is submitted.
					if (paused) {
						pendingHolders.add(keyHolder);
					} else {
						if (!TextUtils.isEmpty(curUrl)) {
							if (!downloadingUrls.contains(curUrl)) {
								downloadingUrls.add(curUrl);
								// The task carries the holder's view and size; deliverDownload
								// paints the result once DownloadHandler receives the finished
								// task.
								ImageTask task = new ImageTask(this, curUrl);
								task.setDisplayCallback(l);
								task.setImageView(keyHolder.view);
								task.setWidth(keyHolder.width);
								task.setHeight(keyHolder.height);
								taskQueue.submit(task);
							}
						}
					}
					// Callers get null here even if a cached bitmap was found, because forceLoad
					// asked for a fresh download.
					bitmap = null;
				}
			}
		}
		return bitmap;
	}

	/**
	 * 下载失败时的处理
	 * 
	 * @param loader
	 * @param task
	 */
	static void onDownloadFailed(ImageLoader loader, ImageTask task) {
		// Removing the URL lets a later request submit it again.
		loader.downloadingUrls.remove(task.url);
		// Download-only failures reach the load listener; display failures post an empty result
		// with null view and bitmap.
		if (task.isDownloadOnly()) {
			loader.sendError(task.url, null, task.loadListener, task.getErrorMessage());
		} else {
			loader.sendResult((View) null, task.url, (Bitmap) null);
		}
	}

	/**
	 * deliver downloaded bitmap
	 * 
	 * @param task
	 */
	synchronized void deliverDownload(ImageTask task) {
		Bitmap bitmap = task.bitmap;
		String imageUrl = task.url;
		ImageView imageView = task.imageView;
		// Only holders of currentBelongId are searched, so a download that finishes after a page
		// switch finds none for the old page.
		ArrayList<ImageHolder> holders = viewHoldersByBelong.get(currentBelongId);
		boolean holderFound = false;
		if (holders != null) {
			holderFound = false;
			// Every holder whose url equals the task URL is painted, so several views that share
			// one image all get it.
			for (ImageHolder holder : holders) {
				if (holder.url.equals(imageUrl)) {
					if (!holder.asBackground) {
						holder.view.setImageBitmap(bitmap);
					} else {
						// Background holders get a BitmapDrawable built from the view's Resources.
						if (holder.view.getContext() != null && holder.view.getContext().getResources() != null) {
							BitmapDrawable d = new BitmapDrawable(holder.view.getContext().getResources(), bitmap);
							holder.view.setBackgroundDrawable(d);
						}
					}
					sendResult(holder.view, imageUrl, bitmap, task.displayCallback);
					// Cached under the mapped URL that displayImage looks up.
					memoryCache.put(imageUrl, bitmap);
					holderFound = true;
				}
			}
		}

		// Recycled when no holder took it, so neither the cache nor any view holds it; callers
		// must not use task.bitmap afterwards.
		if (!holderFound) {
			// 没有holder使用该图片，回收
			bitmap.recycle();
		}
	}

	/**
	 * Matches by view identity and returns the first holder in that belong's list, or null.
	 */
	private ImageHolder findHolder(ImageView v, long belongId) {
		ArrayList<ImageHolder> holders = viewHoldersByBelong.get(belongId);
		if (holders != null) {
			Logger.getLogger("HttpImageLoader").debug("ViewHolders count:" + holders.size());
			for (ImageHolder keyHolder : holders) {
				if (keyHolder.view == v) {
					return keyHolder;
				}
			}
		}
		return null;
	}

	/**
	 * 重新显示之前显示在imageview上的图片{@link ImageHolder}
	 * 
	 * @param holder
	 */
	private void redisplayHolder(ImageHolder holder) {
		// Passes an empty mode, so the stored, already mapped url goes through mapUrl; a non-null
		// result means the bitmap was cached, and it is set on the view again.
		Bitmap bitmap = displayImage(holder.url, holder.view, holder.asBackground, holder.width, holder.height,
				holder.belongId, holder.placeholderRes, holder.skipCache, "");
		if (bitmap != null) {
			if (holder.view != null) {
				holder.view.setImageBitmap(bitmap);
			}
		}
	}

	public final void releaseBelong(long belongId) {
		removeBelongHolders(belongId);
	}

	public final synchronized void trimCache() {
		// Keeps only the URLs used by holders of the current or previous belong. Example: with
		// current holders a and b, previous holder c and cached keys a, c and d, only d is
		// removed.
		ArrayList<String> keys = memoryCache.keys();
		HashSet<String> viewingUrls = new HashSet<String>();
		ArrayList<ImageHolder> holders = viewHoldersByBelong.get(currentBelongId);
		if (holders != null) {
			for (ImageHolder holder : holders) {
				viewingUrls.add(holder.url);
			}
		}
		holders = viewHoldersByBelong.get(previousBelongId);
		if (holders != null) {
			for (ImageHolder holder : holders) {
				viewingUrls.add(holder.url);
			}
		}
		for (String k : keys) {
			if (!viewingUrls.contains(k)) {
				memoryCache.remove(k);
			}
		}
	}

	private synchronized void removeBelongHolders(long belongId) {
		viewHoldersByBelong.remove(belongId);
		// Iterates backwards so that removing by index does not skip the next element.
		for (int i = pendingHolders.size() - 1; i >= 0; i--) {
			if (pendingHolders.get(i).belongId == belongId) {
				pendingHolders.remove(i);
			}
		}
		// The cache is trimmed only when the previous and current ids differ.
		if (previousBelongId != currentBelongId) {
			trimCache();
		}
	}

	/**
	 * 重置imageview对应的data对象下载状态 停滞其他阻塞的下载对象的渲染工作
	 * 
	 * @param dataBelongId
	 */
	public final synchronized void resetBelong(long dataBelongId) {
		// Stops the static executor if one was set.
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
		// Drops queued download results, then forgets in-flight URLs and cancels queued tasks, so
		// the next page's requests start fresh.
		resultHandler.cancelPendingMessages();
		downloadingUrls.clear();
		taskQueue.cancelAll();
		// When the id changes, views of the previous belong and pending views of the new one go
		// back to their placeholders, and previousBelongId becomes the new id.
		if (previousBelongId != dataBelongId) {
			ArrayList<ImageHolder> holders = viewHoldersByBelong.get(previousBelongId);
			if (holders != null) {
				for (int i = holders.size() - 1; i >= 0; i--) {
					ImageHolder holder = holders.get(i);
					holder.view.setImageResource(holder.placeholderRes);
				}
			}
			for (int i = pendingHolders.size() - 1; i >= 0; i--) {
				ImageHolder holder = pendingHolders.get(i);
				if (holder.belongId == dataBelongId) {
					holder.view.setImageResource(holder.placeholderRes);
				}
			}
			previousBelongId = dataBelongId;
		}
	}

	public final synchronized void switchCurrentBelong(long dataBelongId) {
		// Does nothing when the id is already current.
		if (currentBelongId != dataBelongId) {
			currentBelongId = dataBelongId;
			// Clearing the in-flight URLs lets the redisplay below submit again downloads that
			// were dropped or were still running for the old page.
			downloadingUrls.clear();
			ArrayList<ImageHolder> holders = viewHoldersByBelong.get(dataBelongId);
			if (holders != null) {
				// Repaints each holder of the new belong, either from the cache or through a fresh
				// request.
				for (int i = holders.size() - 1; i >= 0; i--) {
					ImageHolder holder = holders.get(i);
					redisplayHolder(holder);
				}
			}
			// Counting down from the starting size means holders that redisplayHolder adds again
			// while paused, which are appended at the end, are not visited twice.
			for (int i = pendingHolders.size() - 1; i >= 0; i--) {
				ImageHolder holder = pendingHolders.get(i);
				if (holder.belongId == dataBelongId) {
					redisplayHolder(holder);
				}
			}
			// After repainting, the cache is trimmed to the current and previous belongs and the
			// VM is asked to collect garbage.
			trimCache();
			System.gc();
		}
	}

}
