/*
 * Records one keyword match as start and end offsets, end exclusive, plus the click span placed
 * there.
 */
package com.elnenia.ui.image;

import android.text.style.ClickableSpan;

/**
 * 关键字在文本中的一处匹配范围及对应的点击span
 */
public final class SpanRange {
	public int start;
	public int end;
	public ClickableSpan span;

	final SpanHighlighter owner;

	public SpanRange(SpanHighlighter owner) {
		this.owner = owner;
	}
}
