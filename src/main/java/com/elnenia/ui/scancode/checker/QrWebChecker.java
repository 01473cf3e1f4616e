/*
 * Maps a scanned barcode format to a yes/no answer: the four retail product formats EAN_8, EAN_13,
 * UPC_A and UPC_E give true, and any other format or null gives false.
 */
package com.elnenia.ui.scancode.checker;

import com.google.b.a_2;

/**
 * 判断扫到的是否商品条码（EAN、UPC），商品条码按商品页显示。
 */
public final class QrWebChecker {

	private QrWebChecker() {
	}

	public static boolean check(a_2 format) {
		if (format == null) {
			return false;
		}
		switch (format) {
		case EAN_8:
		case EAN_13:
		case UPC_A:
		case UPC_E:
			return true;
		default:
			return false;
		}
	}
}
