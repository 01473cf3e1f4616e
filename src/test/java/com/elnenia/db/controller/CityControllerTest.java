package com.elnenia.db.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elnenia.data.model.City;
import com.elnenia.db.provider.ZhimaProvider;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The city dictionary the server sends is stored and read back level by level: the low four bits
 * of an id give province (2), city (3) or district (4), and a new dictionary replaces the old.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class CityControllerTest {

	private static City city(String json) throws Exception {
		return City.fromJson(new JSONObject(json));
	}

	@Test
	public void storedDictionaryIsReadBackByLevel() throws Exception {
		Robolectric.buildContentProvider(ZhimaProvider.class).create("com.elnenia");
		CityController controller = new CityController(RuntimeEnvironment.getApplication());

		ArrayList<City> old = new ArrayList<City>();
		old.add(city("{\"id\":34,\"name\":\"Old\",\"pyName\":\"old\"}"));
		controller.saveCities(old);

		ArrayList<City> cities = new ArrayList<City>();
		cities.add(city("{\"id\":18,\"name\":\"Hebei\",\"pyName\":\"hebei\",\"pid\":0}"));
		cities.add(city("{\"id\":35,\"name\":\"Shijiazhuang\",\"pyName\":\"shijiazhuang\",\"pid\":18,\"postcode\":50000,\"isOpen\":true}"));
		cities.add(city("{\"id\":52,\"name\":\"Xinhua\",\"pid\":35}"));
		controller.saveCities(cities);

		ArrayList<City> provinces = controller.getProvinces();
		assertEquals(1, provinces.size());
		assertEquals("Hebei", provinces.get(0).getName());

		ArrayList<City> level2 = controller.getCities(18);
		assertEquals(1, level2.size());
		assertEquals(35L, level2.get(0).getId());
		assertEquals(50000, level2.get(0).getPostcode());
		assertEquals(true, level2.get(0).isOpen());

		ArrayList<City> level3 = controller.getDistricts(35);
		assertEquals(1, level3.size());
		assertEquals("Xinhua", level3.get(0).getName());
	}
}
