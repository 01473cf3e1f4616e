/*
 * Converts zxing's AddressBookParsedResult, shared by the MECARD and VCARD parsers, into
 * ParsedVcard. Each phone number is put in the mobile list or the phone list by looking at the
 * type string at the same index.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.zxing.client.result.AddressBookParsedResult;

import java.util.ArrayList;

/**
 * MECARD 和 VCARD 都解析成 zxing 的 AddressBookParsedResult，这里转成 ParsedVcard：类型含 CELL 的号码
 * 算手机，其余算电话。
 */
final class AddressBookSupport {

	private AddressBookSupport() {
	}

	static ParsedVcard toVcard(AddressBookParsedResult book, String rawText) {
		ArrayList<String> phones = new ArrayList<String>();
		ArrayList<String> mobiles = new ArrayList<String>();
		String[] numbers = book.getPhoneNumbers();
		String[] types = book.getPhoneTypes();
		if (numbers != null) {
			for (int i = 0; i < numbers.length; i++) {
				// Types are matched to numbers by index. A number with no type at its index, or
				// with a null type, counts as a plain phone. For example, the numbers [a, b] with
				// the types [CELL] give the mobile list [a] and the phone list [b].
				String type = types != null && i < types.length ? types[i] : null;
				// The match is a case-insensitive substring test, so a type such as "cell,voice"
				// also counts as mobile.
				if (type != null && type.toUpperCase().contains("CELL")) {
					mobiles.add(numbers[i]);
				} else {
					phones.add(numbers[i]);
				}
			}
		}
		String[] phoneArray = phones.toArray(new String[phones.size()]);
		String[] mobileArray = mobiles.toArray(new String[mobiles.size()]);
		// The combined numbers list holds the plain phones first and the mobiles after them. Only
		// the first email and the first URL are kept.
		return new ParsedVcard(book.getNames(), book.getNicknames(), book.getOrg(), book.getTitle(), phoneArray,
				mobileArray, ParsedVcard.first(book.getEmails()), ParsedVcard.first(book.getURLs()),
				ParsedVcard.join(phoneArray, mobileArray), rawText);
	}
}
