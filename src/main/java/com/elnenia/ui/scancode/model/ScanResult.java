/*
 * Immutable pair of a found kind and its text. The title and subtitle accessors return the same
 * values as getType and getText, so a list UI can bind them directly.
 */
package com.elnenia.ui.scancode.model;

/**
 * 扫描文字中找到的一项：类型（标题显示其名称）和找到的文字（副标题）。
 */
public final class ScanResult {

	private final ScanCodeType type;
	private final String text;

	public ScanResult(ScanCodeType type, String text) {
		this.type = type;
		this.text = text;
	}

	public ScanCodeType getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	/** 标题：类型，其 getText() 为类型名称 */
	public ScanCodeType getTitle() {
		// Returns the enum itself rather than a string, so callers need getText() on the result to
		// get the label.
		return type;
	}

	/** 副标题：找到的文字 */
	public String getSubtitle() {
		return text;
	}
}
