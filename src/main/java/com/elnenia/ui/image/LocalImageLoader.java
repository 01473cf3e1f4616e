package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenia.base.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片（相册缩略图）加载器：在后台线程解码文件，在主线程显示到 ImageView。
 * 与 ImageLoader 一样按页面（belongId）分组：页面暂停时丢弃未显示的结果，回到前台时重新显示。
 */
public final class LocalImageLoader {
	private static LocalImageLoader instance;

	public LocalLoadListener callback;
	private long currentBelongId;
	private final HashMap<Long, ArrayList<LoadRequest>> requestsByBelong = new HashMap<Long, ArrayList<LoadRequest>>();
	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	private final ExecutorService decoder = Executors.newSingleThreadExecutor();
	private final TaskHandler taskHandler = new TaskHandler(this, Looper.getMainLooper());
	private final ResultHandler resultHandler = new ResultHandler(this, Looper.getMainLooper());

	public static synchronized LocalImageLoader getInstance() {
		if (instance == null) {
			instance = new LocalImageLoader();
		}
		return instance;
	}

	/**
	 * Shows the local file in the view: the placeholder at once, the decoded picture when ready.
	 * The view's explicit layout size limits the decoded size; mode tells cached sizes apart.
	 */
	public void display(String path, ImageView view, long belongId, int placeholderRes, String mode) {
		if (placeholderRes != 0) {
			view.setImageResource(placeholderRes);
		} else {
			view.setImageBitmap(null);
		}
		if (path == null || path.length() == 0) {
			view.setTag(com.elnenia.R.id.imageloader2_request, null);
			return;
		}
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int width = lp != null && lp.width > 0 ? lp.width : 0;
		int height = lp != null && lp.height > 0 ? lp.height : 0;
		final LoadRequest req = new LoadRequest(path + "#" + mode, view, width, height, belongId, placeholderRes, null);
		view.setTag(com.elnenia.R.id.imageloader2_request, req);
		synchronized (this) {
			ArrayList<LoadRequest> list = requestsByBelong.get(belongId);
			if (list == null) {
				list = new ArrayList<LoadRequest>();
				requestsByBelong.put(belongId, list);
			}
			list.add(req);
		}
		Bitmap cached = bitmaps.get(req.path);
		if (cached != null) {
			req.bitmap = cached;
			handleLoad(this, req);
			return;
		}
		submit(req, path);
	}

	private void submit(final LoadRequest req, final String file) {
		decoder.submit(new Runnable() {
			@Override
			public void run() {
				req.bitmap = BitmapUtils.decodeSampledFile(file, req.width, req.height);
				Message msg = taskHandler.obtainMessage(1, req);
				taskHandler.sendMessage(msg);
			}
		});
	}

	/** On the main thread: shows a decoded request if its view still wants it and its page is current. */
	static void handleLoad(LocalImageLoader loader, LoadRequest req) {
		if (req.belongId != loader.currentBelongId
				|| req.imageView.getTag(com.elnenia.R.id.imageloader2_request) != req) {
			return;
		}
		loader.bitmaps.put(req.path, req.bitmap);
		req.imageView.setImageBitmap(req.bitmap);
		req.result = req.imageView;
		Message msg = loader.resultHandler.obtainMessage(1,
				new LoadMessage(req.imageView, req.path, req.bitmap, req.listener));
		loader.resultHandler.sendMessage(msg);
	}

	public void setCurrentBelongId(long belongId) {
		currentBelongId = belongId;
	}

	/** The page came back: its requests not yet shown are loaded again. */
	public synchronized void switchCurrentBelong(long belongId) {
		if (currentBelongId == belongId) {
			return;
		}
		currentBelongId = belongId;
		ArrayList<LoadRequest> list = requestsByBelong.get(belongId);
		if (list != null) {
			for (LoadRequest req : list) {
				if (req.result == null && req.imageView.getTag(com.elnenia.R.id.imageloader2_request) == req) {
					submit(req, req.path.substring(0, req.path.lastIndexOf('#')));
				}
			}
		}
	}

	/** The page paused: results not yet shown are dropped. */
	public synchronized void resetBelong(long belongId) {
		taskHandler.cancelAll();
		if (currentBelongId == belongId) {
			currentBelongId = 0;
		}
	}

	/** The page is gone: its requests and the pictures only they showed are released. */
	public synchronized void releaseBelong(long belongId) {
		ArrayList<LoadRequest> removed = requestsByBelong.remove(belongId);
		if (removed == null) {
			return;
		}
		Iterator<String> it = bitmaps.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			boolean used = false;
			for (ArrayList<LoadRequest> list : requestsByBelong.values()) {
				for (LoadRequest req : list) {
					if (req.path.equals(key)) {
						used = true;
					}
				}
			}
			if (!used) {
				it.remove();
			}
		}
	}
}
