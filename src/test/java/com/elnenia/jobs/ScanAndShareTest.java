package com.elnenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.ui.scancode.activity.ScanningActivity;
import com.elnenia.ui.share.sina.WeiboLoginActivity;
import com.elnenia.ui.space.activity.BusinessActivity;
import com.elnenia.ui.space.activity.VehicleActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.weibo.sdk.android.net.AsyncWeiboRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scanner reads a picture of a space's QR code and opens that space; a space's share button
 * sends its text to Sina weibo once the user has signed in there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndShareTest {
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
	public void scannedPictureOpensItsSpace() throws Exception {
		BitMatrix code = new QRCodeWriter().encode("ZM300001", BarcodeFormat.QR_CODE, 200, 200);
		Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				picture.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		File frame = new File(AppTestSupport.app().getFilesDir(), ScanningActivity.DEFAULT_FRAME_FILE);
		try (FileOutputStream out = new FileOutputStream(frame)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		ScanningActivity scanner = Robolectric.buildActivity(ScanningActivity.class,
				new Intent(AppTestSupport.app(), ScanningActivity.class)).setup().get();
		Activity[] space = new Activity[1];
		assertTrue(AppTestSupport.waitFor(() -> (space[0] = AppTestSupport.next(scanner)) != null));
		assertTrue(space[0] instanceof VehicleActivity);
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(space[0], "Taxi 8866")));
	}

	@Test
	public void spaceSharedToSinaWeibo() {
		AsyncWeiboRunner.lastParams = null;
		BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class,
				new Intent(AppTestSupport.app(), BusinessActivity.class).putExtra("activity_extra", 101L)
						.putExtra("activity_extra2", 1)).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(business, "Green Cafe")));

		business.findViewById(R.id.therad_button).performClick();
		View sheet = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
		AppTestSupport.clickText(sheet, business.getString(R.string.share_send_to_sina));
		Activity login = AppTestSupport.next(business);
		assertTrue(login instanceof WeiboLoginActivity);

		// The authorization page ends on the callback address with the token.
		WebView web = (WebView) login.findViewById(R.id.wv_sina_login_webview);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://app.example/sina/callback#access_token=t0k3n&expires_in=3600");
		assertTrue(login.isFinishing());
		assertNotNull(AsyncWeiboRunner.lastParams);
		assertEquals("status", AsyncWeiboRunner.lastParams.keys.get(0));
		assertTrue(AsyncWeiboRunner.lastParams.values.get(0), AsyncWeiboRunner.lastParams.values.get(0).contains("Green Cafe"));
	}
}
