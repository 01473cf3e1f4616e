/*
 * Holds a favorite's title, content and image URL, with the type and id of its target. The fields
 * can only be written, through setters.
 */
package com.elnenia.base.protocol.vo;

/**
 * 添加收藏的请求体
 */
public class VoFavorite {
	private String title;
	private String content;
	private int targetType;
	private long targetId;
	private String imageUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
