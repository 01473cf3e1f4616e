/*
 * Exercises the retrieval screens against the local test server. RetrievalResultActivity is built
 * from extras that choose the search kind, or coupons, and the title. Its adapter is then polled
 * until the server's answer arrives, and the search bar, filter bar and back button are driven.
 * The category and job tests first run the dictionary sync so that CategoryCache and the job table
 * hold the filter choices. The coupon screen's unlimited and remaining counts are checked on
 * RetriConponInfoActivity. The distance test feeds a location fix and resets LocationService
 * afterwards.
 */
package com.elnenia.ui.retrieval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.DictUpdateProtocol;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.DictUpdateCallback;
import com.elnenia.data.model.CouponSearchResult;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.db.controller.JobController;
import com.elnenia.jobs.BusinessSpaceTest;
import com.elnenia.ui.space.activity.RetriConponInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The result screen lists the spaces of its type from the server, a keyword search narrows it,
 * and back returns to the filter list and its title; a category picked in the filter bar narrows it
 * too, and an idol's job; idols show their age, coupons their distance; an unlimited coupon says so,
 * a claimed one what is left.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievalResultTest {
	/**
	 * A fresh server per test means each test starts from the same list of spaces and coupons.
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
	public void keywordSearchNarrowsTheListAndBackRestoresIt() {
		// mSearchKind 1 with this title lists three spaces before any search.
		RetrievalResultActivity activity = Robolectric.buildActivity(RetrievalResultActivity.class,
				new Intent().putExtra("mSearchKind", 1).putExtra("typeName", "商家")).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));

		activity.findViewById(R.id.retrieval_search_open).performClick();
		assertEquals(View.VISIBLE, activity.searchBar.getVisibility());
		activity.searchEdit.setText("book");
		activity.findViewById(R.id.retrieval_search_go).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 1));
		assertEquals("Book Store", ((PhotoItem) activity.adapter.getItem(0)).getName());
		// While keyword results are shown, the filter bar is hidden.
		assertEquals(View.GONE, activity.filterBar.getVisibility());

		// Back leaves keyword mode and reloads the filter list instead of closing the screen, as
		// the isFinishing check confirms.
		activity.findViewById(R.id.retrieval_back).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));
		assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
		assertEquals("商家", ((TextView) activity.findViewById(R.id.retrieval_title)).getText().toString());
		assertFalse(activity.isFinishing());
		// the list reached its end while the reload ran and asked for a next page: its answer comes first
		AppTestSupport.settle();

		// a keyword that finds nothing empties the list; an empty keyword keeps the filter list
		activity.findViewById(R.id.retrieval_search_open).performClick();
		activity.searchEdit.setText("zzz");
		activity.findViewById(R.id.retrieval_search_go).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 0));
		activity.findViewById(R.id.retrieval_back).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));
		activity.findViewById(R.id.retrieval_search_open).performClick();
		// The search text is empty at this point.
		activity.findViewById(R.id.retrieval_search_go).performClick();
		// An empty keyword changes no count to wait on, so the test waits for the progress
		// indicator to go away instead.
		assertTrue(AppTestSupport.waitFor(() -> !activity.isProgressShowing()));
		assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
		assertEquals(3, activity.adapter.getCount());
	}

	@Test
	public void unlimitedCouponSaysSo() {
		// A remain value of -1 means the coupon is unlimited.
		Intent intent = new Intent().putExtra("title", "Cake week").putExtra("remain", -1);
		RetriConponInfoActivity coupon = Robolectric.buildActivity(RetriConponInfoActivity.class, intent).setup().get();
		assertTrue(AppTestSupport.shows(coupon, "不限"));
	}

	@Test
	public void claimedCouponShowsWhatIsLeft() {
		BusinessSpaceTest.login("13800000001");
		Intent intent = new Intent().putExtra("conponId", 1L).putExtra("remain", 5);
		RetriConponInfoActivity coupon = Robolectric.buildActivity(RetriConponInfoActivity.class, intent).setup().get();
		coupon.findViewById(R.id.coupon_retrieve).performClick();
		// Claiming one of the 5 leaves 4, which the screen shows once the server answers.
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(coupon, "剩余 4 张")));
	}

	@Test
	public void pickedCategoryNarrowsTheList() {
		// the dictionary sync the application starts with, now that the app points at the server
		CategoryCache categories = CategoryCache.getInstance(AppTestSupport.app());
		new DictUpdateProtocol(AppTestSupport.app(), new DictUpdateCallback(AppTestSupport.app())).request();
		// The sync runs asynchronously, so the test waits until category 1 has second-level
		// entries before opening the main screen.
		assertTrue(AppTestSupport.waitFor(() -> categories.getLevelTwo(1) != null));
		RetrievalMainActivity main = Robolectric.buildActivity(RetrievalMainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.gv_retrieval_main_gridview)).performItemClick(null, 4, 4);
		RetrievalResultActivity activity = (RetrievalResultActivity) AppTestSupport.next(main);
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));

		activity.filterText.performClick();
		// Item 1 of the filter dialog is "food"; it cuts the three spaces to two, in the order
		// shown.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("food", activity.filterText.getText().toString());
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 2));
		assertEquals("Green Cafe", ((PhotoItem) activity.adapter.getItem(0)).getName());
		assertEquals("Bakery", ((PhotoItem) activity.adapter.getItem(1)).getName());
	}

	@Test
	public void idolsShowTheirAgeAndAPickedJobNarrowsThem() {
		new DictUpdateProtocol(AppTestSupport.app(), new DictUpdateCallback(AppTestSupport.app())).request();
		// The same sync fills the job table; the test waits until it holds three jobs.
		assertTrue(AppTestSupport.waitFor(() -> new JobController(AppTestSupport.app()).queryAllAsc().size() == 3));
		RetrievalResultActivity activity = Robolectric.buildActivity(RetrievalResultActivity.class,
				new Intent().putExtra("mSearchKind", 4).putExtra("typeName", "知天使")).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 2));
		PhotoItem singer = (PhotoItem) activity.adapter.getItem(0);
		assertEquals("Star Singer", singer.getName());
		// The check is >= rather than equality because the age grows with the current date.
		assertTrue(singer.getAge() >= 35); // born on 1 January 1990

		activity.filterText.performClick();
		// Item 1 here is the "actor" job, which leaves one of the two idols.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("actor", activity.filterText.getText().toString());
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 1));
		assertEquals("Film Actor", ((PhotoItem) activity.adapter.getItem(0)).getName());
	}

	@Test
	public void couponsShowHowFarTheyAre() {
		// the device's fix, heard by the search screen itself
		Location here = new Location("gps");
		here.setLatitude(39.915);
		here.setLongitude(116.414);
		LocationManager manager = (LocationManager) AppTestSupport.app().getSystemService(Context.LOCATION_SERVICE);
		// The provider must be enabled for the simulated fix to reach location listeners.
		shadowOf(manager).setProviderEnabled("gps", true);
		shadowOf(manager).simulateLocation(here);
		// The finally block resets the shared LocationService even when an assertion fails, so
		// later tests don't inherit this fix.
		try {
			RetrievalResultActivity activity = Robolectric.buildActivity(RetrievalResultActivity.class,
					new Intent().putExtra("isCoupon", true).putExtra("typeName", "知优惠")).setup().get();
			// Four coupons are listed. The next check allows 10 m either side of 853: 0.01° of
			// longitude × 111.32 km × cos 39.915° ≈ 854 m.
			assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 4));
			// Green Cafe lies a hundredth of a degree of longitude west, some 850 m
			assertEquals(853, ((CouponSearchResult) activity.adapter.getItem(0)).getDistance(), 10);
		} finally {
			// A new Location has latitude and longitude 0, which replaces the simulated fix.
			LocationService.getInstance().update(new Location("gps"));
		}
	}
}
