/*
 * Drives the app's real activities and data managers, with AppTestSupport started before and
 * stopped after each test. Most tests first log in as one of two phone-number accounts. Pages are
 * built with Robolectric and their views clicked, and waitFor polls until the expected text,
 * toast, dialog or next activity appears. The helper reply turns any manager call into its
 * finished protocol handler. Server state is read back through support.serverItems and changed
 * through support.serverCall.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static com.elnenia.jobs.BusinessSpaceTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.DictUpdateProtocol;
import com.elnenia.base.protocol.ListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.DictUpdateCallback;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.WheelView;
import com.elnenia.ui.setting.activity.SettingMainActivity;
import com.elnenia.ui.space.activity.ElevatorActivity;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.zmspace.activity.ActiveSpaceActivity;
import com.elnenia.ui.space.zmspace.activity.AddRecommendSpaceActivity;
import com.elnenia.ui.space.zmspace.activity.ZmCardVisitPwdActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVisitorActivity;
import com.elnenia.ui.space.zmspace.bind.EnterSpaceByPasswordActivity;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;
import com.elnenia.ui.usercenter.watchdog.activity.WatchdogMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

/**
 * What a space keeps of its visitors (their count, a scan in the scan records of its day, a visitor
 * page that says when there are none, a visit in the visitor's collect tab), a public space's phone
 * card and the contact that opens it, its visit password (and the rule a wrong one is shown), and
 * what its owner sets up: the avatar and the rows of a card while activating it, its
 * recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceOwnerAndVisitorTest {

	/**
	 * JUnit makes a fresh test instance for each test method, so each test gets its own support
	 * object.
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
	public void publicSpaceCountsItsVisitorsAndIsSavedAsAContact() throws Exception {
		login("13800000001");
		// The extras carry space id 201 and type 2, the same pair the visitor-list test later
		// hands to findDiary.
		Intent intent = new Intent(app(), ElevatorActivity.class).putExtra("activity_extra", 201L)
				.putExtra("activity_extra2", 2);
		ElevatorActivity space = Robolectric.buildActivity(ElevatorActivity.class, intent).setup().get();
		// The wait ends only when both texts are drawn, so the visitor count and the phone card
		// have each been filled from the fetched space.
		assertTrue(waitFor(() -> shows(space, "访客：1") && shows(space, "010-55502000")));
		// the saved contact opens the space by its id
		space.findViewById(R.id.btn_topbar_right_attention).performClick();
		assertTrue(waitFor(() -> ShadowToast.showedToast("收藏成功")));
		// The contact is saved on the server under this account, and its first item's targetId is
		// the space id 201 from the intent.
		assertEquals(201, support.serverItems("space_contact", "13800000001").getJSONObject(0).getLong("targetId"));
	}

	@Test
	public void rightVisitPasswordOpensTheSpace() throws Exception {
		login("13800000002");
		// Only id and spaceType are given, and with them setAccessPassword addresses card 701 of
		// type 7.
		ZmObject card = ZmObjectFactory.fromJson(new JSONObject("{\"id\":701,\"spaceType\":7}"));
		assertTrue(reply(c -> DataManager.getInstance(app()).setAccessPassword(card, "abc123", c)).isResultOk());

		// The password was set by the first account; the space is now opened as the other one.
		login("13800000001");
		SettingMainActivity from = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		ActivityNavigator.openSpaceById(from, 701, 7, null, false);
		// One-slot arrays let the waitFor lambdas keep the activity they find, since locals
		// captured by a lambda must be effectively final.
		Activity[] gate = new Activity[1];
		assertTrue(waitFor(() -> (gate[0] = next(from)) != null));
		// Opening by id routes through the password page instead of the space itself.
		assertTrue(gate[0] instanceof EnterSpaceByPasswordActivity);
		((EditText) gate[0].findViewById(R.id.password_input)).setText("abc123");
		gate[0].findViewById(R.id.confirm_button).performClick();
		Activity[] opened = new Activity[1];
		assertTrue(waitFor(() -> (opened[0] = next(gate[0])) != null));
		// The right password leads from the gate on to the space page.
		assertTrue(opened[0] instanceof ViewPluginBaseActivity);
	}

	@Test
	public void visitPasswordWithASpaceOpensTheSpace() throws Exception {
		login("13800000002");
		ZmObject card = ZmObjectFactory.fromJson(new JSONObject("{\"id\":701,\"spaceType\":7}"));
		assertTrue(reply(c -> DataManager.getInstance(app()).setAccessPassword(card, "abc 123", c)).isResultOk());

		login("13800000001");
		// The password holds a blank, and fetching card 701 with that same string as the other
		// account must come back ok.
		assertTrue(reply(c -> DiaryManager.getInstance(app()).fetchDiaryWithPassword(701, 7, "abc 123", c)).isResultOk());
	}

	@Test
	public void posterOfASpaceNotInTheCacheIsUploaded() throws Exception {
		login("13800000002");
		// An 8 by 8 PNG written to the app's files directory gives the upload a real file to read
		// from its path.
		File poster = new File(app().getFilesDir(), "poster.png");
		try (FileOutputStream out = new FileOutputStream(poster)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Space 701 of type 7 is only named by its ids and never fetched in this test, yet its
		// poster upload must come back ok.
		assertTrue(reply(c -> DataManager.getInstance(app()).uploadPoster(701, 7, "hello", poster.getPath(), c)).isResultOk());
	}

	@Test
	public void passwordPageOfASpaceNoLongerInMemoryClosesItself() {
		// as when the page is brought back after the app was restarted: the space was never fetched
		login("13800000001");
		Intent intent = new Intent(app(), EnterSpaceByPasswordActivity.class).putExtra("activity_extra",
				ZmObject.combineIds(701, 7));
		// The page gets only the combined id; with no such space in memory, it is already
		// finishing when setup returns.
		Activity gate = Robolectric.buildActivity(EnterSpaceByPasswordActivity.class, intent).setup().get();
		assertTrue(gate.isFinishing());
	}

	@Test
	public void scanIsRecordedInItsDay() {
		login("13800000001");
		// the scanner's lookup: by the code it read
		assertTrue(reply(c -> DiaryManager.getInstance(app()).fetchDiaryByKey("ZM300001", c)).isResultOk());
		// A day in milliseconds is 24 × 3600 × 1000 = 86,400,000, and the L keeps this product and
		// the bounds built from now in long arithmetic.
		long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
		ProfileCache records = ProfileCache.getInstance(app());
		// The window from two days ago to one day ago ends before the scan just made, so group 3
		// comes back empty.
		reply(c -> records.requestGroup(3, now - 2 * day, now - day, 0, true, c));
		assertTrue(records.getGroup(3).isEmpty());
		// A window from a day before now to a day after holds the scan, whose record title is Taxi
		// 8866.
		reply(c -> records.requestGroup(3, now - day, now + day, 0, true, c));
		assertEquals("Taxi 8866", records.getGroup(3).getItems().get(0).getTitle());
	}

	@Test
	public void scanDeletedOnTheServerLeavesItsDayEmpty() throws Exception {
		login("13800000001");
		assertTrue(reply(c -> DiaryManager.getInstance(app()).fetchDiaryByKey("ZM300001", c)).isResultOk());
		long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
		ProfileCache records = ProfileCache.getInstance(app());
		reply(c -> records.requestGroup(3, now - day, now + day, 0, true, c));
		long id = records.getGroup(3).getItems().get(0).getId();
		// The record is deleted directly on the server by its id under user/record/3, so only the
		// next request can show that it is gone.
		support.serverCall("DELETE", "user/record/3/" + id, "13800000001", null);
		reply(c -> records.requestGroup(3, now - day, now + day, 0, true, c));
		// Asking for the same window again now yields nothing, so the cached group follows the
		// server rather than the earlier load.
		assertTrue(records.getGroup(3).isEmpty());
	}

	@Test
	public void visitedSpaceIsListedInTheCollectTabAndNoScanSaysSo() throws Exception {
		login("13800000001");
		// The result is dropped; fetching business space 101 as this account is what gives it the
		// visit that the collect tab lists.
		support.serverItems("space/business/101", "13800000001");
		WatchdogMainActivity centre = Robolectric.buildActivity(WatchdogMainActivity.class,
				new Intent().putExtra("activity_extra", 1001)).setup().get();
		centre.findViewById(R.id.itemlayout_scan_record).performClick();
		// This account has made no scan in this test, so the scan-record tab shows its
		// empty-records text.
		assertTrue(waitFor(() -> shows(centre, centre.getString(R.string.watchdog_empty_records))));
		centre.findViewById(R.id.itemlayout_collect).performClick();
		centre.findViewById(R.id.layout_topbar_rightButton1).performClick();
		// The top bar's right button opens a popup, and choosing its menu_sort_other entry brings
		// the visited space, Green Cafe, into the list.
		AppTestSupport.clickText(shadowOf(app()).getLatestPopupWindow().getContentView(), centre.getString(R.string.menu_sort_other));
		assertTrue(waitFor(() -> shows(centre, "Green Cafe")));
	}

	@Test
	public void cardActivatedWithItsAvatarAndRows() throws Exception {
		login("13800000002");
		// the kinds the application syncs at launch, which the forms' pickers offer
		new DictUpdateProtocol(app(), new DictUpdateCallback(app())).request();
		// The dictionary reply arrives asynchronously; waiting until kind 7 has a level two in
		// CategoryCache keeps the form's kind picker from opening empty.
		assertTrue(waitFor(() -> CategoryCache.getInstance(app()).getLevelTwo(7) != null));
		// 激活空间 with the card 700002 and its code opens the card's form
		Activity form = activationForm("700002", "7772");
		File avatar = new File(app().getFilesDir(), "avatar.png");
		try (FileOutputStream out = new FileOutputStream(avatar)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// the cropped avatar as the form's picker uploads it
		DataManager.getInstance(app()).uploadLogo(702, 7, avatar.getPath(), (ApiConfig) form);
		// The form itself is the upload's callback, so the success toast shows the reply reached
		// the form.
		assertTrue(waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
		((TextView) form.findViewById(R.id.one_info)).setText("Ann Lee");
		// the kind row's picker, its first wheel moved from 全部 to the seed's kind
		form.findViewById(R.id.two_row).performClick();
		((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.picker_wheel1)).setCurrentItem(1);
		// Confirming the dialog writes the wheel's choice into the kind row; index 1 is the entry
		// just after 全部.
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_ok).performClick();
		// rows 3 and 4 are the post and the company the card sends
		form.findViewById(R.id.buttonContainer).performClick();
		// The first submit stops at the empty post row with its prompt, and the form stays open.
		assertEquals("请填写职位", ShadowToast.getTextOfLatestToast());
		assertTrue(shows(form.findViewById(R.id.three_row), "职位") && shows(form.findViewById(R.id.fourth_row), "公司"));
		((TextView) form.findViewById(R.id.three_info)).setText("Painter");
		((TextView) form.findViewById(R.id.fourth_info)).setText("Studio Nine");
		form.findViewById(R.id.buttonContainer).performClick();
		// With both rows filled, the submit starts the next page.
		assertTrue(waitFor(() -> next(form) != null));
		JSONObject card = support.serverItems("space/card/702", null).getJSONObject(0);
		assertEquals("Painter", card.getString("post"));
		// The server's card 702 now holds the post and company typed into rows three and four.
		assertEquals("Studio Nine", card.getString("companyName"));
		// the hub shows the new card with its post as its second line
		MyCodeActivity hub = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
		// Painter appearing in the hub shows that its second line is read from the card just
		// saved.
		assertTrue(waitFor(() -> shows(hub, "Painter")));
		// a pet's form says so of its avatar too
		Activity pet = activationForm("800002", "8882");
		DataManager.getInstance(app()).uploadLogo(802, 8, avatar.getPath(), (ApiConfig) pet);
		// The pet form is the callback here, so it gets the same success toast for its avatar.
		assertTrue(waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
		// its 品种 picker confirmed unmoved gives 全部, which the server refuses: the form stays
		((TextView) pet.findViewById(R.id.perfect_data_pet_name)).setText("Bobo");
		((TextView) pet.findViewById(R.id.perfect_data_pet_desc)).setText("Small dog");
		pet.findViewById(R.id.perfect_data_pet_birthday_row).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_ok).performClick();
		// The top bar's right button submits the pet form.
		pet.findViewById(R.id.content_topbar_content_btn_right).performClick();
		assertTrue(waitFor(() -> "请选择宠物品种".equals(ShadowToast.getTextOfLatestToast())));
		// next stays null, so no page was started from the pet form.
		assertNull(next(pet));
	}

	/** The form that 激活空间 opens for a space number and its code. */
	private static Activity activationForm(String number, String code) {
		// Fills the activation page's number and code, submits, and returns the page it starts;
		// the test fails if none starts.
		ActiveSpaceActivity active = Robolectric.buildActivity(ActiveSpaceActivity.class).setup().get();
		((EditText) active.findViewById(R.id.search_input)).setText(number);
		((EditText) active.findViewById(R.id.active_code)).setText(code);
		active.findViewById(R.id.submit).performClick();
		Activity[] form = new Activity[1];
		assertTrue(waitFor(() -> (form[0] = next(active)) != null));
		return form[0];
	}

	@Test
	public void recommendationOfAnExistingSpaceIsListed() throws Exception {
		login("13800000002");
		// fetchDiary replies with a SpaceFetchProtocol whose ZmObject is the card, and the card's
		// computeId becomes the page's extra.
		ZmObject card = ((SpaceFetchProtocol) reply(c -> DiaryManager.getInstance(app()).fetchDiary(701, 7, c)))
				.getZmObject();
		Intent intent = new Intent(app(), AddRecommendSpaceActivity.class).putExtra("activity_extra", card.computeId())
				.putExtra("activity_extra2", "defined");
		AddRecommendSpaceActivity add = Robolectric.buildActivity(AddRecommendSpaceActivity.class, intent).setup().get();
		EditText number = (EditText) add.findViewById(R.id.recommend_input);
		number.setText("999999");
		add.findViewById(R.id.recommend_submit).performClick();
		AppTestSupport.settle();
		// The number 999999 is refused: after settle runs the pending work, the page is still
		// open.
		assertFalse(add.isFinishing());
		number.setText("800001");
		add.findViewById(R.id.recommend_submit).performClick();
		// The number 800001 is accepted, and the page closes itself.
		assertTrue(waitFor(add::isFinishing));

		ListProtocol<?> related = (ListProtocol<?>) reply(c -> DataManager.getInstance(app())
				.requestZmObjectsByObject(card, true, c));
		// Asking afresh for the card's related objects lists the recommended space first, with the
		// title Lucky.
		assertEquals("Lucky", ((ZmObject) related.getPagedList().getItems().get(0)).getTitle());
	}

	@Test
	public void cardFormGetsTheCodeWhenThePageWasLeftBeforeTheReply() throws Exception {
		login("13800000002");
		ActivityController<ActiveSpaceActivity> page = Robolectric.buildActivity(ActiveSpaceActivity.class).setup();
		ActiveSpaceActivity active = page.get();
		((EditText) active.findViewById(R.id.search_input)).setText("700002");
		((EditText) active.findViewById(R.id.active_code)).setText("7772");
		active.findViewById(R.id.submit).performClick();
		// the user leaves the page before the reply comes
		page.pause();
		Activity[] form = new Activity[1];
		// The form is still started from the paused page.
		assertTrue(waitFor(() -> (form[0] = next(active)) != null));
		// The form's bundle carries the typed code 7772 under activeCode.
		assertEquals("7772", form[0].getIntent().getBundleExtra("bundle").getString("activeCode"));
	}

	@Test
	public void recommendationNumberTooLongIsRefused() throws Exception {
		login("13800000002");
		ZmObject card = ((SpaceFetchProtocol) reply(c -> DiaryManager.getInstance(app()).fetchDiary(701, 7, c)))
				.getZmObject();
		Intent intent = new Intent(app(), AddRecommendSpaceActivity.class).putExtra("activity_extra", card.computeId())
				.putExtra("activity_extra2", "defined");
		AddRecommendSpaceActivity add = Robolectric.buildActivity(AddRecommendSpaceActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.recommend_input)).setText("80000100000000000000");
		add.findViewById(R.id.recommend_submit).performClick();
		// A 20-digit number gets the same message as an empty input; the toast is read right after
		// the click without waitFor, and the page stays open.
		assertEquals(add.getString(R.string.recommend_input_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}

	@Test
	public void visitorListIsNotCoveredByTheLoadingView() throws Exception {
		login("13800000001");
		Intent open = new Intent(app(), ElevatorActivity.class).putExtra("activity_extra", 201L)
				.putExtra("activity_extra2", 2);
		ElevatorActivity space = Robolectric.buildActivity(ElevatorActivity.class, open).setup().get();
		assertTrue(waitFor(() -> shows(space, "访客：1")));
		// findDiary reads the space cached by the page's fetch, which the wait above made sure had
		// finished; its computeId opens the visitor list.
		long id = DiaryManager.getInstance(app()).findDiary(201L, 2).computeId();
		Intent intent = new Intent(app(), ZmSpaceVisitorActivity.class).putExtra("activity_extra", id);
		ZmSpaceVisitorActivity visitors = Robolectric.buildActivity(ZmSpaceVisitorActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> shows(visitors, "demo")));
		// Once demo's row shows, the loading view must be hidden.
		assertFalse(visitors.findViewById(R.id.fm_loading).isShown());
		// the space opened again is demo's visit anew; the list loaded afresh shows him once
		ZmObject elevator = ((SpaceFetchProtocol) reply(c -> DiaryManager.getInstance(app()).fetchDiary(201L, 2, c)))
				.getZmObject();
		ProtocolHandlerBase again = reply(c -> DataManager.getInstance(app()).requestVisitedRecords(elevator, true, c));
		// The reply's PagedList is checked directly and holds exactly one item.
		assertEquals(1, ((ListProtocol<?>) again).getPagedList().getItems().size());
	}

	@Test
	public void wrongVisitPasswordShowsTheRule() {
		// No login here; the lookup by key caches card 701 of type 7 for the page opened next.
		assertTrue(reply(c -> DiaryManager.getInstance(app()).fetchDiaryByKey("ZM700001", c)).isResultOk());
		Intent intent = new Intent(app(), ZmCardVisitPwdActivity.class).putExtra("activity_extra", 701L)
				.putExtra("activity_extra2", 7);
		ZmCardVisitPwdActivity page = Robolectric.buildActivity(ZmCardVisitPwdActivity.class, intent).setup().get();
		((EditText) page.findViewById(R.id.card_visit_pwd)).setText("abc");
		// A three-character password brings up the confirm dialog, whose message must contain
		// 6-20.
		page.findViewById(R.id.list_item_layout).performClick();
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_message);
		assertTrue(message.getText().toString().contains("6-20"));
	}

	@Test
	public void spaceWithoutVisitorsSaysSo() {
		assertTrue(reply(c -> DiaryManager.getInstance(app()).fetchDiaryByKey("ZM700001", c)).isResultOk());
		// The key lookup above cached the card, so findDiary can supply its computeId for the
		// visitor page.
		long id = DiaryManager.getInstance(app()).findDiary(701L, 7).computeId();
		Intent intent = new Intent(app(), ZmSpaceVisitorActivity.class).putExtra("activity_extra", id);
		ZmSpaceVisitorActivity visitors = Robolectric.buildActivity(ZmSpaceVisitorActivity.class, intent).setup().get();
		TextView empty = (TextView) visitors.findViewById(R.id.no_result_txt);
		// The empty-result text is waited for, then checked to mention 访客.
		assertTrue(waitFor(empty::isShown));
		assertTrue(empty.getText().toString().contains("访客"));
	}

	/** The reply to a request the app's code sends. */
	static ProtocolHandlerBase reply(Consumer<ApiConfig> request) {
		// A one-slot array, because the anonymous ApiConfig can only capture effectively final
		// locals; onResponse writes the handler into it.
		ProtocolHandlerBase[] reply = new ProtocolHandlerBase[1];
		request.accept(new ApiConfig() {
			// The start callback is ignored; only the finished reply counts.
			public void onRequestStart(ProtocolHandlerBase r) {
			}

			public void onResponse(ProtocolHandlerBase r) {
				reply[0] = r;
			}
		});
		// The test fails if no reply arrives before waitFor gives up; otherwise the handler is
		// returned whether or not its result is ok.
		assertTrue(waitFor(() -> reply[0] != null));
		return reply[0];
	}
}
