package com.elnenia.jobs;

import static com.elnenia.AppTestSupport.app;
import static com.elnenia.AppTestSupport.next;
import static com.elnenia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.db.controller.ScanningHistoryDao;
import com.elnenia.ui.scancode.activity.DecodeImageActivity;
import com.elnenia.ui.scancode.activity.GetQRCodeInfoActivity;
import com.elnenia.ui.scancode.activity.ScanningActivity;
import com.elnenia.ui.share.RenrenLoginActivity;
import com.elnenia.ui.share.sina.WeiboLoginActivity;
import com.elnenia.ui.space.activity.BusinessActivity;
import com.elnenia.ui.space.activity.IdolActivity;
import com.elnenia.ui.space.activity.UnknownActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The scanner reads a picture of a space's QR code and opens that space, each scan kept in the
 * history; a picture picked from the gallery and a link of the app's host open their spaces; a
 * space's share button sends its text to Sina weibo once the user has signed in there.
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

	/** A picture of a QR code holding the text. */
	private static Bitmap qrPicture(String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				picture.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		return picture;
	}

	/** The scanner, its camera seeing a QR code of the text, and the screen it opens. */
	private static Activity scan(String text) throws Exception {
		File frame = new File(app().getFilesDir(), ScanningActivity.DEFAULT_FRAME_FILE);
		try (FileOutputStream out = new FileOutputStream(frame)) {
			qrPicture(text).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ScanningActivity scanner = Robolectric.buildActivity(ScanningActivity.class,
				new Intent(app(), ScanningActivity.class)).setup().get();
		Activity[] opened = new Activity[1];
		assertTrue(waitFor(() -> (opened[0] = next(scanner)) != null));
		return opened[0];
	}

	@Test
	public void scannedPictureOpensItsSpace() throws Exception {
		Activity space = scan("ZM300001");
		assertTrue(space instanceof VehicleActivity);
		assertTrue(waitFor(() -> AppTestSupport.shows(space, "Taxi 8866")));
		// each scan is a row of its own in the scan history
		assertTrue(scan("hello world") instanceof UnknownActivity);
		assertTrue(waitFor(() -> new ScanningHistoryDao(app()).queryAllAsc().size() == 2));
	}

	@Test
	public void scannedTextAndItsShareButtonStayWhenTheScreenIsRecreated() {
		// as the navigator opens an unclaimed code: the text alone
		ActivityController<UnknownActivity> controller = Robolectric.buildActivity(UnknownActivity.class,
				new Intent(app(), UnknownActivity.class).putExtra("activity_extra", "hello world")).setup();
		assertTrue(waitFor(() -> AppTestSupport.shows(controller.get(), "hello world")));
		controller.recreate();
		UnknownActivity recreated = controller.get();
		assertTrue(waitFor(() -> AppTestSupport.shows(recreated, "hello world")));
		assertTrue(recreated.findViewById(R.id.first_layout).isShown());
	}

	@Test
	public void pickedPictureAndDeepLinkOpenTheirSpaces() throws Exception {
		// the gallery's picture of Green Cafe's code, picked: a content:// address of the media store
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "cafe.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri picked = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream out = app().getContentResolver().openOutputStream(picked)) {
			qrPicture("ZM100001").compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		DecodeImageActivity decoder = Robolectric.buildActivity(DecodeImageActivity.class).setup().get();
		Intent pick = shadowOf(decoder).getNextStartedActivityForResult().intent;
		shadowOf(decoder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Activity[] cafe = new Activity[1];
		assertTrue(waitFor(() -> (cafe[0] = next(decoder)) != null));
		assertTrue(cafe[0] instanceof BusinessActivity);

		// the app claims the links of its own host only
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://qrhost.example/ZM400001"));
		assertEquals(1, app().getPackageManager().queryIntentActivities(link, 0).size());
		assertTrue(app().getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.example.com/news/today.html")), 0).isEmpty());
		// the link opens its space, and the device report the application sends at start-up,
		// answered while the link's screen is up, opens nothing
		GetQRCodeInfoActivity opener = Robolectric.buildActivity(GetQRCodeInfoActivity.class, link).setup().get();
		Intent[] opened = new Intent[1];
		assertTrue(waitFor(() -> (opened[0] = shadowOf(opener).getNextStartedActivity()) != null));
		assertEquals(IdolActivity.class.getName(), opened[0].getComponent().getClassName());
		app().onCreate();
		AppTestSupport.settle();
		assertNull(shadowOf(opener).getNextStartedActivity());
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

	@Test
	public void renrenAndWeixinHandOffs() {
		BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class,
				new Intent(AppTestSupport.app(), BusinessActivity.class).putExtra("activity_extra", 101L)
						.putExtra("activity_extra2", 1)).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(business, "Green Cafe")));
		business.findViewById(R.id.therad_button).performClick();
		AppTestSupport.clickText(shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView(),
				business.getString(R.string.share_send_to_renren));
		assertTrue(AppTestSupport.next(business) instanceof RenrenLoginActivity);

		// WeChat is not installed: 确定 opens its download page
		business.findViewById(R.id.therad_button).performClick();
		AppTestSupport.clickText(shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView(),
				business.getString(R.string.share_send_to_weixin));
		Dialog dialog = ShadowDialog.getLatestDialog();
		Button ok = (Button) dialog.findViewById(R.id.confirm_ok);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		assertEquals("http://weixin.qq.com/", shadowOf(business).getNextStartedActivity().getDataString());
	}
}
