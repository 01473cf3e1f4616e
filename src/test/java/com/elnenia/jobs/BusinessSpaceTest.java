package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.ui.space.activity.BusinessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A business space: its products, promotions and coupons, each list opened from the space. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSpaceTest {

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
	public void productsPromotionsAndCouponsOfABusiness() {
		// as ActivityNavigator opens a space of type 1
		Intent intent = new Intent(app(), BusinessActivity.class).putExtra("activity_extra", 101L)
				.putExtra("activity_extra2", 1);
		BusinessActivity space = Robolectric.buildActivity(BusinessActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> shows(space, "Green Cafe") && shows(space, "Espresso") && shows(space, "Lunch set")));

		// the space has coupons: the app offers to set them up, and that opens the coupon list
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		assertTrue(waitFor(() -> shadowOf(space).peekNextStartedActivity() != null));
		Activity coupons = next(space);
		assertTrue(waitFor(() -> shows(coupons, "5 off")));

		View productsMore = space.findViewById(R.id.mybusiness).findViewById(R.id.arrow);
		assertTrue(productsMore.isShown());
		productsMore.performClick();
		Activity products = next(space);
		assertTrue(waitFor(() -> shows(products, "Latte") && shows(products, "Espresso")));

		space.findViewById(R.id.sales_promotion).findViewById(R.id.arrow).performClick();
		Activity promotions = next(space);
		assertTrue(waitFor(() -> shows(promotions, "Lunch set") && shows(promotions, "Tea hour")));
	}
}
