/*
 * Normalises strings from server payloads and checks edit-form input against precompiled regular
 * expressions. sanitize turns null and the literal "null" into an empty string and trims
 * everything else. Every check returns false for null. Most checks need the whole string to match,
 * while isValidText and hasDigit look for a match anywhere in it.
 */
package com.elnenia.base.utils;

import java.util.regex.Pattern;

/**
 * 文本处理：整理服务器返回的字符串，校验编辑界面输入的内容
 */
public final class TextSanitizer {

	/**
	 * The optional + is not counted. After it come 5 to 20 characters: a digit, then digits or
	 * hyphens, so hyphens count toward the length. For example "+86-10-1234" passes with 10
	 * characters after the plus.
	 */
	private static final Pattern PHONE = Pattern.compile("^\\+?\\d[\\d-]{4,19}$");

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	private static final Pattern ZIP_CODE = Pattern.compile("^\\d{6}$");

	/**
	 * The scheme is optional, but the host needs at least one dot. So "localhost" fails and
	 * "example.com/a" passes.
	 */
	private static final Pattern URL = Pattern
			.compile("^((https?|ftp)://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$",
					Pattern.CASE_INSENSITIVE);

	private static final Pattern NUMBER = Pattern.compile("^\\d+$");

	/** 不允许出现在输入文本中的字符（标记和引号） */
	private static final Pattern TABOO_CHARS = Pattern.compile("[<>\"'\\\\]");

	private static final Pattern DIGIT = Pattern.compile("\\d");

	private TextSanitizer() {
	}

	/**
	 * 整理服务器返回的字符串：null或"null"返回""，其余去掉首尾空白
	 */
	public static String sanitize(String text) {
		// The "null" check runs before trimming, so " null " comes back as "null".
		if (text == null || "null".equals(text)) {
			return "";
		}
		return text.trim();
	}

	/** 电话号码：数字和连字符，可以+开头，5到20位 */
	public static boolean isValidPhone(String text) {
		return text != null && PHONE.matcher(text).matches();
	}

	public static boolean isValidEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	/** 邮政编码：6位数字 */
	public static boolean isValidZipCode(String text) {
		return text != null && ZIP_CODE.matcher(text).matches();
	}

	public static boolean isValidUrl(String text) {
		return text != null && URL.matcher(text).matches();
	}

	/** 只含数字 */
	public static boolean isValidNumber(String text) {
		return text != null && NUMBER.matcher(text).matches();
	}

	/** 不为空且不含标记和引号字符 */
	public static boolean isValidText(String text) {
		// A string of only whitespace fails, and a single forbidden character anywhere in the text
		// rejects it.
		return text != null && text.trim().length() > 0
				&& !TABOO_CHARS.matcher(text).find();
	}

	/** 是否含有数字 */
	public static boolean hasDigit(String text) {
		return text != null && DIGIT.matcher(text).find();
	}
}
