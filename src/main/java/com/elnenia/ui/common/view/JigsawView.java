/*
 * Plain FrameLayout with both standard constructors, so it can be built in code or inflated from
 * layouts.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 拼图（多张照片拼在一起）的容器视图。
 */
public class JigsawView extends FrameLayout {
	public JigsawView(Context context) {
		super(context);
	}

	public JigsawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
