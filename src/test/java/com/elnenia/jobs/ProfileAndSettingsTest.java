/*
 * Tests for the region dictionary, the profile page and settings' About link, run against the
 * support's server. The city sync is requested explicitly, and the test waits until the region
 * service holds the synced top level. The logged-in user's profile is then fetched into the cache
 * before the profile screen is built, and the screen's region text is checked against the synced
 * names.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.protocol.DictUpdateProtocol;
import com.elnenia.data.cache.DictUpdateCallback;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.City;
import com.elnenia.ui.setting.activity.SettingMainActivity;
import com.elnenia.ui.usercenter.data.profile.activity.MyProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The city dictionary synced from the server fills the area lists level by level, and my profile
 * names the user's region from it; settings' About opens the page the server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSettingsTest {

	/**
	 * One support per test instance, started and stopped around each test.
	 */
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	@Test
	public void profileNamesTheRegionFromTheSyncedCities() {
		// the dictionary sync the application starts with, now that the app points at the server
		new DictUpdateProtocol(app(), new DictUpdateCallback(app())).request();
		// The region service is a shared instance, so it sees what the sync stored.
		RegionService regions = RegionService.getInstance(app());
		// Three top-level regions mark the sync as complete; the next lines read them by position.
		assertTrue(waitFor(() -> regions.getRegions().size() == 3));
		// Index 2 relies on the order in which the synced top level is stored.
		City shanghai = regions.getRegions().get(2);
		assertEquals("Shanghai", shanghai.getName());
		ArrayList<City> cities = regions.getChildRegions(shanghai.getId(), false);
		assertEquals("Shanghai City", cities.get(0).getName());

		BusinessSpaceTest.login("13800000002");
		// The profile is requested into the cache first, so the screen built next has it at
		// creation; the check that follows does not wait.
		SpaceOwnerAndVisitorTest.reply(c -> ProfileCache.getInstance(app()).requestCurrentProfile(c));
		MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
		// The region shows as the top-level name and the child name joined by "-".
		assertEquals("Shanghai-Shanghai City",
				((TextView) profile.findViewById(R.id.tv_my_profile_region)).getText().toString());
		// under a top bar of its own height, on the screen
		assertTrue(profile.findViewById(R.id.tv_my_profile_region).getGlobalVisibleRect(new Rect()));
	}

	@Test
	public void aboutOpensThePageTheServerServes() throws Exception {
		SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		settings.findViewById(R.id.layout_setting_about).performClick();
		// About passes the page's address as an extra rather than opening it as the intent's data.
		Intent browser = shadowOf(settings).getNextStartedActivity();
		String page = browser.getStringExtra("activity_extra");
		assertEquals(support.server.getUrl() + "mobile/about", page);
		// Reading the page over the network shows the server really serves it; try-with-resources
		// closes the stream.
		try (InputStream in = new URL(page).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("关于我们"));
		}
	}
}
