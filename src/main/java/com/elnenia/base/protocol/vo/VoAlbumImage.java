/*
 * Holds an album image's name and description, which can only be written, through setters.
 */
package com.elnenia.base.protocol.vo;

/**
 * 空间图片的描述（放在data请求头中）
 */
public class VoAlbumImage {
	private String name;
	private String description;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
