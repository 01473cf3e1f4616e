/*
 * Static builder that appends the author's nickname, then " 回复 " and the replied user when one is
 * present. A full-width colon follows when anything has been written, then the trimmed content
 * with emojis shown as images. appendUser skips users with no nickname and makes each name a
 * ClickableSpan that opens that user's card through CardLoader with the friend flag false.
 */
package com.elnenia.ui.image;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.VisitorMessage;

/**
 * 留言的显示文字：“留言人 回复 被回复人：内容”，两个人名可点击（打开其名片），内容中的表情显示为图片。
 */
public final class MessageSpanBuilder {
	private MessageSpanBuilder() {
	}

	public static SpannableString build(Context context, VisitorMessage message) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		appendUser(context, text, message.getCreatedUser());
		if (message.getRepliedUser() != null) {
			text.append(" 回复 ");
			appendUser(context, text, message.getRepliedUser());
		}
		// With no nicknames the text starts with the content and has no colon. With a null author
		// but a replied user, it starts " 回复 B：".
		if (text.length() > 0) {
			text.append("：");
		}
		// Null content becomes empty; trim removes surrounding whitespace before emoji parsing.
		String content = message.getContent() == null ? "" : message.getContent().trim();
		text.append(EmojiParser.getInstance(context).parse(content));
		return new SpannableString(text);
	}

	private static void appendUser(final Context context, SpannableStringBuilder text, final UserInfo user) {
		if (user == null || user.getNickname() == null) {
			return;
		}
		int start = text.length();
		text.append(user.getNickname());
		text.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// The user is captured at build time, so the span opens the card for the id held
				// then.
				new CardLoader(context).loadCard(user.getUserId(), false);
			}
		}, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
