/*
 * Holds a contact's title, phone and image URL, with the type and id of the target it points to,
 * set through setters only.
 */
package com.elnenia.base.protocol.vo;

/**
 * 添加联系人的请求体
 */
public class VoContact {
	private String title;
	private String telephone;
	private int targetType;
	private long targetId;
	private String imageUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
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
