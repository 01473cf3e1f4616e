/*
 * Process-wide holder for the card waiting to be shown. A caller submits the data and the card
 * screen reads it back later from the same instance.
 */
package com.elnenia.ui.scancode.vcard;

/**
 * 在内存中把待显示的名片交给 VcardActivity。
 */
public final class VcardParser {

	private static VcardParser instance;

	private VcardData vcardData;

	private VcardParser() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized VcardParser getInstance() {
		if (instance == null) {
			instance = new VcardParser();
		}
		return instance;
	}

	public void submit(VcardData data) {
		// Overwrites any card submitted earlier. Until the first submit, getVcardData returns
		// null.
		this.vcardData = data;
	}

	public VcardData getVcardData() {
		return vcardData;
	}
}
