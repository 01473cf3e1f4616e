package com.elnenia.base.protocol;

import static com.elnenia.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.UserService;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.PagedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply envelope as the protocols read it: code 0 is OK, an empty page turns into 1 (OK, no
 * more data), an error code fails with the server's message, and an expired token (337) of an
 * auto-registered user logs it in again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolEnvelopeTest {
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
	public void codesReadAsOkEndOrFailure() {
		Replies replies = new Replies();
		UserService.getInstance(app()).login("13800000001", "654321", "", replies);
		ProtocolHandlerBase refused = replies.next();
		assertEquals(3, refused.getResultCode());
		assertFalse(refused.isResultOk());
		assertEquals("用户名或密码错误", refused.getResultMessage());
		assertFalse(AccountManager.getInstance(app()).isLoggedIn());

		UserService.getInstance(app()).login("13800000001", "123456", "", replies);
		ProtocolHandlerBase ok = replies.next();
		assertEquals(0, ok.getResultCode());
		assertTrue(ok.isResultOk());
		assertTrue(AccountManager.getInstance(app()).isLoggedIn());

		PagedList<DiaryComment> none = new PagedList<DiaryComment>();
		new DiaryReplyListProtocol(app(), true, none, replies).requestReplies(2);
		ProtocolHandlerBase end = replies.next();
		assertEquals(1, end.getResultCode());
		assertTrue(end.isResultOk());
		assertTrue(none.isReachedEnd());
	}

	@Test
	public void expiredTokenLogsInAgain() {
		Replies replies = new Replies();
		UserService.getInstance(app()).fetchUserInfo(replies);
		assertTrue(replies.next().isResultOk());
		final String first = AccountManager.getInstance(app()).getAccessToken();
		GetUserInfoProtocol own = new GetUserInfoProtocol(app(), replies);
		own.loadOwnInfo();
		assertTrue(replies.next().isResultOk());
		long userId = own.getUserInfo().getUserId();

		support.server.expireTokens();
		new GetUserInfoProtocol(app(), replies).loadOwnInfo();
		ProtocolHandlerBase expired = replies.next();
		assertEquals(337, expired.getResultCode());
		assertFalse(expired.isResultOk());
		assertEquals(app().getString(R.string.login_expired), expired.getResultMessage());
		assertTrue(AppTestSupport.waitFor(() -> {
			String token = AccountManager.getInstance(app()).getAccessToken();
			return !token.isEmpty() && !token.equals(first);
		}));

		// the app sends the call again (as the screens do on their next load) with the new token
		GetUserInfoProtocol again = new GetUserInfoProtocol(app(), replies);
		again.loadOwnInfo();
		assertTrue(replies.next().isResultOk());
		assertEquals(userId, again.getUserInfo().getUserId());
		assertNotEquals(first, AccountManager.getInstance(app()).getAccessToken());
	}

	/** Collects the replies handed to the caller, in order. */
	static final class Replies implements ApiConfig {
		private final List<ProtocolHandlerBase> done = new ArrayList<ProtocolHandlerBase>();

		@Override
		public void onRequestStart(ProtocolHandlerBase protocol) {
		}

		@Override
		public void onResponse(ProtocolHandlerBase protocol) {
			done.add(protocol);
		}

		/** The next reply, waited for; it must have come from the server. */
		ProtocolHandlerBase next() {
			assertTrue("no reply", AppTestSupport.waitFor(() -> !done.isEmpty()));
			ProtocolHandlerBase protocol = done.remove(0);
			assertNotNull(protocol);
			assertTrue("no answer from the server", protocol.isRequestOk());
			return protocol;
		}
	}
}
