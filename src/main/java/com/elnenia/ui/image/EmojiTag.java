/*
 * One emoji code and its drawable resource id. getBitmap decodes the bitmap on first use and keeps
 * it for the panel, while getDrawable returns a freshly sized drawable on each call for text
 * spans.
 */
package com.elnenia.ui.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

/**
 * 一个表情：文字代码（如“[微笑]”）和它的图片。
 */
public class EmojiTag {
	private final Resources resources;
	private final String text;
	private final int drawableId;
	private Bitmap bitmap;

	EmojiTag(Resources resources, String text, int drawableId) {
		this.resources = resources;
		this.text = text;
		this.drawableId = drawableId;
	}

	public String getText() {
		return text;
	}

	public Bitmap getBitmap() {
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(resources, drawableId);
		}
		return bitmap;
	}

	public Drawable getDrawable() {
		Drawable drawable = resources.getDrawable(drawableId);
		// Bounds are set to the intrinsic size because an ImageSpan draws its drawable within its
		// bounds.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
