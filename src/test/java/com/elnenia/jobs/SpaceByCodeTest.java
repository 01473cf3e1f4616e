/*
 * Checks the space pages reached from a scanned code, using Robolectric with AppTestSupport
 * started before each test and stopped after it. For each row of SPACES, the first test opens the
 * code link in GetQRCodeInfoActivity and takes the activity that lookup starts. It then checks
 * that activity's class, the space name on screen and a top-bar view, plus the nav icon for plugin
 * pages. The second test logs in and submits 激活空间 twice, each time with the number or the code
 * left empty. It expects the same wrong-number-or-code toast both times.
 */
package com.elnenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.ui.scancode.activity.GetQRCodeInfoActivity;
import com.elnenia.ui.space.zmspace.activity.ActiveSpaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A space's code link (the http address its QR code carries, opened by GetQRCodeInfoActivity)
 * opens the screen of that space's type with the space's name on it and the buttons of its top
 * bar, for every type of space; 激活空间 answers an empty number or code as a wrong one.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceByCodeTest {
	/**
	 * Each row holds a code, the title the page must show, the expected activity's fully qualified
	 * class name and the resource name of a top-bar view. Three rows expect
	 * ViewPluginBaseActivity, so they also get the nav-icon check.
	 */
	private static final String[][] SPACES = {
			{ "ZM100001", "Green Cafe", "com.elnenia.ui.space.activity.BusinessActivity", "therad_button" },
			{ "ZM200001", "Elevator 3", "com.elnenia.ui.space.activity.ElevatorActivity", "btn_topbar_right_collection" },
			{ "ZM300001", "Taxi 8866", "com.elnenia.ui.space.activity.VehicleActivity", "private_space_share" },
			{ "ZM400001", "Star Singer", "com.elnenia.ui.space.activity.IdolActivity", "btn_topbar_right_collection" },
			{ "ZM500001", "Lily & Tom", "com.elnenia.ui.space.couples.CouplesActivity", "layout_topbar_rightButton1" },
			{ "ZM600001", "City Library", "com.elnenia.ui.space.activity.ViewPluginBaseActivity", "topbar_right1" },
			{ "ZM700001", "Lily Chen", "com.elnenia.ui.space.activity.ViewPluginBaseActivity", "topbar_right1" },
			{ "ZM800001", "Lucky", "com.elnenia.ui.space.activity.ViewPluginBaseActivity", "topbar_right1" },
			{ "ZM210001", "Green Tea", "com.elnenia.ui.space.activity.ZMProductActivity", "item_right" } };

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
	public void eachSpaceOpensOnItsOwnScreenByCode() {
		for (String[] space : SPACES) {
			// The code becomes the path of an ACTION_VIEW http link, as a scanned QR code would
			// deliver it.
			Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://qrhost.example/" + space[0]));
			GetQRCodeInfoActivity lookup = Robolectric.buildActivity(GetQRCodeInfoActivity.class, link).setup().get();
			Activity[] opened = new Activity[1];
			// The one-element array lets the lambda hand the activity from next(lookup) out to the
			// checks below, because a lambda cannot assign a local variable.
			assertTrue(space[0], AppTestSupport.waitFor(() -> (opened[0] = AppTestSupport.next(lookup)) != null));
			// The class is compared by name, so the expected activity classes need no imports.
			assertEquals(space[0], space[2], opened[0].getClass().getName());
			assertTrue(space[0] + " shows " + space[1],
					AppTestSupport.waitFor(() -> AppTestSupport.shows(opened[0], space[1])));
			// its top bar offers the space's share (or add) button, and a plugin page its nav icons
			int button = opened[0].getResources().getIdentifier(space[3], "id", opened[0].getPackageName());
			// isShown is true only if the view and all its ancestors are visible, so a button
			// hidden by its bar also fails.
			assertTrue(space[0] + " offers " + space[3], opened[0].findViewById(button).isShown());
			// For rows that are not plugin pages, the first operand already makes this true, so
			// only the three ViewPluginBaseActivity rows must produce iv_space_nav.
			assertTrue(space[0] + " nav icons", !space[2].endsWith("ViewPluginBaseActivity")
					|| AppTestSupport.waitFor(() -> opened[0].findViewById(R.id.iv_space_nav) != null));
		}
	}

	@Test
	public void emptyNumberOrCodeIsAWrongOne() {
		BusinessSpaceTest.login("13800000002");
		ActiveSpaceActivity active = Robolectric.buildActivity(ActiveSpaceActivity.class).setup().get();
		// Two rounds: an empty number with the code "2221", then the number "200001" with an empty
		// code.
		for (String number : new String[] { "", "200001" }) {
			// Clearing the toast record makes each round prove its own toast, since the first
			// round's toast would otherwise satisfy the second check.
			ShadowToast.reset();
			((EditText) active.findViewById(R.id.search_input)).setText(number);
			((EditText) active.findViewById(R.id.active_code)).setText(number.isEmpty() ? "2221" : "");
			active.findViewById(R.id.submit).performClick();
			assertTrue(AppTestSupport.waitFor(() -> "空间号或激活码错误".equals(ShadowToast.getTextOfLatestToast())));
		}
	}
}
