/*
 * Value object for any kind of scanned card, filled by the MECARD, VCARD, email and SMS parsers in
 * this package. The static helpers let those parsers share their setup: text() for prefix tests,
 * toZxing() for zxing's parsers, first() and join() for arrays. The constructor also scans the raw
 * text for X- extension fields, which the zxing parsers do not report.
 */
package com.elnenia.ui.scancode.vcard;

import com.google.b.l;
import com.google.b.n;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 名片解析结果：姓名、昵称、单位、职务、电话、手机、邮箱、网址，以及标准字段以外的 X- 扩展字段
 * （如 X-ZHIMA）。
 */
public final class ParsedVcard {

	/** X-名称:值，值到分号或行尾为止 */
	private static final Pattern EXTRA_FIELD = Pattern.compile("(?:^|[\\r\\n;:])(X-[A-Za-z0-9-]+)(?:;[^:\\r\\n]*)?:([^;\\r\\n]*)");

	private String[] names;
	private String[] nicknames;
	private String organization;
	private String title;
	private String[] phoneNumbers;
	private String[] mobileNumbers;
	private String email;
	private String url;
	private String[] numbers;
	private HashMap<String, String> extras;

	ParsedVcard(String[] names, String[] nicknames, String organization, String title, String[] phoneNumbers,
			String[] mobileNumbers, String email, String url, String[] numbers, String rawText) {
		this.names = names;
		this.nicknames = nicknames;
		this.organization = organization;
		this.title = title;
		this.phoneNumbers = phoneNumbers;
		this.mobileNumbers = mobileNumbers;
		this.email = email;
		this.url = url;
		this.numbers = numbers;
		// The extras are parsed from the text passed in, not from the parsed fields, so any card
		// type can carry X- fields.
		this.extras = readExtras(rawText);
	}

	public String[] getNames() {
		return names;
	}

	public String[] getNicknames() {
		return nicknames;
	}

	public String getOrganization() {
		return organization;
	}

	public String getTitle() {
		return title;
	}

	public String[] getPhoneNumbers() {
		return phoneNumbers;
	}

	public String[] getMobileNumbers() {
		return mobileNumbers;
	}

	public String getEmail() {
		return email;
	}

	public String getUrl() {
		return url;
	}

	/** 名片上的全部号码 */
	public String[] getNumbers() {
		return numbers;
	}

	/** X- 扩展字段，键为字段名（如 "X-ZHIMA"） */
	public HashMap<String, String> getExtras() {
		return extras;
	}

	static HashMap<String, String> readExtras(String text) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (text == null) {
			return map;
		}
		Matcher m = EXTRA_FIELD.matcher(text);
		while (m.find()) {
			// Keys are upper-cased and a repeated field overwrites the earlier one. For
			// "N:A;X-ZHIMA;TYPE=a:abc;", the entry is X-ZHIMA mapped to "abc", because the
			// ";TYPE=a" parameter part is skipped and the value stops at the next ';'.
			map.put(m.group(1).toUpperCase(), m.group(2).trim());
		}
		return map;
	}

	/** 转成 zxing 的结果对象，交给 zxing 的名片解析器 */
	static Result toZxing(l data) {
		n[] points = data.c();
		// A null format is treated as QR_CODE. Otherwise the name must match a zxing BarcodeFormat
		// constant, or valueOf throws IllegalArgumentException.
		BarcodeFormat format = data.d() == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(data.d().name());
		// Missing points become an empty array so the zxing Result always gets a non-null points
		// value.
		return new Result(data.a(), data.b(), points == null ? new ResultPoint[0] : points, format);
	}

	static String text(l data) {
		// Never returns null: a null result or a null a() gives "", and any other value is
		// trimmed, which the canParse prefix tests depend on.
		return data == null || data.a() == null ? "" : data.a().trim();
	}

	static String first(String[] values) {
		// Both null and an empty array give null.
		return values == null || values.length == 0 ? null : values[0];
	}

	/** 两组号码合为一组，空组略过 */
	static String[] join(String[] a, String[] b) {
		// The result is never null. The entries of a come before those of b, and duplicates are
		// kept.
		ArrayList<String> all = new ArrayList<String>();
		if (a != null) {
			for (String s : a) {
				all.add(s);
			}
		}
		if (b != null) {
			for (String s : b) {
				all.add(s);
			}
		}
		return all.toArray(new String[all.size()]);
	}
}
