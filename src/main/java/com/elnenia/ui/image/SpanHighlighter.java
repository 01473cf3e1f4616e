/*
 * Builds a SpannableString in which each non-overlapping occurrence of a keyword is clickable and
 * colored, and also bold when asked. highlight collects one SpanRange per match into a fresh
 * helper, then applySpans lays the spans over the text. Each range gets its own wrapper around the
 * caller's ClickableSpan, because setting one span object again in a Spannable moves it rather
 * than adding a second copy.
 */
package com.elnenia.ui.image;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.elnenia.R;

import java.util.ArrayList;

/**
 * 处理一个SpannableString的辅助类，负责将指定的文本加上超链
 * 
 */
public final class SpanHighlighter {
	ArrayList<SpanRange> ranges;

	public SpanHighlighter()
	{
		ranges = new ArrayList<SpanRange>();
	}

	/**
	 * 将原始字符串中的指定字符串打上超链的描边
	 */
	private SpannableString applySpans(Context ctx, String text, int keywordColor,
			boolean bold) {
		SpannableString spannable = new SpannableString(text);
		for (SpanRange range : ranges) {
			// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match out of the span.
			spannable.setSpan(range.span, range.start, range.end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (bold) {
				StyleSpan boldSS = new StyleSpan(Typeface.BOLD);
				spannable.setSpan(boldSS, range.start, range.end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// -1 selects the color resource as the default; any other value is used as an ARGB
			// color, so opaque white, which is -1 as an int, also picks the resource color.
			if (keywordColor == -1) {
				spannable.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.couples_cardview_bg_color)),
						range.start, range.end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spannable.setSpan(new ForegroundColorSpan(keywordColor),
						range.start, range.end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}

	private static ClickableSpan linkFor(final ClickableSpan target) {
		return new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				target.onClick(widget);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				target.updateDrawState(ds);
			}
		};
	}

	/**
	 * 将一个字符串的特定内容设为link
	 * @return 处理后的SpannableString
	 */
	public static SpannableString highlight(Context ctx, String text,
			String keywords, int keywordColor, boolean bold, ClickableSpan defaultLinkSpan) {
		// With no keyword or no link span the text comes back unstyled.
		if (TextUtils.isEmpty(keywords) || defaultLinkSpan == null) {
			return new SpannableString(text);
		}
		SpanHighlighter helper = new SpanHighlighter();
		// 遍历一遍，获取所有指定string的位置
		int len = keywords.length();
		int i = text.indexOf(keywords, 0);
		while (i >= 0) {
			SpanRange range = new SpanRange(helper);
			range.start = i;
			range.end = i + len;
			range.span = linkFor(defaultLinkSpan);
			helper.ranges.add(range);
			// Searching on from the end of the match keeps ranges apart: in "aaaa" the keyword
			// "aa" matches at 0 and 2, not at 1.
			i = text.indexOf(keywords, i + len);
		}
		return helper.applySpans(ctx, text, keywordColor, bold);
	}
}
