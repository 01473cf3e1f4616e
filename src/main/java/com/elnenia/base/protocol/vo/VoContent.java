/*
 * Wraps a single content string, set through its only setter.
 */
package com.elnenia.base.protocol.vo;

/**
 * 意见反馈的请求体
 */
public class VoContent {
	private String content;

	public void setContent(String content) {
		this.content = content;
	}
}
