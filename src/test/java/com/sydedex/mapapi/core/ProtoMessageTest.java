package com.sydedex.mapapi.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.a.dp;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * The SDK's messages run on the protobuf 2 stand-in (com.google.a) without descriptors: a list of
 * nested messages and a message built through its builder must be written and parsed back
 * unchanged, and a missing required field must fail the parse.
 */
public class ProtoMessageTest {

	/** Wire form of a message made of string fields; null values are left out. */
	private static byte[] strings(String... values) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		for (int i = 0; i < values.length; i++)
			if (values[i] != null)
				out.writeString(i + 1, values[i]);
		out.flush();
		return bytes.toByteArray();
	}

	/** Wire form of a message whose field 1 repeats the given nested messages. */
	private static byte[] list(byte[]... items) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		for (byte[] item : items)
			out.writeByteArray(1, item);
		out.flush();
		return bytes.toByteArray();
	}

	@Test
	public void messagesAreWrittenAndParsedBack() throws Exception {
		byte[] wire = list(strings("首页", "home", "1"), strings(null, null, "2"));
		PageList pages = PageList.parseFrom(wire);
		assertEquals(2, pages.getPagesCount());
		assertEquals("首页", pages.getItems().get(0).getFirst());
		assertFalse(pages.getItems().get(1).hasFirst());
		assertEquals("2", pages.getItems().get(1).getThird());
		assertArrayEquals(wire, pages.toByteArray());
		assertEquals(pages, PageList.parseFrom(pages.toByteArray()));

		ContactInfoBuilder contact = (ContactInfoBuilder) ContactInfo.newBuilder().a(strings("张三", "北京", null, "z@example.org"));
		TaggedValue value = (TaggedValue) TaggedValue.newBuilder().setInner(contact).setLabel("work").i();
		TaggedValue back = (TaggedValue) ((TaggedValueBuilder) TaggedValue.newBuilder().a(value.toByteArray())).i();
		assertEquals(value, back);
		assertEquals("work", back.getLabel());
		assertEquals("张三", back.getInner().getName());
		assertEquals("z@example.org", back.getInner().getEmail());
		assertFalse(back.getInner().hasPhone());
	}

	@Test
	public void missingRequiredFieldFailsTheParse() throws Exception {
		try {
			PageList.parseFrom(list(strings("a", "b", null)));
			fail("an item without its required third field was accepted");
		} catch (dp expected) {
		}
	}
}
