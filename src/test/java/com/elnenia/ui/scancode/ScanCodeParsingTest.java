/*
 * Feeds text strings, each wrapped by one helper, to three card parsers and to the plain-text
 * scanner, then checks the fields that come back. The card tests call canParse before parse on the
 * same object, which is the order a caller uses to pick a parser. The text test checks that found
 * items come back in the order they appear in the text, and in normalised form.
 */
package com.elnenia.ui.scancode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.b.a_2;
import com.google.b.l;
import com.elnenia.ui.scancode.model.ScanCodeType;
import com.elnenia.ui.scancode.model.ScanResult;
import com.elnenia.ui.scancode.result.ScanResultParser;
import com.elnenia.ui.scancode.vcard.EmailCardParser;
import com.elnenia.ui.scancode.vcard.MeCardParser;
import com.elnenia.ui.scancode.vcard.ParsedVcard;
import com.elnenia.ui.scancode.vcard.VCardParser;

import org.junit.Test;

import java.util.List;

/**
 * A scanned card yields its contact fields, its numbers and the X-ZHIMA key that routes it to a
 * space; plain scanned text yields the phone numbers and links found in it.
 */
public class ScanCodeParsingTest {

	/**
	 * Every input goes through here, so all parsers get the same wrapper: the text, two null
	 * arguments and the QR_CODE constant.
	 */
	private static l scanned(String text) {
		return new l(text, null, null, a_2.QR_CODE);
	}

	@Test
	public void vcardSplitsMobileFromPhoneAndKeepsTheKey() {
		// The two TEL lines differ only in TYPE. WORK lands in the phone numbers and CELL in the
		// mobile numbers, and the unknown X-ZHIMA line survives in the extras map.
		l data = scanned("BEGIN:VCARD\nVERSION:3.0\nN:Wang;Li\nORG:Acme\nTITLE:Engineer\n"
				+ "TEL;TYPE=WORK:010-6000-0000\nTEL;TYPE=CELL:13800138000\nEMAIL:li@example.com\n"
				+ "X-ZHIMA:k42\nEND:VCARD");
		assertTrue(VCardParser.canParse(data));
		// This text is claimed by the vCard parser and not by the MECARD one.
		assertFalse(MeCardParser.canParse(data));

		ParsedVcard card = VCardParser.parse(data);
		assertEquals("Acme", card.getOrganization());
		assertArrayEquals(new String[] { "010-6000-0000" }, card.getPhoneNumbers());
		assertArrayEquals(new String[] { "13800138000" }, card.getMobileNumbers());
		assertEquals("li@example.com", card.getEmail());
		assertEquals("k42", card.getExtras().get("X-ZHIMA"));
	}

	@Test
	public void mecardGivesNamesNumbersAndKey() {
		ParsedVcard card = MeCardParser.parse(scanned("MECARD:N:Zhang San;TEL:13900000000;X-ZHIMA:abc;;"));
		assertEquals("Zhang San", card.getNames()[0]);
		assertArrayEquals(new String[] { "13900000000" }, card.getNumbers());
		assertEquals("abc", card.getExtras().get("X-ZHIMA"));
	}

	@Test
	public void emailCardBodyIsOfferedAsANumber() {
		l data = scanned("MATMSG:TO:li@example.com;SUB:Hi;BODY:http://qrhost.example/k7;;");
		assertTrue(EmailCardParser.canParse(data));
		ParsedVcard card = EmailCardParser.parse(data);
		assertEquals("li@example.com", card.getEmail());
		// The message body is exposed through getNumbers, so a link in the BODY is offered like a
		// number.
		assertEquals("http://qrhost.example/k7", card.getNumbers()[0]);
	}

	@Test
	public void textYieldsPhonesAndLinksInOrder() {
		List<ScanResult> found = new ScanResultParser().parse("Call 010-12345678, or see www.example.com/menu today");
		assertEquals(2, found.size());
		assertEquals(ScanCodeType.TEL, found.get(0).getType());
		assertEquals("01012345678", found.get(0).getText());
		assertEquals(ScanCodeType.URI, found.get(1).getType());
		assertEquals("http://www.example.com/menu", found.get(1).getText());
	}
}
