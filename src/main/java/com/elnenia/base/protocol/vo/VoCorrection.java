/*
 * Holds correction text with the id, type and name of the item it is about, filled only through
 * setters.
 */
package com.elnenia.base.protocol.vo;

/**
 * 纠错反馈的请求体
 */
public class VoCorrection {
	private String content;
	private long targetId;
	private int targetType;
	private String targetName;

	public void setContent(String content) {
		this.content = content;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
}
