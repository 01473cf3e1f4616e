/*
 * Orders contacts by the lowercase full pinyin of their titles, and provides a helper that turns a
 * title into uppercase pinyin initials.
 */
package com.elnenia.ui.common.view.charindex;

import com.elnenia.data.model.ContactInfo;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.Comparator;

public final class PinyinComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		ContactInfo contactInfo1 = (ContactInfo) o1;
		ContactInfo contactInfo2 = (ContactInfo) o2;
		// As a raw Comparator, it throws ClassCastException for anything but ContactInfo, and a
		// null title fails inside PinyinUtils.
		String name1 = PinyinUtils.toPinyin(contactInfo1.getTitle()).toLowerCase();
		String name2 = PinyinUtils.toPinyin(contactInfo2.getTitle()).toLowerCase();
		return name1.compareTo(name2);
	}

	public static String toPinyinLetters(String hanziString) {
		try {
			char[] nameChar = hanziString.toCharArray();
			HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
			defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			String pinyinName = "";
			for (int i = 0; i < nameChar.length; i++) {
				// A char above 128 is replaced by the first letter of its first reading; ASCII
				// chars are kept, so "Li" plus one Chinese character gives "Li" and one capital
				// initial.
				if (nameChar[i] > 128) {
					try {
						pinyinName += PinyinHelper.toHanyuPinyinStringArray(
								nameChar[i], defaultFormat)[0].charAt(0);
					} catch (Exception e) {
						e.printStackTrace();
						// On a failed lookup, such as pinyin4j returning null for a non-Chinese
						// char above 128, the initials built so far are returned.
						return pinyinName;
					}
				} else {
					pinyinName += nameChar[i];
				}
			}
			return pinyinName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null input fails at toCharArray and ends here as "".
		return "";
	}
}
