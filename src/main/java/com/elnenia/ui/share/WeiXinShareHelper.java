/*
 * Singleton that sends text and image messages through the WeChat SDK. The constructor builds
 * registrationApi, calls its a with the app id, and builds messageApi, which carries each request.
 * Both share methods need registrationApi.a() to be true, and otherwise offer a download dialog.
 * They wrap the content in a WXMediaMessage inside a j request with a timestamped transaction id.
 * As the SDK callback f, it only logs requests and responses.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.share.thumb.ThumbnailEncoder;

import java.io.File;

public final class WeiXinShareHelper implements com.tencent.mm.sdk.openapi.f {
	/**
	 * Built from the first caller's context, so contexts passed on later getInstance calls are
	 * ignored.
	 */
	private static WeiXinShareHelper instance;
	private com.tencent.mm.sdk.openapi.e registrationApi;
	private com.tencent.mm.sdk.openapi.e messageApi;

	private WeiXinShareHelper(Context context) {
		registrationApi = com.tencent.mm.sdk.openapi.n.a(context, "YOUR_WECHAT_APP_ID", false);
		registrationApi.a("YOUR_WECHAT_APP_ID");
		messageApi = com.tencent.mm.sdk.openapi.n.a(context, "YOUR_WECHAT_APP_ID");
	}
	
	public static WeiXinShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WeiXinShareHelper(context);
		}
		return instance;
	}

	/**
	 * Toasts a failure only if the install check passes and registrationApi.b() then returns
	 * false.
	 */
	public final void showOpenWeiXinError(Context context) {
		if (isWeiXinInstalled(context)) {
			if (!registrationApi.b()) {
				ToastUtil.show(context, "打开微信失败");
			}
		}
	}

	// Offers a download dialog when WeChat is missing
	private boolean isWeiXinInstalled(Context context) {
		boolean isInstalled = false;
		if (registrationApi.a()) {
			isInstalled = true;
		} else {
			// The method returns false right after showing the dialog, and any follow-up on
			// confirm belongs to WeiXinInstallConfirmListener.
			ConfirmDialog confirmDialog = new ConfirmDialog(context);
			confirmDialog.setMessage("对不起,您还没有安装微信,是否前往官网下载?");
			confirmDialog.setPositiveButton(R.string.dialog_positive);
			confirmDialog.setNegativeButton(R.string.dialog_negative);
			confirmDialog
					.setListener(new WeiXinInstallConfirmListener(this,context));
			confirmDialog.show();
		}
		return isInstalled;
	}
	
	public final void shareText(Context context, String shareText, boolean plainText) {
		if (isWeiXinInstalled(context)) {
			WXTextObject param = new WXTextObject();
			param.text = shareText;
			WXMediaMessage localWXMediaMessage = new WXMediaMessage();
			localWXMediaMessage.mediaObject = param;
			localWXMediaMessage.description = shareText;

			com.tencent.mm.sdk.openapi.j local = new com.tencent.mm.sdk.openapi.j();
			local.a = buildTransaction("text");
			local.b = localWXMediaMessage;
			local.c_3 = 1;
			messageApi.a(local);
		}
	}

	public final void shareImage(Context context, String imagePath, boolean plainImage) {
		if (isWeiXinInstalled(context)) {
			// A missing file and an undecodable file each toast a different message and send
			// nothing.
			if (!new File(imagePath).exists()) {
				ToastUtil.show(context, R.string.share_image_missing);
			} else {
				WXImageObject localWXImageObject = new WXImageObject();
				localWXImageObject.setImagePath(imagePath);
				WXMediaMessage localWXMediaMessage = new WXMediaMessage();
				localWXMediaMessage.title = "title";
				localWXMediaMessage.mediaObject = localWXImageObject;
				Bitmap localBitmap = BitmapFactory.decodeFile(imagePath);
				if (localBitmap == null) {
					ToastUtil.show(context, "图片为空");
				} else {
					// The thumbnail is always 150x150 regardless of aspect ratio, so a 300x600
					// image is squashed. The source bitmap is recycled once the thumbnail exists.
					Bitmap thumbBap = Bitmap.createScaledBitmap(localBitmap,
							150, 150, true);
					localBitmap.recycle();
					localWXMediaMessage.thumbData = ThumbnailEncoder.toByteArray(
							thumbBap, true);
					com.tencent.mm.sdk.openapi.j local = new com.tencent.mm.sdk.openapi.j();
					local.a = buildTransaction("img");
					local.b = localWXMediaMessage;
					local.c_3 = 1;
					messageApi.a(local);
				}
			}
		}
	}

	/**
	 * For example, type "img" at 1000 ms gives "img1000", and a null type gives just "1000".
	 */
	private static String buildTransaction(String type) {
		String str = type == null ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
		return str;
	}

	@Override
	public final void a() {
		Logger.getLogger("WeiXinShare").info("WeiXinShare:onReq--请求--------------------");
	}

	@Override
	public final void a(com.tencent.mm.sdk.openapi.b_2 resp) {
		String result = null;
		switch (resp.a) {
		case 0:
			result = "发送成功";
			break;
		case -4:
			result = "发送拒绝";
			break;
		case -2:
			result = "发送取消";
			break;
		default:
			result = "发送返回";
		}
		Logger.getLogger("WeiXinShare").info("WeiXinShare:onResp:" + result);
	}
}
