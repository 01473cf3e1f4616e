/*
 * Static helpers for converting dp to pixels, reading the status bar height, hit-testing a point
 * against a view, and scaling, decoding and saving bitmaps. The file-decoding paths first read
 * only the image bounds, then pick a sample size with calculateSampleSize (a power of two, or a
 * multiple of eight), then decode as RGB_565. decodeSampledFile and decodeUriBitmap return null
 * instead of throwing when the source is missing or memory runs out. loadFittedBitmap also shrinks
 * its result to the cached screen size. saveViewAsImage hands a view to ViewSaveTask, which saves
 * it in the background.
 */
package com.elnenia.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.elnenia.base.log.Logger;
import com.elnenia.base.file.FileCache;
import com.elnenia.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for sizing, decoding and saving bitmaps. screenWidth and screenHeight are set when
 * the application starts, and again by loadFittedBitmap.
 */
public final class BitmapUtils {
    /**
     * Zero until assigned. While zero, loadFittedBitmap treats every non-empty image as oversized
     * and reads the display size.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static int dpToPx(Context context, float size) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, which gives 5.
        return ((int) ((context.getResources().getDisplayMetrics().density * size) + 0.5f));
    }

    // 通过反射读取系统状态栏高度，失败时返回0
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        try {
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            // The field holds a dimension resource ID. It is read as text and parsed, then
            // resolved to pixels for this context's resources.
            int resId = Integer.parseInt(cls.getField("status_bar_height").get(obj).toString());
            height = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    // flag为0返回左上角，为1返回右下角，其他值返回(0, 0)
    private static Point getViewLocation(View v, int flag) {
        Point p = null;
        int[] location = new int[2];
        v.getLocationInWindow(location);
        p = new Point(location[0], location[1]);
        if(flag != 0) {
            if(flag == 1) {
                int width = v.getWidth();
                int height = v.getHeight();
                p.x = p.x + width;
                p.y = p.y + height;
            } else {
                p = new Point(0, 0);
            }
        }
        return p;
    }

    /**
     * Both edges count as inside: for a view at (10, 20) of size 30×40, the point (40, 60) is
     * inside. The point must be in window coordinates, because the view corners come from
     * getLocationInWindow.
     */
    public static final boolean isPointInView(Point p, View iv) {

        Point lt = BitmapUtils.getViewLocation(iv, 0);
        Point rb = BitmapUtils.getViewLocation(iv, 1);

        if (p.x >= lt.x && p.x <= rb.x && p.y >= lt.y && p.y <= rb.y) {
            return true;
        }
        return false;
    }
    /**
     * Scales up as well as down: a 50×50 source with limits 200×100 gets factor 2 and becomes
     * 100×100.
     */
    public static Bitmap scaleBitmap(Bitmap iconbp, int maxWidth, int maxHeight) {
        int width = iconbp.getWidth();
        int height = iconbp.getHeight();
        // One factor for both sides keeps the aspect ratio within the limits: a 400×100 source with
        // limits 200×200 gets 0.5 and becomes 200×50.
        float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The last argument turns on filtering, which smooths the resampled pixels.
        return Bitmap.createBitmap(iconbp, 0, 0, width, height, matrix, true);
    }

    /**
     * maxWidth and maxHeight are in dp and are converted to pixels first, so 100 dp on a density-2
     * screen asks for 200 px.
     */
    public static final Bitmap loadScaledBitmap(Context context, String file, int maxWidth, int maxHeight) {
        return decodeSampledFile(file, dpToPx(context, maxWidth), dpToPx(context, maxHeight));
    }

    public static final Bitmap decodeSampledFile(String file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;

        // 压缩图像
        if (maxWidth > 0 && maxHeight > 0) {

            // 获取Image的原始宽度和高度
            options.inJustDecodeBounds = true;

            // With inJustDecodeBounds set, this call only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFile(file, options);

            // 计算缩放比
            options.inSampleSize = calculateSampleSize(options, Math.min(maxWidth, maxHeight), maxWidth * maxHeight);

        } else {
            // Without both limits, the image is decoded at a fixed quarter of its width and
            // height.
            options.inSampleSize = 4;

        }

        // 不需要预览
        options.inJustDecodeBounds = false;

        // 使用最省空间的位图图像编码
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        options.inInputShareable = true;
        options.inPurgeable = true;

        Logger.getLogger("GraphicUtils").debug(file + ":" + options.inSampleSize);

        Bitmap bitmap = null;

        File strm = new File(file);
        FileInputStream fin = null;
        try {
            // A missing file is logged and leaves fin null, so no decode happens and null is
            // returned.
            fin = new FileInputStream(strm);
        } catch (FileNotFoundException e) {
            Logger.getLogger("GraphicUtils").error(e.getMessage(), e);
        }

        if (fin != null) {
            try {
                bitmap = BitmapFactory.decodeStream(fin, null, options);
            } catch (OutOfMemoryError e) {
                bitmap = null;
                System.gc();
                Logger.getLogger("GraphicUtils").debug(e.getMessage());
            } finally {
                try {
                    // The stream is closed whether or not decoding succeeded.
                    fin.close();
                } catch (IOException e) {
                    Logger.getLogger("GraphicUtils").error(e.getMessage(), e);
                }
            }
        }

        // 如果没有返回图像，则调用GC
        if (bitmap == null) {
            System.gc();
        }

        return bitmap;
    }

