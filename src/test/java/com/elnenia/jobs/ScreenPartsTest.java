package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.diary.activity.DiaryInfoActivity;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.scancode.activity.GetQRCodeInfoActivity;
import com.elnenia.ui.space.zmspace.activity.CoupleIntroActivity;
import com.elnenia.ui.space.zmspace.activity.ZmCardVisitPwdActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVisitorActivity;
import com.elnenia.ui.usercenter.data.profile.activity.MyProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the couple, privacy, visitor and profile screens show: their parts are where the user can
 * see and tap them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPartsTest {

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
	private static Activity open(String code) {
		GetQRCodeInfoActivity lookup = Robolectric.buildActivity(GetQRCodeInfoActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://qrhost.example/" + code))).setup().get();
		Activity[] opened = new Activity[1];
		assertTrue(code, waitFor(() -> (opened[0] = next(lookup)) != null));
		return opened[0];
	}

	private static void login(String phone) {
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edt_login_username)).setText(phone);
		((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(waitFor(login::isFinishing));
	}

	@Test
	public void coupleDiaryOpensFromItsRowAndMoreListsThem() {
		Activity couple = open("ZM500001");
		assertTrue(waitFor(() -> shows(couple, "It rained.")));
		couple.findViewById(R.id.layout_diray).performClick();
		assertTrue(next(couple) instanceof DiaryInfoActivity);
		couple.findViewById(R.id.img_more).performClick();
		Activity diaries = next(couple);
		assertTrue(diaries instanceof ZmSpaceDiaryListActivity);
		assertTrue(waitFor(() -> shows(diaries, "We met.")));
	}

	@Test
	public void coupleIntroShowsEachPartnerAndEditPicksABloodType() {
		login("13800000002");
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

	@Test
	public void wrongVisitPasswordShowsTheRule() {
		open("ZM700001");
		Intent intent = new Intent(app(), ZmCardVisitPwdActivity.class).putExtra("activity_extra", 701L)
				.putExtra("activity_extra2", 7);
		ZmCardVisitPwdActivity page = Robolectric.buildActivity(ZmCardVisitPwdActivity.class, intent).setup().get();
		((EditText) page.findViewById(R.id.card_visit_pwd)).setText("abc");
		page.findViewById(R.id.list_item_layout).performClick();
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_message);
		assertTrue(message.getText().toString().contains("6-20"));
	}

	@Test
	public void spaceWithoutVisitorsSaysSo() {
		open("ZM700001");
		ZmObject card = DiaryManager.getInstance(app()).findDiary(701L, 7);
		Intent intent = new Intent(app(), ZmSpaceVisitorActivity.class).putExtra("activity_extra", card.computeId());
		ZmSpaceVisitorActivity visitors = Robolectric.buildActivity(ZmSpaceVisitorActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> visitors.findViewById(R.id.no_result_txt).isShown()));
		assertTrue(((TextView) visitors.findViewById(R.id.no_result_txt)).getText().toString().contains("访客"));
	}

	@Test
	public void myProfileShowsUnderItsTopBar() {
		login("13800000002");
		MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
		assertTrue(waitFor(() -> shows(profile, "lily")));
		Rect name = new Rect();
		assertTrue(profile.findViewById(R.id.tv_item_mall_list_title).getGlobalVisibleRect(name));
	}
}
