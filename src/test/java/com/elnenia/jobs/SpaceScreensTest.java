package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.clickRow;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static com.elnenia.jobs.BusinessSpaceTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DictUpdateProtocol;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.cache.DictUpdateCallback;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.ZmObject;
import com.elnenia.db.controller.JobController;
import com.elnenia.ui.common.view.WebViewPager;
import com.elnenia.ui.scancode.activity.GetQRCodeInfoActivity;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.activity.ZMProductActivity;
import com.elnenia.ui.space.zmspace.activity.DiaryPlazaActivity;
import com.elnenia.ui.space.zmspace.activity.PetIntroActivity;
import com.elnenia.ui.space.zmspace.activity.PetIntroEditActivity;
import com.elnenia.ui.space.zmspace.activity.ZmCardPrivacySetActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpacePlaza2Activity;
import com.elnenia.ui.space.zmspace.activity.ZmSpacePlazaActivity;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Space screens against the server stand-in: the idol suggested under a product (and the product
 * page re-created), a pet's intro with and without its record cached, the couple space's
 * gallery of spaces near it, the plazas' tabs and rows, a card's post and its edit, an
 * organisation's labelled intro, and a card's comment restriction and visit password.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceScreensTest {

	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	private static Activity open(Class<? extends Activity> screen, long spaceId, int type) {
		Intent intent = new Intent(app(), screen).putExtra("activity_extra", spaceId).putExtra("activity_extra2", type);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The space's screen as its code link opens it. */
	private static Activity openByCode(String code) {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://qrhost.example/" + code));
		Activity lookup = Robolectric.buildActivity(GetQRCodeInfoActivity.class, link).setup().get();
		Activity[] opened = new Activity[1];
		assertTrue(waitFor(() -> (opened[0] = next(lookup)) != null));
		return opened[0];
	}

	@Test
	public void productPageSuggestsAnIdol() {
		Activity product = openByCode("ZM210001");
		// the idol the server recommends first, shown under the product
		assertTrue(waitFor(() -> product.findViewById(R.id.subject_title).isShown()
				&& ((TextView) product.findViewById(R.id.subject_title)).getText().length() > 0));
		// re-created, as on a rotation: the product and its add button are back
		ActivityController<ZMProductActivity> controller = Robolectric.buildActivity(ZMProductActivity.class,
				product.getIntent()).setup();
		controller.recreate();
		assertTrue(waitFor(() -> shows(controller.get(), "Green Tea")));
		assertTrue(controller.get().findViewById(R.id.item_right).isShown());
	}

	@Test
	public void coupleGalleryListsAnotherWeddingSpace() throws Exception {
		support.serverCall("POST", "user/bundling/space/wedding?activationCode=5552", "13800000003",
				"{\"id\":502,\"name\":\"Ann&Bob\"}");
		Activity couple = openByCode("ZM500001");
		Gallery gallery = (Gallery) couple.findViewById(2131165691);
		// Ann&Bob, and the seed's sample couple that the hub's placeholder card opens
		assertTrue(waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2));
	}

	/** The title of the diary a DiaryInfoActivity shows. */
	private static String shownDiary(Activity info) {
		WebViewPager pager = (WebViewPager) info.findViewById(R.id.pager);
		return ((Diary) pager.findViewById(pager.getCurrentIndex()).getTag()).getTitle();
	}

	@Test
	public void plazaTabsAnswerAfterAListAndADiaryPlazaRowOpensThatDiary() throws Exception {
		Activity couple = openByCode("ZM500001");
		assertTrue(waitFor(() -> shows(couple, "It rained.")));
		Activity plaza = open(ZmSpacePlazaActivity.class, ZmObject.combineIds(501, 5), 0);
		plaza.findViewById(R.id.second).performClick();
		assertTrue(waitFor(() -> shows(plaza, "Lily&Tom")));
		// scrolled to the end of the list (没有更多了), the tabs still answer
		ListView rows = (ListView) plaza.findViewById(R.id.custom_list);
		shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, OnScrollListener.SCROLL_STATE_IDLE);
		plaza.findViewById(R.id.third).performClick();
		assertTrue(waitFor(() -> shows(plaza, "暂无内容")));

		// Lily's new diary heads her page, which stays open while the diary plaza is looked at
		support.serverCall("POST", "blog/user", "13800000002", "{\"title\":\"Lily new\",\"content\":\"Fresh\"}");
		login("13800000003");
		Activity page = Robolectric.buildActivity(PersonalDataActivity.class, new Intent().putExtra("userId", 2L)).setup().get();
		assertTrue(waitFor(() -> shows(page, "Lily new")));
		Activity diaries = Robolectric.buildActivity(DiaryPlazaActivity.class).setup().get();
		assertTrue(waitFor(() -> shows(diaries, "Our first day")));
		assertFalse(shows(diaries, "1970-01-01"));
		clickRow(diaries, "Our first day");
		assertEquals("Our first day", shownDiary(next(diaries)));
		((ListView) page.findViewById(android.R.id.list)).getChildAt(0).performClick();
		assertEquals("Lily new", shownDiary(next(page)));
		AppTestSupport.settle(); // the diaries' content

		// the plaza refreshed after its end, now with 23 diaries: scrolled to the end, it loads the rest
		for (int i = 0; i < 20; i++) {
			support.serverCall("POST", "blog/user", "13800000003", "{\"title\":\"Note\",\"content\":\"n\"}");
		}
		DiaryDataManager.getInstance(app()).requestDiaryPage("hot", true, (ApiConfig) diaries);
		ListView list = (ListView) diaries.findViewById(android.R.id.list);
		assertTrue(waitFor(() -> list.getCount() >= 20));
		list.setSelection(list.getCount() - 1);
		assertTrue(waitFor(() -> DiaryDataManager.getInstance(app()).getDiaryPage("hot").getItems().size() == 23));
	}

	@Test
	public void plaza2ListsTheWeddingSpacesWithNoTipOverThem() throws Exception {
		Activity couple = openByCode("ZM500001");
		assertTrue(waitFor(() -> shows(couple, "It rained.")));
		Activity plaza = open(ZmSpacePlaza2Activity.class, ZmObject.combineIds(501, 5), 0);
		assertTrue(waitFor(() -> shows(plaza, "Lily&Tom")));
		assertEquals(View.GONE, plaza.findViewById(R.id.list_tip).getVisibility());
		assertEquals(View.GONE, plaza.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void cardPostShowsAndItsEditIsSaved() throws Exception {
		login("13800000002");
		// the dictionaries the application syncs at launch, now that the app points at the server
		new DictUpdateProtocol(app(), new DictUpdateCallback(app())).request();
		assertTrue(waitFor(() -> CategoryCache.getInstance(app()).getLevelTwo(7) != null
				&& RegionService.getInstance(app()).getRegions().size() == 3
				&& new JobController(app()).queryAllAsc().size() == 3));
		Activity card = open(ViewPluginBaseActivity.class, 701L, 7);
		assertTrue(waitFor(() -> shows(card, "Lily Chen")));
		// the cover's request is shown as loading, not as a network error
		assertEquals(card.getString(R.string.zm_loading_doing),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loading_message)).getText().toString());
		card.findViewById(R.id.iv_avatar).performClick();
		Activity intro = next(card);
		assertEquals("Designer", ((TextView) intro.findViewById(R.id.zhima_job)).getText().toString());

		intro.findViewById(R.id.zhima_job_layout).performClick();
		Activity edit = next(intro);
		((EditText) edit.findViewById(R.id.edt_perfect_card_modify)).setText("Art director");
		edit.findViewById(R.id.layout_topbar_rightButton1).performClick();
		assertTrue(waitFor(edit::isFinishing));
		assertEquals("Art director", support.serverItems("space/card/701", null).getJSONObject(0).getString("post"));

		// an organisation's intro names each row, as the card's does
		Activity org = open(ViewPluginBaseActivity.class, 601L, 6);
		assertTrue(waitFor(() -> shows(org, "City Library")));
		org.findViewById(R.id.iv_avatar).performClick();
		assertTrue(shows(next(org).findViewById(R.id.layout_zmspace_fame_intro_phone), "电话"));

		// an organisation renamed on its owner's intro has that name on its page on return
		support.serverCall("POST", "user/bundling/space/organization?activationCode=6662", "13800000002", "{\"id\":602}");
		ActivityController<ViewPluginBaseActivity> owned = Robolectric.buildActivity(ViewPluginBaseActivity.class,
				new Intent(app(), ViewPluginBaseActivity.class).putExtra("activity_extra", 602L).putExtra("activity_extra2", 6)).setup();
		assertTrue(waitFor(() -> shows(owned.get(), "13800000002")));
		owned.get().findViewById(R.id.iv_avatar).performClick();
		Activity ownIntro = next(owned.get());
		ownIntro.findViewById(R.id.layout_zmspace_fame_intro_companyName).performClick();
		Activity rename = next(ownIntro);
		((EditText) rename.findViewById(R.id.edit_reputation_edit)).setText("Town Hall");
		rename.findViewById(R.id.topbar_image_layout).performClick();
		assertTrue(waitFor(rename::isFinishing));
		owned.pause().resume();
		assertEquals("Town Hall", ((TextView) owned.get().findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void visitPasswordIsSetFromThePrivacyScreen() throws Exception {
		login("13800000002");
		Activity card = open(ViewPluginBaseActivity.class, 701L, 7);
		assertTrue(waitFor(() -> shows(card, "Lily Chen")));
		// as the card's more-menu opens it
		Activity privacy = open(ZmCardPrivacySetActivity.class, 701L, 7);
		// 限制留言 slid on: its toast tells of the comments
		SeekBar restrict = (SeekBar) privacy.findViewById(R.id.diary_privacy_set_fileds_button);
		restrict.setProgress(restrict.getMax());
		shadowOf(restrict).getOnSeekBarChangeListener().onStopTrackingTouch(restrict);
		assertTrue(waitFor(() -> "已限制留言".equals(ShadowToast.getTextOfLatestToast())));
		privacy.findViewById(R.id.diary_privacy_set_password_layout).performClick();
		Activity password = next(privacy);
		((EditText) password.findViewById(R.id.card_visit_pwd)).setText("abc123");
		password.findViewById(R.id.list_item_layout).performClick();
		assertTrue(waitFor(password::isFinishing));
		assertEquals("abc123", support.serverItems("space/card/701", "13800000002").getJSONObject(0)
				.getString("accessPassword"));
	}

	@Test
	public void petNameEditIsSavedAndItsDescriptionComesBack() throws Exception {
		login("13800000003");
		Activity pet = open(ViewPluginBaseActivity.class, 801L, 8);
		assertTrue(waitFor(() -> shows(pet, "Lucky")));
		editPet(300, "Lucky Star");
		assertEquals("Lucky Star", support.serverItems("space/pet/801", null).getJSONObject(0).getString("displayName"));
		// the 描述 row's edit, on the intro page of the pet fetched again from its link
		editPet(301, "Loves the park");
		openByCode("ZM800001");
		Intent intro = new Intent(app(), PetIntroActivity.class).putExtra("activity_extra", ZmObject.combineIds(801, 8));
		assertTrue(shows(Robolectric.buildActivity(PetIntroActivity.class, intro).setup().get(), "Loves the park"));
		// a pet no longer cached, as after the process was restarted: the page opens empty
		Intent uncached = new Intent(app(), PetIntroActivity.class).putExtra("activity_extra", ZmObject.combineIds(899, 8));
		assertTrue(Robolectric.buildActivity(PetIntroActivity.class, uncached).setup().get().findViewById(R.id.vi_intro_pet_name_text).isShown());
	}

	/** The pet's one-field editor as its intro page opens it for a row (theme), saving text. */
	private static void editPet(int theme, String text) {
		Intent intent = new Intent(app(), PetIntroEditActivity.class).putExtra("info", "").putExtra("length", 140)
				.putExtra("theme", theme).putExtra("id", ZmObject.combineIds(801, 8));
		PetIntroEditActivity edit = Robolectric.buildActivity(PetIntroEditActivity.class, intent).setup().get();
		EditText input = (EditText) edit.findViewById(R.id.input);
		input.setText(text);
		// the editor hides the keyboard from the focused view, on a device the input
		shadowOf(edit).setCurrentFocus(input);
		edit.findViewById(R.id.btn_option).performClick();
		assertTrue(waitFor(edit::isFinishing));
	}
}
