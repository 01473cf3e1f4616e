package com.elnenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.setting.activity.SettingMainActivity;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The hub shows the introduction cards while logged out; logging in from its login button brings
 * the user back to the hub, logged in, showing the spaces bound to the account, and its share sheet
 * saves the card shown; logging out shows the placeholder cards, each opening its space; its badge
 * counts the user's unread messages. The update check offers the server's version only when it is
 * not the app's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubAndLoginTest {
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
	public void hubShowsPlaceholdersThenBoundSpacesAfterLogin() {
		ActivityController<MyCodeActivity> controller = Robolectric.buildActivity(MyCodeActivity.class).setup();
		MyCodeActivity hub = controller.get();
		ViewPager pager = (ViewPager) hub.findViewById(R.id.my_code_pager);
		// logged out: the server's three introduction cards, no bound space
		assertTrue(AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
		// the current card's dot is drawn in its own colour
		assertNotEquals(dotColour(hub, 0), dotColour(hub, 1));
		// an introduction card opens the activated sample space of its kind (the pager's first
		// child is the card's: its subtitle shows)
		pager.getChildAt(0).performClick();
		Activity[] intro = new Activity[1];
		assertTrue(AppTestSupport.waitFor(() -> (intro[0] = AppTestSupport.next(hub)) != null));
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(intro[0], "A card space")));
		assertFalse(AppTestSupport.shows(hub, "Lily&Tom"));
		assertEquals(View.VISIBLE, hub.findViewById(R.id.left_btn).getVisibility());

		hub.findViewById(R.id.left_btn).performClick();
		Activity login = AppTestSupport.next(hub);
		assertTrue(login instanceof LoginMainActivity);
		// Lily's account: she owns four of the seed spaces (the demo account 13800000001 owns none).
		((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000002");
		((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppTestSupport.waitFor(login::isFinishing));

		controller.pause().resume();
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(hub, "Lily&Tom")));
		assertEquals(4 + 3, pager.getAdapter().getCount()); // her spaces, then the three introductions
		assertEquals(View.VISIBLE, hub.findViewById(R.id.share_listener).getVisibility());
		assertEquals(View.GONE, hub.findViewById(R.id.left_btn).getVisibility());

		// the share sheet's 保存到手机 writes the card shown into the phone's gallery
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		hub.findViewById(R.id.share_listener).performClick();
		AppTestSupport.clickText(shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView(), hub.getString(R.string.uc_share_local));
		assertTrue(AppTestSupport.waitFor(() -> ShadowToast.showedToast(hub.getString(R.string.savePictureOk))));
		assertTrue(!hub.isProgressShowing() && new File(AppTestSupport.galleryPicture()).length() > 0);
		// her businesses' pages show their card, with its subtitle
		pager.setCurrentItem(3);
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(hub, "Coffee and cake")));

		// logging out in the settings brings back the placeholder cards, with their pictures
		SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		settings.findViewById(R.id.btn_setting_account).performClick();
		assertTrue(AppTestSupport.waitFor(() -> !AccountManager.getInstance(settings).isLoggedIn()));
		controller.pause().resume();
		assertTrue(AppTestSupport.waitFor(() -> hub.findViewById(R.id.img_mycode_add_code) != null
				&& hub.findViewById(R.id.img_mycode_add_code).isShown()));
		// a placeholder card opens its space
		pager.getChildAt(0).performClick();
		Activity[] space = new Activity[1];
		assertTrue(AppTestSupport.waitFor(() -> (space[0] = AppTestSupport.next(hub)) != null));
		assertTrue(space[0].getClass().getName().startsWith("com.elnenia.ui.space."));
	}

	@Test
	public void hubStaysOpenWhenAnAccountWithFewerCardsLogsIn() {
		BusinessSpaceTest.login("13800000002");
		ActivityController<MyCodeActivity> controller = Robolectric.buildActivity(MyCodeActivity.class).setup();
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.my_code_pager);
		assertTrue(AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4 + 3));
		pager.setCurrentItem(6);
		// the demo account, with only the three introductions, logs in on the same phone
		BusinessSpaceTest.login("13800000001");
		controller.pause().resume();
		assertTrue(AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 3));
		assertTrue(pager.getCurrentItem() < 3);
	}

	@Test
	public void savingTheCardWithoutStorageSaysItFailed() {
		BusinessSpaceTest.login("13800000002");
		MyCodeActivity hub = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(hub, "Lily&Tom")));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		hub.findViewById(R.id.share_listener).performClick();
		AppTestSupport.clickText(shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView(), hub.getString(R.string.uc_share_local));
		assertTrue(AppTestSupport.waitFor(() -> ShadowToast.showedToast(hub.getString(R.string.save_failed))));
		assertFalse(ShadowToast.showedToast(hub.getString(R.string.savePictureOk)));
	}

	/** The colour drawn at the middle of the page's indicator dot. */
	private static int dotColour(MyCodeActivity hub, int page) {
		View dot = ((ViewGroup) hub.findViewById(R.id.indicator_layout)).getChildAt(page);
		Bitmap bitmap = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
		dot.draw(new Canvas(bitmap));
		return bitmap.getPixel(dot.getWidth() / 2, dot.getHeight() / 2);
	}

	@Test
	public void updateOfferedOnlyWhenTheServerHasANewerVersion() {
		// the hub's start offers it; its 不再提示 is as light as the version lines on the dark dialog
		Robolectric.buildActivity(MyCodeActivity.class).setup();
		assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.isPromptCheck) != null));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(((TextView) prompt.findViewById(R.id.TextView01)).getCurrentTextColor(),
				((TextView) prompt.findViewById(R.id.isPromptCheck)).getCurrentTextColor());
		prompt.dismiss();
		SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		// the seed's latest version, 1.1.0, against the app's 1.0.0
		settings.findViewById(R.id.layout_setting_update).performClick();
		assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& AppTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最新版本：1.1.0")));
		ShadowDialog.getLatestDialog().dismiss();

		support.server.setLatestVersion("1.0.0", false);
		settings.findViewById(R.id.layout_setting_update).performClick();
		assertTrue(AppTestSupport.waitFor(() -> ShadowToast.showedToast(settings.getString(R.string.setting_latest_version))));
	}

	@Test
	public void badgeCountsTheUnreadMessagesAndNotices() {
		// Demo has Lily's chat message and two notices unread
		BusinessSpaceTest.login("13800000001");
		MyCodeActivity hub = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
		TextView badge = (TextView) hub.findViewById(R.id.unread_browse_count);
		assertTrue(AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE));
		assertEquals("3", badge.getText().toString());
	}
}
