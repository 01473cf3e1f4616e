/*
 * Recognises MECARD text and hands it to zxing's DoCoMo address-book parser, then to
 * AddressBookSupport for the phone/mobile split.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.b.l;
import com.google.zxing.client.result.AddressBookDoCoMoResultParser;
import com.google.zxing.client.result.AddressBookParsedResult;

/**
 * MECARD:N:...;TEL:...;EMAIL:...;; 格式的名片
 */
public final class MeCardParser {

	public static boolean canParse(l data) {
		// Unlike the other card parsers, this prefix test is case-sensitive. The text is still
		// trimmed by ParsedVcard.text.
		return ParsedVcard.text(data).startsWith("MECARD:");
	}

	public static ParsedVcard parse(l data) {
		AddressBookParsedResult book = new AddressBookDoCoMoResultParser().parse(ParsedVcard.toZxing(data));
		if (book == null) {
			return null;
		}
		return AddressBookSupport.toVcard(book, data.a());
	}
}
