/*
 * Converts a trimmed string to lowercase toneless pinyin. Each char in the range U+4E00 to U+9FA5
 * is replaced by its first reading, and all other chars are copied unchanged.
 */
package com.elnenia.ui.common.view.charindex;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {
	public static String toPinyin(String hanzi) {
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as v, so converted characters use only plain ASCII letters when
		// compared.
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		// Trimming keeps leading or trailing spaces out of the sort order; a null input throws
		// NullPointerException here.
		char[] hanyuPinyinStringArray = hanzi.trim().toCharArray();
		String pinyin = "";
		try {
			for (int i = 0; i < hanyuPinyinStringArray.length; i++) {
				if (Character.toString(hanyuPinyinStringArray[i]).matches(
						"[\\u4E00-\\u9FA5]+")) {
					String[] p_str = PinyinHelper.toHanyuPinyinStringArray(
							hanyuPinyinStringArray[i], defaultFormat);
					// For a character with several readings, only the first one listed is used.
					pinyin += p_str[0];
				} else {
					pinyin += Character.toString(hanyuPinyinStringArray[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return pinyin;
	}
}