    // 根据最小边长和最大像素数计算采样率，不大于8时取2的幂，否则取8的倍数
    private static int calculateSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        double w = options.outWidth;
        double h = options.outHeight;

        // lowerBound is the smallest factor that brings the pixel count under maxNumOfPixels. A
        // 4000×3000 image with a 1000×1000 limit gives ceil(sqrt(12)) = 4.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // upperBound is the largest factor that keeps the shorter side at least minSideLength. For
        // 4000×3000 with 1000 it is min(4, 3) = 3.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        int roundedSize;
        // When the pixel limit needs more shrinking than the side limit allows, the pixel limit
        // wins. In the example 3 < 4, so 4 is used.
        if (upperBound < lowerBound) {
            roundedSize = lowerBound;

        } else if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            roundedSize = 1;

        } else if (minSideLength == -1) {
            roundedSize = lowerBound;

        } else {
            // Here upperBound is used: a 4000×4000 image with limits 1000 and 2,000,000 pixels
            // gives lower 3 and upper 4, so 4.
            roundedSize = upperBound;
        }

        // Small sizes round up to a power of two (3 becomes 4, 5 becomes 8). Larger ones round up
        // to a multiple of 8, so 9 becomes 16 and 17 becomes 24.
        if (roundedSize <= 8) {
            int size = 1;

            while (size < roundedSize) {
                size <<= 1;
            }

            return size;

        } else {
            return (roundedSize + 7) / 8 * 8;
        }
    }

    public static final Bitmap decodeUriBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            // The URI path is first tried as a plain file path. If that decode gives null, the
            // content resolver opens the URI as a stream instead.
            String scheme = uri.getPath();
            BitmapFactory.Options opts = new BitmapFactory.Options();

            opts.inJustDecodeBounds = true;
            opts.inJustDecodeBounds = false;
            // The bounds flag ends up false, so both attempts load pixels directly at sample size
            // 2, half the width and half the height.
            int scale = 2;
            opts.inSampleSize = scale;

            bitmap = BitmapFactory.decodeFile(scheme, opts);
            if (bitmap == null) {
                InputStream in = context.getContentResolver().openInputStream(uri);
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a URI the resolver cannot open, yields null instead of
            // propagating.
            bitmap = null;
            Logger.getLogger("GraphicUtils").debug(e.getMessage());
        } catch (OutOfMemoryError e) {
            bitmap = null;
            System.gc();
            Logger.getLogger("GraphicUtils").debug(e.getMessage());
        }
        return bitmap;
    }

    /**
     * Returns true once compress finishes and the stream closes, whatever compress itself
     * returned. A path that cannot be opened, or a failed close, gives false.
     */
    public static boolean saveBitmapToFile(Bitmap mBitmap, Bitmap.CompressFormat compFmtFilePath, int quality, String path) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            mBitmap.compress(compFmtFilePath, quality, fos);

            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            Logger.getLogger("GraphicUtils").debug(e.getMessage());
        } catch (IOException e) {
            Logger.getLogger("GraphicUtils").debug(e.getMessage());
        }
        return false;
    }

    @Deprecated
    public static Bitmap loadFittedBitmap(Context context, String file) {
        Bitmap bitmap = null;

        // The file name is resolved through FileCache. A null path means nothing is decoded and
        // null is returned.
        String path = FileCache.getInstance().getCachedPath(file);

        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // 获取Image的原始宽度和高度
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);

            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int width = outWidth;
            int height = outHeight;

            // 由原始宽度和高度计算实际宽度和高度
            if (width > BitmapUtils.screenWidth || height > BitmapUtils.screenHeight) {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

                BitmapUtils.screenWidth = display.getWidth();
                BitmapUtils.screenHeight = display.getHeight();

                // The larger ratio wins so that both sides fit: a 2160×1920 image on a 1080×1920
                // screen gives max(2, 1) = 2 and a target of 1080×960.
                float rate = Math.max((float) width / BitmapUtils.screenWidth, (float) height / BitmapUtils.screenHeight);

                width = (int) (width / rate);
                height = (int) (height / rate);
            }

            // 计算缩放比
            options.inSampleSize = calculateSampleSize(options, Math.min(width, height), width * height);

            // 不需要预览
            options.inJustDecodeBounds = false;

            // 使用最省空间的位图图像编码
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            options.inInputShareable = true;
            options.inPurgeable = true;

            // When the image already fits, both bounds in calculateSampleSize are 1, so it decodes
            // at full size and no redraw follows.
            bitmap = BitmapFactory.decodeFile(path, options);

            // 修正图像大小
            if (bitmap != null && (width != outWidth || height != outHeight)) {
                // The sample size only shrinks coarsely, so the sampled bitmap is redrawn with
                // filtering into a new bitmap of exactly the target size. The sampled bitmap is
                // then recycled, and only the converted copy is returned.
                Bitmap converted = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(converted);
                Rect from = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect to = new Rect(0, 0, width, height);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);

                canvas.drawBitmap(bitmap, from, to, paint);

                bitmap.recycle();
                bitmap = converted;
            }
        }

        return bitmap;
    }

    /**
     * context must be a BaseActivity, or the cast throws. The call must run on the UI thread,
     * since AsyncTask.execute requires it, and the callback is invoked from that thread.
     */
    public static void saveViewAsImage(Context context, String fileName, View view, SaveCallback callback) {
        BaseActivity baseActivity = (BaseActivity) context;
        ViewSaveTask task = new ViewSaveTask(callback);
        task.execute(baseActivity, fileName, view);
    }

}
