/*
 * Tests for praise, notices, chat and the coupon card case, each against the support's server.
 * Screens are built from intents whose `activity_extra` chooses what they show: a space id, a
 * notice type, or a messages-screen mode. Every test checks the screen, and several also read the
 * server's own records through `serverItems` or set them up with `serverCall`. That way a change
 * that only updates the UI, or only the server, fails. Some tests log in through the login screen
 * and others through a helper; a test that never logs in praises without an account.
 */
package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.clickRow;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.shows;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.space.activity.BusinessActivity;
import com.elnenia.ui.usercenter.watchdog.activity.MessageChatActivity;
import com.elnenia.ui.usercenter.watchdog.activity.MessageNoticeActivity;
import com.elnenia.ui.usercenter.watchdog.activity.WatchdogMainActivity;

import org.json.JSONArray;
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
 * Praising a space counts up; a notice offers its answers, says what was answered, and is deleted;
 * a chat message reaches the other user.
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseAndChatTest {

	/**
	 * A fresh support per test instance keeps server data from leaking between tests.
	 */
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		// Start and stop are paired, so each test begins from the server's seed data.
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	@Test
	public void praiseCountsUp() throws Exception {
		// The space id (101) and the number in `activity_extra2` (1) are the same pair the server
		// path `praise/1/101` uses below.
		Intent intent = new Intent(app(), BusinessActivity.class).putExtra("activity_extra", 101L)
				.putExtra("activity_extra2", 1);
		BusinessActivity space = Robolectric.buildActivity(BusinessActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> shows(space, "Green Cafe")));
		// the first praise item: environment
		TextView environment = (TextView) space.findViewById(R.id.praise).findViewById(R.id.labelView);
		// The label must be a run of non-digits followed by digits, which means its count has
		// loaded.
		assertTrue(waitFor(() -> environment.getText().toString().matches("\\D+\\d+")));
		// All non-digits are stripped, so for example "Environment 12" gives 12; this relies on
		// the label's name part holding no digits.
		int before = Integer.parseInt(environment.getText().toString().replaceAll("\\D", ""));

		environment.performClick();
		// With a count of 12, the label must come to end in "13" once the praise is answered.
		assertTrue(waitFor(() -> environment.getText().toString().endsWith(String.valueOf(before + 1))));
		// Reading the server's praise record with no user shows that the increment was stored
		// there too, not only drawn on screen.
		JSONArray counts = support.serverItems("praise/1/101", null);
		assertEquals(before + 1, counts.getJSONObject(0).getInt("environment"));
	}

	@Test
	public void messageSentInChat() throws Exception {
		// Here the login goes through the real login screen rather than the helper.
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000001");
		((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishing is the sign that the credentials were accepted.
		assertTrue(waitFor(login::isFinishing));

		// Tom's friend request offers its answers on the notice page
		Intent request = new Intent(app(), MessageNoticeActivity.class).putExtra("activity_extra", "friendRequest");
		// `friendRequest` selects the notice list that holds the friend request.
		MessageNoticeActivity notices = Robolectric.buildActivity(MessageNoticeActivity.class, request).setup().get();
		assertTrue(waitFor(() -> shows(notices, "Tom wants to be your friend")));
		assertTrue(notices.findViewById(R.id.btn_accept).isShown() && notices.findViewById(R.id.btn_ignore).isShown());
		// ignored: the answer says so, the reloaded list shows it in place of the buttons, and the
		// messages screen shows the request answered
		notices.findViewById(R.id.btn_ignore).performClick();
		// The toast carries the answer's text, which is compared exactly.
		assertTrue(waitFor(() -> "已忽略".equals(ShadowToast.getTextOfLatestToast())));
		// After the reload, the answer text takes the buttons' place, so the accept button must be
		// hidden.
		assertTrue(waitFor(() -> shows(notices, "已忽略") && !notices.findViewById(R.id.btn_accept).isShown()));

		// the messages screen as the hub opens it; Lily's message opens the chat with her
		Intent intent = new Intent(app(), WatchdogMainActivity.class).putExtra("activity_extra", 1001);
		// The value 1001 opens the messages list; 1002, used below, opens the card case.
		WatchdogMainActivity messages = Robolectric.buildActivity(WatchdogMainActivity.class, intent).setup().get();
		// The request ignored on the notice page must show as answered here, so the two screens
		// share the server's state.
		assertTrue(waitFor(() -> shows(messages, "Coffee tomorrow?") && shows(messages, "已拒绝")));
		clickRow(messages, "Coffee tomorrow?");
		Activity chat = next(messages);
		assertTrue(chat instanceof MessageChatActivity);
		assertTrue(waitFor(() -> shows(chat, "Coffee tomorrow?")));
		View inputView = chat.findViewById(R.id.message_input_view);
		EditText input = (EditText) inputView.findViewById(R.id.editText_editWidget);
		input.setText("See you at the cafe");
		// The send button belongs to the input widget, so it is looked up inside that view.
		inputView.findViewById(R.id.zhima_editview_createbutton).performClick();
		// A cleared input together with the shown text means the message was sent and listed.
		assertTrue(waitFor(() -> input.getText().length() == 0 && shows(chat, "See you at the cafe")));

		// Lily's side of the chat, asked of the server
		assertTrue(support.serverItems("message/chat/1", "13800000002").toString().contains("\"See you at the cafe\""));
	}

	@Test
	public void couponDeletedOnItsPageLeavesTheCardCase() throws Exception {
		// The coupon test logs in as the second seed account, not the demo one.
		BusinessSpaceTest.login("13800000002");
		// The POST retrieves coupon 3 for this account directly on the server, before any screen
		// is opened.
		support.serverCall("POST", "space/business/coupon/3/retrieve", "13800000002", null);
		Intent intent = new Intent(app(), WatchdogMainActivity.class).putExtra("activity_extra", 1002);
		// The first instance loads from the server and so fills the cache that the second instance
		// reads.
		Activity first = Robolectric.buildActivity(WatchdogMainActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> shows(first, "Tea hour") && shows(first, "Coffee day")));
		// opened again from the cache: no next page is asked for without a scroll, the count stays
		ActivityController<WatchdogMainActivity> cards = Robolectric.buildActivity(WatchdogMainActivity.class, intent).setup();
		// `settle` runs pending work without polling, so the check on the next line sees the
		// settled state.
		AppTestSupport.settle();
		// "共2条" is the count line for the two coupons.
		assertTrue(shows(cards.get(), "共2条") && shows(cards.get(), "Tea hour"));

		// Clicking the row opens that coupon's page.
		clickRow(cards.get(), "Tea hour");
		// Pausing the card case before its child screen starts makes the later resume the step
		// that must refresh it.
		cards.pause();
		Activity info = next(cards.get());
		// The top-bar button on the coupon page starts the delete, and the dialog's OK confirms
		// it.
		info.findViewById(R.id.top_bar_friend_request).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		// The page now shows only the remaining coupon.
		assertTrue(waitFor(() -> shows(info, "Coffee day") && !shows(info, "Tea hour")));
		// Resuming the card case is the step that must bring its list up to date.
		cards.resume();
		// back in the card case: one row, counted, with no loading spinner under it
		assertTrue(waitFor(() -> shows(cards.get(), "Coffee day") && !shows(cards.get(), "Tea hour")));
		// The count drops to "共1条", and the loading view stays hidden because no next page is
		// pending.
		assertTrue(shows(cards.get(), "共1条") && !cards.get().findViewById(R.id.card_case_view_loading).isShown());
	}

	@Test
	public void noticeDeleted() throws Exception {
		// The demo account holds the system notice that is deleted here.
		BusinessSpaceTest.login("13800000001");
		// `system` selects the system notice list.
		Intent intent = new Intent(app(), MessageNoticeActivity.class).putExtra("activity_extra", "system");
		MessageNoticeActivity notices = Robolectric.buildActivity(MessageNoticeActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> shows(notices, "Welcome")));
		// A long press on the notice row opens the delete confirmation.
		notices.findViewById(R.id.request_layout).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		// The pull-to-refresh wrapper is unwrapped to reach the ListView whose adapter holds the
		// rows.
		ListView list = (ListView) ((PullToRefreshListView) notices.findViewById(R.id.message_chat_list)).getRefreshableView();
		assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
		// The server's list for this user must be empty as well, so the delete reached the server.
		assertEquals(0, support.serverItems("notice/system", "13800000001").length());
	}
}
