/*
 * Lazily created singleton that pairs the code array and the drawable array by index. The emoji
 * panel reads the pairs through getEmojiList, and message text goes through parse, which puts an
 * image span on every code found.
 */
package com.elnenia.ui.image;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.elnenia.R;

import java.util.ArrayList;

/**
 * 表情表（R.array.face_symbol 的文字代码对应 R.array.face_drawables 的图片），
 * 给表情面板列出全部表情，并把文字中的表情代码换成图片。
 */
public class EmojiParser {
	private static EmojiParser instance;
	private final ArrayList<EmojiTag> emojiList = new ArrayList<EmojiTag>();

	private EmojiParser(Context context) {
		Resources res = context.getResources();
		String[] codes = res.getStringArray(R.array.face_symbol);
		TypedArray drawables = res.obtainTypedArray(R.array.face_drawables);
		// Stops at the shorter array, so extra entries in either one are ignored; 30 codes and 28
		// drawables give 28 emojis.
		for (int i = 0; i < codes.length && i < drawables.length(); i++) {
			emojiList.add(new EmojiTag(res, codes[i], drawables.getResourceId(i, 0)));
		}
		drawables.recycle();
	}

	public static synchronized EmojiParser getInstance(Context context) {
		if (instance == null) {
			// Built from the application context so the long-lived instance does not hold on to an
			// activity.
			instance = new EmojiParser(context.getApplicationContext());
		}
		return instance;
	}

	public ArrayList<EmojiTag> getEmojiList() {
		return emojiList;
	}

	/** The text with every emoji code shown as its image; null gives an empty text. */
	public SpannableString parse(String text) {
		SpannableString spannable = new SpannableString(text == null ? "" : text);
		String s = spannable.toString();
		// Each code is searched on its own, in list order, over the whole text. Example:
		// "a[smile]b[smile]" with a seven-character code gets spans at 1 to 8 and 9 to 16.
		for (EmojiTag tag : emojiList) {
			int from = 0;
			int at;
			while ((at = s.indexOf(tag.getText(), from)) >= 0) {
				// Each occurrence gets a new Drawable from getDrawable rather than a shared one.
				spannable.setSpan(new ImageSpan(tag.getDrawable(), ImageSpan.ALIGN_BOTTOM), at,
						at + tag.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Searching resumes after the match, which keeps the loop finite and skips
				// overlapping repeats of the same code.
				from = at + tag.getText().length();
			}
		}
		return spannable;
	}
}
