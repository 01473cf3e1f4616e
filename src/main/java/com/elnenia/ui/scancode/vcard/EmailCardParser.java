/*
 * Builds a ParsedVcard from an email code. The MATMSG form goes to zxing's DoCoMo email parser,
 * and anything else goes to the plain address parser. Recipient, subject and body then fill the
 * email, title and numbers slots.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.b.l;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.EmailAddressResultParser;
import com.google.zxing.client.result.EmailDoCoMoResultParser;

/**
 * 邮件名片：MATMSG:TO:...;SUB:...;BODY:...;; 或 mailto:。收件人作邮箱，主题作职务栏；正文记作号码，
 * 以服务器地址开头的正文即是空间的 key。
 */
public final class EmailCardParser {

	public static boolean canParse(l data) {
		// The text is trimmed and upper-cased first, so "mailto:" and leading whitespace are both
		// accepted.
		String text = ParsedVcard.text(data).toUpperCase();
		return text.startsWith("MATMSG:") || text.startsWith("MAILTO:");
	}

	public static ParsedVcard parse(l data) {
		Result result = ParsedVcard.toZxing(data);
		EmailAddressParsedResult email;
		// Repeats the prefix test from canParse, because parse can also be called without it.
		if (ParsedVcard.text(data).toUpperCase().startsWith("MATMSG:")) {
			email = new EmailDoCoMoResultParser().parse(result);
		} else {
			email = new EmailAddressResultParser().parse(result);
		}
		if (email == null) {
			// zxing's parser gives null when the text does not fit its format, and that null is
			// passed on unchanged.
			return null;
		}
		String body = email.getBody();
		// A null or empty body gives an empty numbers array rather than null. Any other body
		// becomes one trimmed entry.
		String[] numbers = body == null || body.length() == 0 ? new String[0] : new String[] { body.trim() };
		return new ParsedVcard(null, null, null, email.getSubject(), null, null,
				ParsedVcard.first(email.getTos()), null, numbers, data.a());
	}
}
