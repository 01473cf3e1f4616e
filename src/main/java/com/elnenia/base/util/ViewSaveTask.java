/*
 * Saves a view as a PNG in the background. onPreExecute calls the callback's onStart.
 * doInBackground captures the view's drawing cache on the main thread, writes it to a picture path
 * and registers the file with the media store. onPostExecute reports the Boolean outcome to the
 * callback. The parameters must be passed in the order Context, String, View. When no picture path
 * is available, the context is kept in noPathContext so the missing-storage toast is shown from
 * the UI thread.
 */
package com.elnenia.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * A background task that saves a view as an image file.
 * <p/>
 * 将一个view保存为一个图片的后台任务
 * <p/>
 * 参数的类型定义为{@link Object}, 当参数真实类型为:
 * <ol>
 * <li>Context: 上下文环境</li>
 * <li>String: 要保存的图片的显示名字</li>
 * <li>View: 要保存为图片的View</li>
 * </ol>
 * 返回的结果为{@link Object}, 当返回的结果的真实类型为:
 * <ol>
 * <li>Boolean: 图片是否保存成功</li>
 * </ol>
 */
public final class ViewSaveTask extends AsyncTask<Object, Object, Object> {

    private SaveCallback callback;

    /** Set when no picture path could be made; the toast is shown on the UI thread. */
    private Context noPathContext = null;

    private ViewSaveTask() {
    }

    public ViewSaveTask(SaveCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();

        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        Context context = (Context) params[0];
        String filename = (String) params[1];
        final View view = (View) params[2];

        // View drawing is done on the main thread, so the capture is posted there and this worker
        // blocks on get() until it has run.
        FutureTask<Bitmap> capture = new FutureTask<Bitmap>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                view.buildDrawingCache();
                return view.getDrawingCache();
            }
        });
        new Handler(Looper.getMainLooper()).post(capture);
        Bitmap bitmap;
        try {
            bitmap = capture.get();
        } catch (InterruptedException e) {
            // Being interrupted while waiting reports failure without saving.
            return false;
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
        String picturePath = FileUtils.getPicturePath(filename + ".png");
        boolean bitmapToFileSuccess = false;
        if (picturePath != null) {
            // PNG is lossless, so the quality value of 70 has no effect on the output.
            bitmapToFileSuccess = BitmapUtils.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, 70, picturePath);
            if (bitmapToFileSuccess) {
                // Only a file that was written successfully is added to the media store, with the
                // file name passed for three of its text fields.
                MediaStoreHelper.insertImage(context.getContentResolver(), filename, filename, filename, FileUtils.getMimeType(picturePath), picturePath);
            }
        } else {
            noPathContext = context.getApplicationContext();
        }

        return bitmapToFileSuccess;
    }

    @Override
    protected void onPostExecute(Object object) {
        Boolean result = (Boolean) object;

        if (noPathContext != null) {
            ToastUtil.show(noPathContext, R.string.sd_card_missing, 0);
        }
        // The callback receives false both when writing failed and when no path was available; the
        // toast alone tells the two cases apart.
        this.callback.onResult(result);
        super.onPostExecute(result);
    }
}
