package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.ui.diary.activity.DiaryInfoActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.scancode.activity.GetQRCodeInfoActivity;
import com.elnenia.ui.space.activity.MultimediaPreviewActivity;
import com.elnenia.ui.space.zmspace.activity.CoupleIntroActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A couple space: a tapped diary opens, its more button lists the diaries, grouped by author; a photo
 * of its gallery stays in the preview when that is re-created; its intro shows each partner's fields
 * and its editor picks a blood type from the blood types.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleSpaceTest {

	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	/** Opens a space by its code link, as a scanned code does. */
	static Activity open(String code) {
		GetQRCodeInfoActivity lookup = Robolectric.buildActivity(GetQRCodeInfoActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://qrhost.example/" + code))).setup().get();
		Activity[] opened = new Activity[1];
		assertTrue(code, waitFor(() -> (opened[0] = next(lookup)) != null));
		return opened[0];
	}

	@Test
	public void diaryOpensFromItsRowAndMoreListsThem() {
		Activity couple = open("ZM500001");
		assertTrue(waitFor(() -> shows(couple, "It rained.")));
		assertFalse(shows(couple, "<p>"));
		couple.findViewById(R.id.layout_diray).performClick();
		assertTrue(next(couple) instanceof DiaryInfoActivity);
		couple.findViewById(R.id.img_more).performClick();
		Activity diaries = next(couple);
		assertTrue(diaries instanceof ZmSpaceDiaryListActivity);
		assertTrue(waitFor(() -> shows(diaries, "We met.")));
		// both are the owner's: bound again, as on a return to the list, the first row keeps her name
		ListView list = (ListView) ((PullToRefreshListView) diaries.findViewById(R.id.diary_list)).getRefreshableView();
		View first = list.getAdapter().getView(0, null, list);
		assertTrue(first.findViewById(R.id.name_text).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aPreviewedPhotoStaysWhenThePreviewIsRecreated() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the image cache, as on the device
		Activity couple = open("ZM500001");
		Gallery media = (Gallery) couple.findViewById(R.id.gal_multimedia);
		assertTrue(waitFor(() -> media.getAdapter() != null && media.getAdapter().getCount() == 2));
		media.performItemClick(null, 0, 0);
		ActivityController<MultimediaPreviewActivity> controller = Robolectric.buildActivity(
				MultimediaPreviewActivity.class, next(couple).getIntent()).setup();
		controller.recreate();
		assertTrue(waitFor(() -> controller.get().findViewById(R.id.img_photo) != null
				&& controller.get().findViewById(R.id.img_photo).getTag() != null));
	}

	@Test
	public void introShowsEachPartnerAndEditPicksABloodType() {
		BusinessSpaceTest.login("13800000002");
		Activity couple = open("ZM500001");
		assertTrue(waitFor(() -> shows(couple, "Love")));
		couple.findViewById(R.id.img_female_photo).performClick();
		Activity intro = next(couple);
		assertTrue(intro instanceof CoupleIntroActivity);
		assertEquals("Lily", ((TextView) intro.findViewById(R.id.name_text)).getText().toString());
		assertEquals("Tom", ((TextView) intro.findViewById(R.id.nickname)).getText().toString());

		// the owner edits the bride's blood type: the picker offers blood types
		intro.findViewById(R.id.left_text_lay).performClick();
		Activity edit = next(intro);
		edit.findViewById(R.id.linearLayout3).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_ok).performClick();
		assertEquals("A", ((CoupleInfo) DiaryManager.getInstance(app()).findDiary(501L, 5)).getFirstValue());
		AppTestSupport.settle(); // the save's reply
	}
}
