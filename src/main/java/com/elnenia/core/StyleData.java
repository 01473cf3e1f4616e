package com.elnenia.core;

import android.content.Context;
import android.content.res.TypedArray;

import com.elnenia.R;

/**
 * 插件样式: 样式资源id, 以及从中读出的插件属性 (R.styleable.viewPluginAttrs).
 */
public final class StyleData {

	private final Context context;
	private int styleId = -1;
	private TypedArray typedArray = null;

	public StyleData(Context context) {
		this.context = context;
	}

	/**
	 * Reads the plugin attributes of the given style; the array read for an earlier style is
	 * recycled first.
	 */
	public final void setStyle(int styleId) {
		release();
		this.styleId = styleId;
		this.typedArray = context.obtainStyledAttributes(styleId, R.styleable.viewPluginAttrs);
	}

	/** -1 while no style is set */
	public final int getStyleId() {
		return styleId;
	}

	/** null while no style is set or after release */
	public final TypedArray getTypedArray() {
		return typedArray;
	}

	public final void release() {
		if (typedArray != null) {
			typedArray.recycle();
			typedArray = null;
		}
	}
}
