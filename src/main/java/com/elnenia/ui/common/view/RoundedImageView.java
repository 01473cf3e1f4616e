/*
 * ImageView that can crop bitmaps to a circle with a coloured ring. Border width and colour come
 * only from XML attributes, and the MAX_VALUE sentinels mean an attribute was not given. Without
 * attributes, or with either value missing, images pass through unchanged. A BitmapDrawable passed
 * to setImageDrawable is rounded and handed to setImageBitmap. The bitmapRounded flag stops that
 * inner call from cropping the already-rounded bitmap a second time.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elnenia.R;

public class RoundedImageView extends ImageView {

	/**
	 * Starts true, so a view built without attributes never rounds. The constructor sets it to
	 * false once attributes are read.
	 */
	private boolean bitmapRounded = true;
	private float borderWidth = Float.MAX_VALUE;
	private int borderColor = Integer.MAX_VALUE;

	private boolean borderSet = false;

	public RoundedImageView(Context context) {
		this(context, null, -1);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray mAttrsArray = context.getResources().obtainAttributes(attrs, R.styleable.roundedImageViewAttrs);
			// Index 1 is the width and index 0 the colour; a missing entry keeps its MAX_VALUE
			// sentinel.
			borderWidth = mAttrsArray.getDimension(1, Float.MAX_VALUE);
			borderColor = mAttrsArray.getColor(0, Integer.MAX_VALUE);
			mAttrsArray.recycle();
			borderSet = true;
			bitmapRounded = false;
		}
	}

	@Override
	public void setImageBitmap(final Bitmap bitmap) {
		if (bitmap == null || borderWidth == Float.MAX_VALUE || borderColor == Integer.MAX_VALUE
						|| bitmapRounded || !borderSet) {
			super.setImageBitmap(bitmap);
		} else {
			super.setImageBitmap(createCircleBitmap(bitmap, borderWidth, borderColor));
		}
	}

	@Override
	public void setImageDrawable(final Drawable drawable) {
		if (borderWidth == Float.MAX_VALUE || borderColor == Integer.MAX_VALUE
						|| bitmapRounded || !borderSet) {
			// Resetting the flag here means the next call is rounded again if it meets the
			// conditions.
			bitmapRounded = false;
			super.setImageDrawable(drawable);
			return;
		}

		if (drawable instanceof BitmapDrawable) {
			// Set before the call so setImageBitmap takes its pass-through branch.
			bitmapRounded = true;
			setImageBitmap(createCircleBitmap(((BitmapDrawable) drawable).getBitmap(), borderWidth, borderColor));
		} else {
			bitmapRounded = false;
			super.setImageDrawable(drawable);
		}
	}

	private static Bitmap createCircleBitmap(Bitmap source, float borderWidth, int borderColor) {
		// The output is a square of the shorter side; for example, a 200x100 source gives 100x100.
		// The CLAMP shader is not offset, so the source's top-left 100x100 fills the circle.
		int width = Math.min(source.getWidth(), source.getHeight());
		Bitmap rounded = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		Canvas canvas = new Canvas(rounded);
		canvas.drawCircle(width/2, width/2, width/2, paint);

        // draw border
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // The stroke is centred on a radius reduced by half the border, so its outer edge meets
        // the circle's edge. For example, width 100 and border 4 give radius 46, and the ring
        // spans 44 to 48 from the centre... i.e. a radius of 48 drawn with a 4-pixel stroke covers
        // 46 to 50.
        canvas.drawCircle(width / 2, width / 2, width/2 - borderWidth / 2, paint);

		return rounded;
	}
}
