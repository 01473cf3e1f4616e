/*
 * Checks a user's page, the friend list and the signature editor under Robolectric, against the
 * server that AppTestSupport runs, and checks both what the screens show and what the server
 * recorded. Each test logs a user in, builds its activities directly, and clicks their views. It
 * uses waitFor to let background work finish before asserting. Activities the app starts are
 * picked up with next.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;
import com.elnenia.ui.usercenter.data.friend.activity.FriendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A user's page: asking someone to be a friend sends a request (he is no friend until he agrees),
 * a friend opened from my friend list can be removed;
 * my profile edits the signature and saves it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	/**
	 * setup runs the activity through create, start, resume and visible, so its views can be
	 * clicked at once; the user id goes in as a long extra.
	 */
	private static PersonalDataActivity personalPage(long userId, boolean myself) {
		Intent intent = new Intent(app(), PersonalDataActivity.class).putExtra("userId", userId)
				.putExtra("isMyself", myself);
		return Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
	}

	@Test
	public void addFriendSendsARequest() throws Exception {
		BusinessSpaceTest.login("13800000001");
		PersonalDataActivity tom = personalPage(3, false);
		// The toast is kept before the click so waitFor can tell a new toast by identity;
		// comparing texts could pass on an older toast with the same text.
		Toast before = ShadowToast.getLatestToast();
		tom.findViewById(R.id.personal_add_friend).performClick();
		assertTrue(waitFor(() -> ShadowToast.getLatestToast() != before));
		assertEquals("已发送好友请求", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, tom.findViewById(R.id.personal_add_friend).getVisibility());
		assertEquals(View.GONE, tom.findViewById(R.id.personal_delete_friend).getVisibility());
		// Exactly one request notice is stored for the receiving number, so one click sends one
		// request.
		assertEquals(1, support.serverItems("notice/friendRequest", "13800000003").length());
	}

	@Test
	public void aFriendFromMyFriendListCanBeRemoved() {
		BusinessSpaceTest.login("13800000001");
		ActivityController<FriendListActivity> list = Robolectric.buildActivity(FriendListActivity.class,
				new Intent(app(), FriendListActivity.class).putExtra("activity_extra", 1L)).setup();
		FriendListActivity friends = list.get();
		assertTrue(waitFor(() -> shows(friends, "13800000002")));
		AppTestSupport.clickRow(friends, "13800000002");
		// A one-element array lets the lambda given to waitFor keep the started activity, since a
		// lambda can only capture effectively final locals.
		Activity[] lily = new Activity[1];
		assertTrue(waitFor(() -> (lily[0] = next(friends)) != null));
		assertEquals(View.VISIBLE, lily[0].findViewById(R.id.personal_delete_friend).getVisibility());
		assertEquals(View.GONE, lily[0].findViewById(R.id.personal_add_friend).getVisibility());

		// removed there, she is gone from the list I come back to
		lily[0].findViewById(R.id.personal_delete_friend).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		// Waits for the page to switch back to the add button before going back to the list.
		assertTrue(waitFor(() -> lily[0].findViewById(R.id.personal_add_friend).getVisibility() == View.VISIBLE));
		// Walks the list through the lifecycle of being returned to; the assertion right after has
		// no waitFor, so it relies on the list's refresh during this return.
		list.pause().stop().restart().start().resume();
		assertFalse(shows(friends, "13800000002"));
	}

	@Test
	public void longPressOnAFriendOnlyAsksToRemoveHer() {
		BusinessSpaceTest.login("13800000001");
		FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class,
				new Intent(app(), FriendListActivity.class).putExtra("activity_extra", 1L)).setup().get();
		assertTrue(waitFor(() -> shows(friends, "13800000002")));
		ListView list = (ListView) friends.findViewById(android.R.id.list);
		// The child index skips the list's header views, so this is the first adapter row on
		// screen.
		View row = list.getChildAt(list.getHeaderViewsCount());
		// Coordinates are in the list's space: a row with top 100 and height 80 gives y = 140.
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// a finger held on the row past the long-press time, then lifted
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Runs the main looper 200 ms past the long-press timeout, so the long-press callback
		// posted at ACTION_DOWN fires before the finger lifts.
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
		// The up event keeps t as its down time, so both events form one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
		// the removal is asked, and her page does not open behind it
		assertEquals(null, next(friends));
		assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void signatureEditedOnMyProfile() throws Exception {
		BusinessSpaceTest.login("13800000002");
		PersonalDataActivity mine = personalPage(2, true);
		assertTrue(waitFor(() -> shows(mine, "lily")));
		mine.findViewById(R.id.personal_profile).performClick();
		Activity profile = next(mine);
		profile.findViewById(R.id.layout_signature).performClick();
		Activity edit = next(profile);
		// The first child of the title bar's right container is the save button.
		View save = ((ViewGroup) edit.findViewById(R.id.right_container)).getChildAt(0);

		save.performClick();
		// Saving an empty signature only shows the prompt, and the editor stays open.
		assertEquals(edit.getString(R.string.signature_please_input), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		((EditText) edit.findViewById(R.id.signature_edit)).setText("Morning person");
		save.performClick();
		assertTrue(edit.isFinishing());

		ShadowActivity result = shadowOf(edit);
		// Robolectric does not deliver results between activities by itself, so the editor's
		// result code and intent are handed to the profile page as the answer to the intent that
		// started the editor.
		shadowOf(profile).receiveResult(edit.getIntent(), result.getResultCode(), result.getResultIntent());
		assertTrue(shows(profile, "Morning person"));
		// Up to 20 settle rounds poll the server, since the upload follows the page update; the
		// final check then looks for the signature as a quoted string value.
		for (int i = 0; i < 20 && !support.serverItems("user/own/info", "13800000002").toString().contains("Morning person"); i++) {
			AppTestSupport.settle();
		}
		assertTrue(support.serverItems("user/own/info", "13800000002").toString().contains("\"Morning person\""));
	}
}
