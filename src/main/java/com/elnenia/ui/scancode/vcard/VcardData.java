/*
 * Serializable holder for one scan result, set through setResult before it is handed to the card
 * screen.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.b.l;

import java.io.Serializable;

/**
 * 扫描得到的原始结果，交给名片界面解析显示。
 */
public final class VcardData implements Serializable {

	private static final long serialVersionUID = 1L;

	private l result;

	public l getResult() {
		return result;
	}

	public void setResult(l result) {
		this.result = result;
	}
}
