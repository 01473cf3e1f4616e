/*
 * Recognises vCard text by a case-insensitive BEGIN:VCARD prefix, parses it with zxing's
 * VCardResultParser, and converts it through AddressBookSupport. It returns null when zxing cannot
 * parse the text.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.b.l;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.VCardResultParser;

/**
 * BEGIN:VCARD ... END:VCARD 格式的名片
 */
public final class VCardParser {

	public static boolean canParse(l data) {
		return ParsedVcard.text(data).toUpperCase().startsWith("BEGIN:VCARD");
	}

	public static ParsedVcard parse(l data) {
		AddressBookParsedResult book = new VCardResultParser().parse(ParsedVcard.toZxing(data));
		if (book == null) {
			return null;
		}
		return AddressBookSupport.toVcard(book, data.a());
	}
}
