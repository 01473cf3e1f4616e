/*
 * Two kinds of item found in scanned text, each carrying the display name that is fixed in its
 * constant.
 */
package com.elnenia.ui.scancode.model;

/**
 * 扫描文字中找到的内容类型，带显示用的名称。
 */
public enum ScanCodeType {
	/** 电话号码 */
	TEL("电话号码"),
	/** 网址 */
	URI("网址");

	private final String text;

	ScanCodeType(String text) {
		this.text = text;
	}

	/** 显示名称 */
	public String getText() {
		return text;
	}
}
