/*
 * Stores one share text for each SharePlatform, plus a title and a single imageUrl shared by every
 * platform. setContent and getContent pick the field through matching switches, so adding a
 * platform needs a case in both.
 */
package com.elnenia.data.model;

import com.elnenia.base.lookup.SharePlatform;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

public final class ShareContent implements Serializable {

	/** 标题 */
	@Getter
	@Setter
	private String title;

	/** 短信分享内容 */
	private String smsContent;

	/** 彩信分享内容 */
	private String mmsContent;

	/** QQ分享内容 */
	private String qqContent;

	/** 新浪微博分享内容 */
	private String sinaContent;

	/** 人人分享内容 */
	private String renrenContent;

	/** 本应用分享内容 */
	private String zhimaContent;
	
	private String emailContent;
	
	private String weixinContent;

	@Getter
	@Setter
	private String imageUrl;// 各分享类型图片URL都取这个

	public void setContent(SharePlatform type/* 平台类型 */, String content) {
		switch (type) {
		case SMS:
			this.smsContent = content;
			break;
		case MMS:
			this.mmsContent = content;
			break;
		case QQ:
			this.qqContent = content;
			break;
		case SINA:
			this.sinaContent = content;
			break;
		case REN_REN:
			this.renrenContent = content;
			break;
		case ZHIMA:
			this.zhimaContent = content;
			break;
		case EMAIL:
			this.emailContent = content;
			break;
		case WEIXIN:
			this.weixinContent = content;
			break;
		default:
			// A SharePlatform constant with no case here throws UnsupportedOperationException
			// instead of being ignored.
			throw new UnsupportedOperationException("未实现 SharePlatformType type:" + type);
		}
	}

	public String getContent(SharePlatform type/* 平台类型 */) {
		// A platform whose text was never set reads as null; a constant with no case throws, as it
		// does in setContent.
		switch (type) {
		case SMS:
			return this.smsContent;
		case MMS:
			return this.mmsContent;
		case QQ:
			return this.qqContent;
		case SINA:
			return this.sinaContent;
		case REN_REN:
			return this.renrenContent;
		case ZHIMA:
			return this.zhimaContent;
		case EMAIL:
			return this.emailContent;
		case WEIXIN:
			return this.weixinContent;
		default:
			throw new UnsupportedOperationException("未实现 SharePlatformType type:" + type);
		}
	}

	@Override
	public String toString() {
		// Lists every field, showing unset ones as null.
		return "ShareContent [title=" + title + ", smsContent=" + smsContent + ", mmsContent=" + mmsContent + ", qqContent=" + qqContent
				+ ", sinaContent=" + sinaContent + ", renrenContent=" + renrenContent + ", zhimaContent=" + zhimaContent + ", emailContent="+emailContent  +",weixinContent:"+weixinContent
				+ ", imageUrl=" + imageUrl + "]";
	}

}
