/*
 * Scans free text for URLs first and then for phone numbers. Each hit is recorded as a {start,
 * end, kind} span, where kind 1 means URL and 0 means phone. The spans are sorted by start
 * position and turned into ScanResults, with URLs given a scheme when missing and phones stripped
 * of dashes and spaces.
 */
package com.elnenia.ui.scancode.result;

import com.elnenia.ui.scancode.model.ScanCodeType;
import com.elnenia.ui.scancode.model.ScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 在扫描得到的文字里找出网址和电话号码，按出现的先后排列。
 */
public final class ScanResultParser {

	private static final Pattern URL = Pattern.compile(
			"(?i)\\b((?:https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+)");

	/** 7 到 20 位的号码，可带 +、-、空格，如 010-12345678、+86 138 0013 8000 */
	private static final Pattern PHONE = Pattern.compile("(?<![\\w/.=])(\\+?\\d[\\d\\- ]{5,18}\\d)(?![\\w/])");

	public List<ScanResult> parse(String text) {
		ArrayList<int[]> spans = new ArrayList<int[]>();
		ArrayList<ScanResult> results = new ArrayList<ScanResult>();
		if (text == null) {
			return results;
		}
		Matcher url = URL.matcher(text);
		while (url.find()) {
			// URLs are collected before phones so that digit runs inside a URL can be excluded in
			// the next loop.
			spans.add(new int[] { url.start(1), url.end(1), 1 });
		}
		Matcher phone = PHONE.matcher(text);
		while (phone.find()) {
			// Only the phone's start position is tested, so a digit run that begins inside a URL
			// span is dropped.
			if (!inside(spans, phone.start(1))) {
				String digits = phone.group(1).replaceAll("[\\- ]", "");
				// Filters matches that are mostly separators. "1-----2" fits the pattern, but it
				// has only 2 digits, so it is skipped.
				if (digits.replace("+", "").length() >= 7) {
					spans.add(new int[] { phone.start(1), phone.end(1), 0 });
				}
			}
		}
		// 按在文字中的位置排序
		java.util.Collections.sort(spans, new java.util.Comparator<int[]>() {
			@Override
			public int compare(int[] a, int[] b) {
				// The spans are start offsets within one String, so this subtraction cannot
				// overflow.
				return a[0] - b[0];
			}
		});
		for (int[] span : spans) {
			String found = text.substring(span[0], span[1]);
			if (span[2] == 1) {
				results.add(new ScanResult(ScanCodeType.URI, found.toLowerCase().startsWith("www.") ? "http://" + found : found));
			} else {
				// "010-12345678" is returned as "01012345678". A leading + is kept.
				results.add(new ScanResult(ScanCodeType.TEL, found.replaceAll("[\\- ]", "")));
			}
		}
		return results;
	}

	private static boolean inside(List<int[]> spans, int pos) {
		for (int[] span : spans) {
			if (pos >= span[0] && pos < span[1]) {
				return true;
			}
		}
		return false;
	}
}
