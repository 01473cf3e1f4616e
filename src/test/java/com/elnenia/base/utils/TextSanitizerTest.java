/*
 * Plain JUnit with no Android runtime, since both sanitize and the validators are static. sanitize
 * turns null and the literal text "null" into "" and trims outer whitespace, newline included,
 * while keeping inner spaces. Each validator is tried on at least one value it accepts and one it
 * refuses.
 */
package com.elnenia.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Models pass every server string through sanitize; the card and profile edit screens save a field
 * only when its validator accepts it.
 */
public class TextSanitizerTest {

	@Test
	public void serverStringsLoseNullsAndOuterBlanks() {
		assertEquals("", TextSanitizer.sanitize(null));
		assertEquals("", TextSanitizer.sanitize("null"));
		assertEquals("北京 海淀", TextSanitizer.sanitize("  北京 海淀\n"));
	}

	@Test
	public void editFieldsAreCheckedByKind() {
		assertTrue(TextSanitizer.isValidPhone("13800138000"));
		// A landline with an area code and a dash passes, as well as a mobile number.
		assertTrue(TextSanitizer.isValidPhone("010-62345678"));
		assertFalse(TextSanitizer.isValidPhone("phone"));
		assertTrue(TextSanitizer.isValidEmail("li.ming@example.com"));
		assertFalse(TextSanitizer.isValidEmail("li.ming@example"));
		assertTrue(TextSanitizer.isValidZipCode("100080"));
		assertFalse(TextSanitizer.isValidZipCode("10008"));
		assertTrue(TextSanitizer.isValidUrl("http://www.example.com/about"));
		assertFalse(TextSanitizer.isValidUrl("not a site"));
		assertTrue(TextSanitizer.isValidNumber("2024"));
		assertFalse(TextSanitizer.isValidNumber("20x4"));
		// Chinese text and "&" pass; angle brackets and text made only of blanks are refused.
		assertTrue(TextSanitizer.isValidText("芝麻公司 A&B"));
		assertFalse(TextSanitizer.isValidText("<script>"));
		assertFalse(TextSanitizer.isValidText("   "));
		assertTrue(TextSanitizer.hasDigit("张3"));
		assertFalse(TextSanitizer.hasDigit("张三"));
	}
}
