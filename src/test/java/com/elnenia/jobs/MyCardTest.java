/*
 * Tests for the card page and the bind flow, run with native graphics so saved pictures have real
 * pixels. Each test starts the support's server in setUp and stops it in tearDown. `cardPage`
 * fetches a seeded space by its key, waits for the callback, and then builds the card page from
 * that object's computed id. The tests check three things: a bound account saves its card to the
 * gallery, an account with no space is walked from the card page through the bind form and back to
 * the hub, and an overlong space number is refused before any request.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.space.zmspace.bind.BindSpaceActivity;
import com.elnenia.ui.usercenter.mycard.MyCardActivity;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;
import com.elnenia.ui.usercenter.mycard.NoCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The card page of a card space: it saves the card as a picture in the phone's gallery; a user
 * with no bound space is led from it to the no-card page and its bind form, and the hub then
 * shows the card bound there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCardTest {
	/**
	 * One support per test instance; start and stop are paired in setUp and tearDown, so no server
	 * outlives a test.
	 */
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
		// Storage is mounted before every test so that saving the card has a gallery to write to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		support.stop();
	}

	/** The card page of Lily Chen's card space, as its space opens it. */
	private static MyCardActivity cardPage() {
		// A one-element array lets the anonymous callback hand the fetched object back, since a
		// captured local cannot be reassigned.
		ZmObject[] card = new ZmObject[1];
		// The fetch goes through the cache manager by space key; only the response callback
		// matters here, so onRequestStart does nothing.
		DiaryManager.getInstance(app()).fetchDiaryByKey("ZM700001", new ApiConfig() {
			@Override
			public void onRequestStart(ProtocolHandlerBase protocol) {
			}

			@Override
			public void onResponse(ProtocolHandlerBase protocol) {
				// This cast relies on the handler passed to onResponse being a SpaceFetchProtocol
				// for a fetch by key.
				card[0] = ((SpaceFetchProtocol) protocol).getZmObject();
			}
		});
		// If the response never arrives, the assertion fails here, before any intent is built from
		// a null object.
		assertTrue(waitFor(() -> card[0] != null));
		// The page is addressed by the object's computed id, not by the key used to fetch it.
		Intent intent = new Intent(app(), MyCardActivity.class).putExtra("object_id", card[0].computeId());
		return Robolectric.buildActivity(MyCardActivity.class, intent).setup().get();
	}

	@Test
	public void cardSavedToTheGallery() {
		BusinessSpaceTest.login("13800000002");
		MyCardActivity page = cardPage();
		// Waiting for the progress indicator to clear means the save click acts on a loaded card.
		assertTrue(waitFor(() -> !page.isProgressShowing()));

		page.findViewById(R.id.settings_save_bg).performClick();
		// The toast alone only says the save was reported; the file check on the next line proves
		// bytes were written.
		assertTrue(waitFor(() -> ShadowToast.showedToast(page.getString(R.string.save_succeeded))));
		assertTrue(!page.isProgressShowing() && new File(AppTestSupport.galleryPicture()).length() > 0);
		// saved under the name of its own code picture
		assertTrue(AppTestSupport.galleryPicture().endsWith("qr-701.png"));
	}

	@Test
	public void userWithoutSpacesIsLedToTheBindFormAndTheHubShowsTheBoundCard() {
		// This account has no bound space, so the hub is left with the introduction cards only.
		BusinessSpaceTest.login("13800000001");
		ActivityController<MyCodeActivity> hub = Robolectric.buildActivity(MyCodeActivity.class).setup();
		ViewPager pager = (ViewPager) hub.get().findViewById(R.id.my_code_pager);
		// The hub is built and loaded first, so that its later resume can be checked for the newly
		// bound card.
		assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
		MyCardActivity page = cardPage();
		Activity[] noCard = new Activity[1];
		// The card page opens the no-card page by itself, with no click, because the account has
		// no card.
		assertTrue(waitFor(() -> (noCard[0] = next(page)) != null));
		assertTrue(noCard[0] instanceof NoCardActivity);
		noCard[0].findViewById(R.id.bind_button).performClick();
		// `next` picks up the screen started by the bind button's click.
		Activity form = next(noCard[0]);
		assertTrue(form instanceof BindSpaceActivity);
		((EditText) form.findViewById(R.id.et_account)).setText("700002");
		((EditText) form.findViewById(R.id.et_password)).setText("7772");
		form.findViewById(R.id.btn_submit).performClick();
		// Success is judged only by the form starting another screen; which screen it starts is
		// not checked.
		assertTrue(waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
		// back on the hub: the bound card joins the three introductions
		hub.pause().resume();
		// 3 introductions + 1 bound card = 4; the adapter is checked only after the pause/resume
		// cycle.
		assertTrue(waitFor(() -> pager.getAdapter().getCount() == 4));
	}

	@Test
	public void bindFormAsksAgainForASpaceNumberTooLongToBeOne() {
		BusinessSpaceTest.login("13800000001");
		// The form is built directly, with no hub or card page in front of it.
		BindSpaceActivity form = Robolectric.buildActivity(BindSpaceActivity.class).setup().get();
		((EditText) form.findViewById(R.id.et_account)).setText("70000270000270000270");
		((EditText) form.findViewById(R.id.et_password)).setText("7772");
		// The 20-digit number is too long to be a space number.
		form.findViewById(R.id.btn_submit).performClick();
		// This is checked without waitFor, so the refusal happens during the click itself, before
		// any request is made.
		assertTrue(ShadowToast.showedToast(form.getString(R.string.space_input_login_error)));
		// No progress indicator stays up after a refusal made before any request.
		assertTrue(!form.isProgressShowing());
	}
}
