package com.elnenia.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A space as the server sends it becomes the subclass its spaceType names, with the common fields,
 * the owner and the location read.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class SpaceJsonTest {

	@Test
	public void cardSpaceIsParsedFromServerJson() throws Exception {
		JSONObject json = new JSONObject("{\"spaceType\":7,\"id\":123,\"zmid\":\" 880001 \",\"name\":\"Li Lei\","
				+ "\"kindId\":12,\"companyName\":\"Acme\",\"telephone\":\"010-5550\",\"qqnumber\":\"10001\","
				+ "\"tencentweibo\":\"lilei\",\"privacyCode\":2,\"geoCoord\":{\"latitude\":39.9,\"longitude\":116.4},"
				+ "\"userInfo\":{\"userId\":5,\"nickname\":\"lei\",\"imageUrl\":\"null\"}}");

		ZmObject space = ZmObjectFactory.fromJson(json);

		assertTrue(space instanceof Card);
		Card card = (Card) space;
		assertEquals(7, card.getSpaceType());
		assertEquals(1237L, card.getId());
		assertEquals("880001", card.getZmid());
		assertEquals("Li Lei", card.getName());
		assertEquals(12L, card.getKindId());
		assertEquals("Acme", card.getCompany());
		assertEquals("10001", card.getQq());
		assertEquals("lilei", card.getQqWeibo());
		assertTrue(card.isPrivacyRestricted());
		assertTrue(card.getGeo().hasLocation());
		assertEquals(116.4, card.getGeo().getLongitude(), 1e-9);
		assertEquals(5L, card.getUserInfo().getUserId());
		assertEquals("lei", card.getUserInfo().getNickname());
		assertEquals("", card.getUserInfo().getImageUrl());
		assertEquals(json.toString(), card.getJson());
	}

	@Test
	public void productCodeIsParsedAsProductAndUnknownTypeGivesNull() throws Exception {
		ZmObject product = ZmObjectFactory.fromJson(new JSONObject("{\"spaceType\":21,\"id\":9,\"name\":\"Tea\",\"code\":\"6901\"}"));
		assertTrue(product instanceof MessageContent);
		assertEquals("Tea;6901", ((MessageContent) product).getTargetName() + ";" + ((MessageContent) product).getTargetDetail());
		assertNull(ZmObjectFactory.fromJson(new JSONObject("{\"spaceType\":15,\"id\":9}")));
	}
}
