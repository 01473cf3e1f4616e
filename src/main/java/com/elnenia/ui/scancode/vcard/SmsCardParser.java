/*
 * Parses SMSTO codes with zxing's SMS parser. The recipient numbers fill both the phone list and
 * the full numbers list, and the message body fills the title slot.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.b.l;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.SMSTOMMSTOResultParser;

/**
 * 短信码：SMSTO:号码:内容。号码作电话，内容作职务栏。
 */
public final class SmsCardParser {

	public static boolean canParse(l data) {
		// The prefix test is case-insensitive and works on trimmed text.
		return ParsedVcard.text(data).toUpperCase().startsWith("SMSTO:");
	}

	public static ParsedVcard parse(l data) {
		SMSParsedResult sms = new SMSTOMMSTOResultParser().parse(ParsedVcard.toZxing(data));
		if (sms == null) {
			return null;
		}
		return new ParsedVcard(null, null, null, sms.getBody(), sms.getNumbers(), null, null, null,
				sms.getNumbers(), data.a());
	}
}
