/*
 * Three end-to-end checks run against the AppTestSupport fixture, which is started before and
 * stopped after each test. Every asynchronous call in a test is handed the same Replies object,
 * and each request is followed by exactly one replies.next() that takes its answer before the next
 * request goes out. Paging and upload first log in through logIn. The download test instead
 * reports external storage as mounted and builds an activity to host the progress dialog, then
 * reads what the dialog was told and which activity the app asked to start.
 */
package com.elnenia.base.protocol;

import static com.elnenia.AppTestSupport.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.elnenia.AppTestSupport;
import com.elnenia.base.protocol.ProtocolEnvelopeTest.Replies;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.cache.UpdateManager;
import com.elnenia.data.cache.UserService;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.image.UpdateProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the protocols move besides the envelope: a list paged to its end, a file uploaded as a
 * multipart body, and the update package downloaded with its progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTransferTest {
	/**
	 * Owns the fixture's server, whose URL the download test builds its file address from; start
	 * and stop bracket every test.
	 */
	private final AppTestSupport support = new AppTestSupport();
	/**
	 * One answer queue for the whole test, so a request whose answer is never taken would leave it
	 * for the next next() call.
	 */
	private final Replies replies = new Replies();

	@Before
	public void setUp() throws Exception {
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	/**
	 * Logs in the fixed account through UserService and asserts success, so the requests that
	 * follow run as that user.
	 */
	private void logIn() {
		UserService.getInstance(app()).login("13800000001", "123456", "", replies);
		assertTrue(replies.next().isResultOk());
	}

	@Test
	public void pagesUntilAShortPage() {
		logIn();
		// Twenty-one replies on diary 2. If the end is marked by a page shorter than a full one,
		// as the test's name says, ending after exactly two pages means a full page holds 11 to 21
		// items.
		for (int i = 0; i < 21; i++) {
			new DiaryReplyProtocol(app(), replies).sendReply(2, "comment " + i, -1, 501);
			assertTrue(replies.next().isResultOk());
		}
		PagedList<DiaryComment> list = new PagedList<DiaryComment>();
		int pages = 0;
		// The cap of four stops a list that never reaches its end from looping forever; the
		// page-count assertion then fails with 4.
		while (!list.isReachedEnd() && pages < 4) {
			// The second argument is true only for the first request of the loop.
			new DiaryReplyListProtocol(app(), pages == 0, list, replies).requestReplies(2);
			assertTrue(replies.next().isResultOk());
			pages++;
		}
		assertEquals(2, pages);
		assertEquals(21, list.getItems().size());
		// The first reply posted is the last item (index 20), so items come newest first and the
		// second page is appended after the first.
		assertEquals("comment 0", list.getItems().get(20).getContent());
	}

	@Test
	public void uploadIsStoredAndReadBack() throws Exception {
		logIn();
		// The values i * 7 wrap past 255 (for example i = 37 gives 259, stored as 3), so the bytes
		// differ along the file and a cut or reordered upload fails the comparison.
		File file = File.createTempFile("photo", ".jpg");
		byte[] bytes = new byte[3000];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (i * 7);
		}
		Files.write(file.toPath(), bytes);
		AlbumPhoto photo = new AlbumPhoto();
		photo.setImagePath(file.getPath());
		photo.setDescription("sea");
		// Success only says the server took the photo, so the test reads the stored item back.
		ProfileCache.getInstance(app()).requestAddItem(photo, replies);
		assertTrue(replies.next().isResultOk());

		long userId = AccountManager.getInstance(app()).getUserId();
		// Index 0 is taken as the photo just added; this holds while it is the user's only album
		// item.
		AlbumPhoto stored = ProfileCache.getInstance(app()).getItems(userId).getItems().get(0);
		assertEquals("sea", stored.getDescription());
		// The stored URL is fetched and compared byte for byte with what was written.
		try (InputStream in = new URL(stored.getImageUrl()).openStream()) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
	}

	@Test
	public void downloadReportsItsEndOnce() throws Exception {
		// External storage is reported as mounted for the download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<Integer> shown = new ArrayList<Integer>();
		// The subclass records every percentage the dialog is given before passing it on.
		UpdateProgressDialog dialog = new UpdateProgressDialog(activity, "downloading") {
			@Override
			public void setProgress(int percent) {
				shown.add(percent);
				super.setProgress(percent);
			}
		};
		dialog.show();
		UpdateManager.getInstance(app()).startUpdate(activity, dialog, support.server.getUrl() + "files/update.apk",
				replies);
		// The dialog closing marks the end of the download; settle lets work queued after that
		// finish before the checks.
		assertTrue(AppTestSupport.waitFor(() -> !dialog.isShowing()));
		AppTestSupport.settle();

		// 100 appears exactly once and last, and since sorting changes nothing, the percentages
		// never went down.
		assertEquals(1, Collections.frequency(shown, 100));
		assertEquals(100, (int) shown.get(shown.size() - 1));
		List<Integer> sorted = new ArrayList<Integer>(shown);
		Collections.sort(sorted);
		assertEquals(sorted, shown);
		// Exactly one install request was started: a package viewer intent, with no second
		// activity after it.
		Intent install = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertNull(shadowOf(app()).getNextStartedActivity());
		File apk = new File(install.getData().getPath());
		// The file holds all 48 × 1024 = 49152 bytes, and no ".tmp" file is left beside it.
		assertEquals(48 * 1024, apk.length());
		assertFalse(new File(apk.getPath() + ".tmp").exists());
	}
}
