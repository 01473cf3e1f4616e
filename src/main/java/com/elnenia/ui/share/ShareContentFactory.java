/*
 * Builds a single text by joining the title in corner brackets, the body and the link, then stores
 * it per SharePlatform in a ShareContent together with the title and image. The overloads that
 * take model objects only choose which fields feed that builder, falling back to a secondary field
 * when the primary one is empty. The user or owner arguments are not read by any overload.
 */
package com.elnenia.ui.share;

import android.text.TextUtils;

import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.Product;
import com.elnenia.data.model.ShareContent;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.diary.activity.ShareDiary;

/**
 * 由空间、日记、商品或给定文字生成各平台的分享内容。短信、彩信、邮件、微信和站内分享用完整文字，
 * 新浪、腾讯微博和人人网限 140 字。
 */
public final class ShareContentFactory {

	/** 微博类平台的字数上限 */
	private static final int WEIBO_LIMIT = 140;

	private ShareContentFactory() {
	}

	/**
	 * 空间（名片、机构、情侣、个人、活动、商家等）
	 */
	public static ShareContent create(ZmObject obj) {
		// Each field falls back to a second getter when the first is empty: title to name,
		// description to subtitle, and website to the more-info address.
		String title = TextUtils.isEmpty(obj.getTitle()) ? obj.getName() : obj.getTitle();
		String desc = TextUtils.isEmpty(obj.getDescription()) ? obj.getSubtitle() : obj.getDescription();
		String link = TextUtils.isEmpty(obj.getWebsiteUrl()) ? obj.getObjectMoreUrl() : obj.getWebsiteUrl();
		return create(obj.getImageUrl(), title, desc, link);
	}

	/**
	 * 转发到站内时的空间
	 */
	public static ShareContent create(UserInfo user, ZmObject obj) {
		// The user is ignored, so the result is the same as create(obj).
		return create(obj);
	}

	/**
	 * 日记
	 */
	public static ShareContent create(UserInfo user, Diary diary) {
		// Diaries carry no link, so the text is only the title and the diary text.
		return create(diary.getImageUrl(), diary.getTitle(), diary.getText(), null);
	}

	/**
	 * 站内分享页（DiaryShareActivity）的内容
	 */
	public static ShareContent create(UserInfo user, ShareDiary diary) {
		return create(diary.getImage(), diary.getTitle(), diary.getText(),
				TextUtils.isEmpty(diary.getLink()) ? diary.getUrl() : diary.getLink());
	}

	/**
	 * 格子铺商品
	 */
	public static ShareContent create(UserInfo owner, Product product) {
		String text = product.getDescription();
		if (!TextUtils.isEmpty(product.getPrice())) {
			// The price goes in front of the description. For example, price "99" with a null
			// description gives "99 " followed by nothing.
			text = product.getPrice() + " " + (text == null ? "" : text);
		}
		return create(product.getImageUrl(), product.getName(), text, null);
	}

	/**
	 * 给定的图片、标题、正文和链接，均可为 null
	 */
	public static ShareContent create(String imagePath, String title, String text, String url) {
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(title)) {
			// No separator follows the title, so title "A", text "B" and url "u" give "「A」B u".
			sb.append("「").append(title).append("」");
		}
		if (!TextUtils.isEmpty(text)) {
			sb.append(text);
		}
		if (!TextUtils.isEmpty(url)) {
			// The space is added only when something comes before the link, so a link on its own
			// has no leading space.
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(url);
		}
		String full = sb.toString();
		// length counts UTF-16 units. A 200-unit text keeps its first 137 units plus "...", giving
		// exactly 140, while a 140-unit text is unchanged.
		String weibo = full.length() > WEIBO_LIMIT ? full.substring(0, WEIBO_LIMIT - 3) + "..." : full;

		ShareContent content = new ShareContent();
		content.setTitle(title);
		content.setImageUrl(imagePath);
		content.setContent(SharePlatform.SMS, full);
		content.setContent(SharePlatform.MMS, full);
		content.setContent(SharePlatform.EMAIL, full);
		content.setContent(SharePlatform.WEIXIN, full);
		content.setContent(SharePlatform.ZHIMA, full);
		content.setContent(SharePlatform.SINA, weibo);
		content.setContent(SharePlatform.QQ, weibo);
		content.setContent(SharePlatform.REN_REN, weibo);
		return content;
	}
}
