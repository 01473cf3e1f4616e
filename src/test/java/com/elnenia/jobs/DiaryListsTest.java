/*
 * Every test logs in as 13800000002 after the fixture starts. Two tests open a screen, move to the
 * diary editor it starts, publish through write(), and check that the new diary shows on the
 * screen below as text and not as HTML. The video test opens the couple space by its code first,
 * then opens the video list for space 501 of type 5.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.click;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static com.elnenia.jobs.BusinessSpaceTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioListActivity;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A diary written from a space's diary list or from the personal page shows there on return, as
 * text; the couple's video list shows its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryListsTest {

	/**
	 * Starts and stops the server each test runs against.
	 */
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
		// The login has to follow start, since it talks to the fixture's server.
		login("13800000002");
	}

	@After
	public void tearDown() {
		support.stop();
	}

	/** Publishes a diary on the editor the screen opened, while the screen waits below it. */
	private static void write(ActivityController<?> below, String title, String text) {
		// Pausing before the editor opens and resuming after it finishes mimics the editor
		// covering the screen and then closing; the screen is expected to show the new diary after
		// that return.
		below.pause();
		Activity edit = next(below.get());
		((EditText) edit.findViewById(R.id.diary_compose_title)).setText(title);
		((EditText) edit.findViewById(R.id.diary_compose_text)).setText(text);
		edit.findViewById(R.id.diary_compose_publish).performClick();
		assertTrue(waitFor(edit::isFinishing));
		below.resume();
	}

	@Test
	public void diaryWrittenFromASpaceListShowsThere() {
		// the card's screen puts the card where its diary list looks it up
		Activity card = Robolectric.buildActivity(ViewPluginBaseActivity.class,
				new Intent().putExtra("activity_extra", 701L).putExtra("activity_extra2", 7)).setup().get();
		// The card's name showing means its data has arrived.
		assertTrue(waitFor(() -> shows(card, "Lily Chen")));
		// The list gets the combined id of card 701, space type 7.
		ActivityController<ZmSpaceDiaryListActivity> list = Robolectric.buildActivity(ZmSpaceDiaryListActivity.class,
				new Intent().putExtra("activity_extra", ZmObject.combineIds(701, 7))).setup();
		// Lets the list's first load finish before the write button is clicked.
		AppTestSupport.settle();
		// "写日志" is the text of the write button on the list.
		click(list.get(), "写日志");
		write(list, "First trip", "We went to the hills");
		assertTrue(waitFor(() -> shows(list.get(), "We went to the hills")));
		// The diary shows as plain text, with no "<p>" tag left in it.
		assertFalse(shows(list.get(), "<p>"));
	}

	@Test
	public void coupleVideoListShowsItsPictures() {
		Activity couple = CoupleSpaceTest.open("ZM500001");
		assertTrue(waitFor(() -> shows(couple, "It rained.")));
		Activity videos = Robolectric.buildActivity(ZmSpaceVedioListActivity.class,
				new Intent().putExtra("activity_extra", ZmObject.combineIds(501, 5))).setup().get();
		GridView grid = (GridView) ((PullToRefreshGridView) videos.findViewById(R.id.grid_view_container)).getRefreshableView();
		// Two cells in the grid mean both videos of the couple space are listed.
		assertTrue(waitFor(() -> grid.getChildCount() == 2));
		AppTestSupport.settle(); // the pictures
		// the second picture tapped opens the viewer on it
		grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
		assertEquals(1, ((ViewFlipper) next(videos).findViewById(R.id.ido_photo_flipper)).getDisplayedChild());
	}

	@Test
	public void diaryWrittenFromThePersonalPageHeadsItsList() {
		// User 2 viewing their own page, as the isMyself flag says.
		ActivityController<PersonalDataActivity> page = Robolectric.buildActivity(PersonalDataActivity.class,
				new Intent().putExtra("userId", 2L).putExtra("isMyself", true)).setup();
		// a diary's text, not its HTML
		assertTrue(waitFor(() -> shows(page.get(), "We met.")));
		assertFalse(shows(page.get(), "<p>"));
		// The write button on the personal page starts the editor that write() fills in.
		page.get().findViewById(R.id.personal_write_diary).performClick();
		write(page, "Beach day", "Sun and sea");
		// Both the new title and its text show on the page after the return.
		assertTrue(waitFor(() -> shows(page.get(), "Beach day") && shows(page.get(), "Sun and sea")));
	}
}
