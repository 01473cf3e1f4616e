/*
 * Each test starts the fixture, logs in through the real login screen, opens a BusinessActivity
 * with open(), and waits with waitFor until the server's data is shown. Lists opened from the
 * space are reached through next(), which takes the activity the previous screen started. Server
 * state is checked after deleting and after collecting through support.serverItems. login and open
 * are static; login is public and used by other tests to sign in the same way.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.clickRow;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.space.activity.BusinessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A business space: its fans, products, promotions and coupons, each list opened from the space;
 * its owner is offered the coupon setting once its coupons lapsed, and a coupon deleted there stays
 * deleted; its info cards show, and collecting it twice keeps one contact.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessSpaceTest {

	/**
	 * Starts and stops the server each test runs against, and answers serverItems queries.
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
	public void productsPromotionsAndCouponsOfABusiness() {
		// a visitor logged in: the fans count counts the visit
		login("13800000001");
		// Business 101 is Green Cafe; account 13800000001 visits it rather than owning it.
		BusinessActivity space = open(101L);
		assertTrue(waitFor(() -> shows(space, "Green Cafe") && shows(space, "Espresso") && shows(space, "Lunch set")));
		// "粉丝：1": the one visit is counted as a fan.
		assertTrue(shows(space, "粉丝：1"));
		// its coupon is valid: the coupon setting is not offered again
		AppTestSupport.settle();
		// Once queued work has settled, no dialog still showing holds a confirm_ok button, so the
		// coupon setting was not offered.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown.isShowing() && shown.findViewById(R.id.confirm_ok) != null);
		}

		// The more arrow sits inside the products section and must be visible before it is
		// clicked.
		View productsMore = space.findViewById(R.id.mybusiness).findViewById(R.id.arrow);
		assertTrue(productsMore.isShown());
		productsMore.performClick();
		// The products list started by the arrow shows Latte as well as Espresso, which the space
		// itself shows.
		Activity products = next(space);
		assertTrue(waitFor(() -> shows(products, "Latte") && shows(products, "Espresso")));

		space.findViewById(R.id.sales_promotion).findViewById(R.id.arrow).performClick();
		Activity promotions = next(space);
		assertTrue(waitFor(() -> shows(promotions, "Lunch set") && shows(promotions, "Tea hour")));
	}

	@Test
	public void lapsedCouponSettingIsOfferedAndADeletedCouponStaysDeleted() throws Exception {
		// the owner of Book Store, whose only coupon has expired
		login("13800000002");
		BusinessActivity space = open(102L);
		// For the owner of business 102, a dialog appears without any click; confirming it starts
		// the coupon list.
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		assertTrue(waitFor(() -> shadowOf(space).peekNextStartedActivity() != null));
		Activity coupons = next(space);
		assertTrue(waitFor(() -> shows(coupons, "Summer read")));

		clickRow(coupons, "Summer read");
		Activity info = next(coupons);
		// The info screen's right button, then its confirmation, deletes the coupon; the screen
		// finishing and the server holding no coupons for business 102 show the deletion went
		// through.
		info.findViewById(R.id.right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		assertTrue(waitFor(info::isFinishing));
		assertEquals(0, support.serverItems("space/business/102/activity/coupon", null).length());

		// deleting what is gone is refused
		assertFalse(SpaceOwnerAndVisitorTest.reply(c -> CouponDataManager.getInstance(app()).deleteCoupon(12, c))
				.isResultOk());
	}

	@Test
	public void infoCardsShowAndCollectingTwiceKeepsOneContact() throws Exception {
		login("13800000001");
		BusinessActivity space = open(101L);
		assertTrue(waitFor(() -> shows(space, "1 Garden Road") && shows(space, "010-55501234")));
		// Collected twice; the toast record is reset each time, so the second wait needs a fresh
		// success toast.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			space.findViewById(R.id.button2).performClick();
			assertTrue(waitFor(() -> ShadowToast.showedToast("收藏成功")));
		}
		// The server keeps one contact for the account after two collections.
		assertEquals(1, support.serverItems("space_contact", "13800000001").length());
	}

	@Test
	public void offlineVisitToAKnownBusinessIsNotLeftWaiting() {
		login("13800000001");
		BusinessActivity space = open(101L);
		assertTrue(waitFor(() -> shows(space, "Green Cafe")));
		// the network drops; the business is opened again from its cached copy
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the second open must work from the cached copy.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ShadowToast.reset();
		// The space is opened again while offline.
		BusinessActivity again = open(101L);
		AppTestSupport.settle();
		// The no-network toast is shown, and the progress indicator is not left running.
		assertTrue(ShadowToast.showedToast(again.getString(R.string.toast_no_network)));
		assertFalse(again.isProgressShowing());
	}

	/** As ActivityNavigator opens a space of type 1. */
	private static BusinessActivity open(long id) {
		// The space id goes in "activity_extra" and the space type, 1, in "activity_extra2".
		Intent intent = new Intent(app(), BusinessActivity.class).putExtra("activity_extra", id)
				.putExtra("activity_extra2", 1);
		return Robolectric.buildActivity(BusinessActivity.class, intent).setup().get();
	}

	public static void login(String account) {
		// Logs in as the given account with password 123456 through the login screen, and waits
		// for that screen to finish as the sign of success.
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edt_login_username)).setText(account);
		((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// The screen finishing stands for a completed login; a failed login leaves waitFor false
		// and the assertion fails.
		assertTrue(waitFor(login::isFinishing));
	}
}
