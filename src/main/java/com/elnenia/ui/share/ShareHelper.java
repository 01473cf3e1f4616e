/*
 * Entry points for sharing from the UI. showShareDialog pops an action sheet whose clicks go to
 * ShareItemClickHandler, which calls the per-channel methods here. The Sina, QQ and Renren methods
 * check NetworkStatus first and return after a toast when offline. SMS and MMS go through Android
 * intents with text-only fallbacks. The diary path builds or receives a ShareContent and opens
 * DiaryEditActivity.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.diary.activity.DiaryEditActivity;
import com.elnenia.ui.image.SmsHelper;

public class ShareHelper {
	
	/**
	 * Shared log tag; the callbacks and the click handler in this package log under it too.
	 */
	protected static final String TAG = ShareHelper.class.getSimpleName();

    public static void showShareDialog(BaseActivity activity, View v,
			int actionId, ShareContent shareContent, PopupActionSheetListener listener) {
    	// Delegates with imageRes null, so setIcons is skipped on the sheet.
    	ShareHelper.showShareDialog(activity, v, actionId, null, shareContent, listener);
    }
    
    public static void showShareDialog(BaseActivity activity, View v,
			int actionId, TypedArray imageRes, ShareContent shareContent, PopupActionSheetListener listener) {
		
    	PopupActionSheet actionSheet = new PopupActionSheet(activity);
		actionSheet.setMenuResource(actionId);
		
		if(imageRes != null) {
			actionSheet.setIcons(imageRes);
		}
		
		// The listener passed in is kept as the fallback for menu ids the click handler does not
		// match.
		actionSheet.setOnItemClickListener(new ShareItemClickHandler(actionSheet, activity, shareContent, listener));
		
		actionSheet.show(v);
	}
    
	public static void sendMms(BaseActivity activity, String subject, String smsBody, String localImgPath) {
		try {
			Intent it = new Intent(Intent.ACTION_SEND);   
			 // Pins the intent to the stock MMS compose activity. If that component is absent,
			 // startActivity throws and the catch sends only smsBody as SMS, dropping the subject
			 // and the image.
			 it.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");//设定了使用哪一个应用程序来处理此Intent          
			 it.putExtra("subject", subject);
			 it.putExtra("sms_body", smsBody);   
			 it.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + localImgPath));   
			 it.setType(FileUtils.getMimeType(localImgPath));   
			 activity.startActivity(it);
		} catch (Exception e) {
			SmsHelper.sendSms(activity, smsBody);
			e.printStackTrace();
		}
	}
	
	public static void showShareText(BaseActivity activity, String text) {
		// A null text sends nothing; NetworkToast.checkNetworkAndToast runs instead.
		if(text != null) {
			SmsHelper.sendSms(activity, text);
		} else {
			NetworkToast.checkNetworkAndToast(activity);
		}
	}
	
    public static void shareDiary(BaseActivity activity, String moeName, String moeDesc, String imgShort, String mode) {
		
		ShareContent shareContent = new ShareContent();
		shareContent.setTitle(moeName);
		// The description is stored only under SharePlatform.ZHIMA, and the short image name is
		// resolved to a URL through UrlMapper with the given mode.
		shareContent.setContent(SharePlatform.ZHIMA, moeDesc);
		shareContent.setImageUrl(UrlMapper.getInstance().mapUrlWithWidth(imgShort, mode));
		
		ShareHelper.startDiaryEdit(activity, shareContent);
	}
	
	static void startDiaryEdit(Context context, ShareContent shareContent) {
    	Intent intent = new Intent(context, DiaryEditActivity.class);
    	// DiaryEditActivity receives a share flag and the whole ShareContent. Putting an object in
    	// an intent extra requires it to be Serializable or Parcelable.
    	intent.putExtra("share", true);
    	intent.putExtra("content", shareContent);
    	context.startActivity(intent);
	}
	
	public static void shareToSina(BaseActivity activity, String title, String picPath) {
        if (!NetworkStatus.isConnected()) {
            ToastUtil.show(activity, R.string.no_net_tip);
            return;
        }
    	
        // Progress for this channel goes through ShareProgressListener, while the Renren path
        // below uses ProgressListener via WeiboProgressHandler.
        WeiboShareClient client = WeiboShareClient.getInstance(activity, activity);
        client.setProgressListener(new ShareProgressHandler(activity));
        client.share(title, picPath);
	}
	
	public static void shareToQq(BaseActivity activity, String title, String imgPath) {
        if (!NetworkStatus.isConnected()) {
            ToastUtil.show(activity, R.string.no_net_tip);
            return;
        }
        
		QqShareHelper share = new QqShareHelper(activity, activity, title, imgPath);
		share.send(imgPath);
	}
	
	public static void shareToRenren(BaseActivity activity, String title, String imgPath) {
        if (!NetworkStatus.isConnected()) {
            ToastUtil.show(activity, R.string.no_net_tip);
            return;
        }
    	RenrenShareClient renrenClient = RenrenShareClient.getInstance(activity, activity);
		renrenClient.setProgressListener(new WeiboProgressHandler(activity));
    	// Titles over 140 chars are cut to 137 plus "...", exactly 140. For example, a 150-char
    	// title keeps chars 0–136 followed by three dots. A null title throws a
    	// NullPointerException here.
    	if(title.length()>140){
    		title=title.substring(0, 137)+"...";
          }
    	// A null or empty imgPath selects the text-only share overload.
    	if(imgPath != null && !"".equals(imgPath)){
    		renrenClient.share(title, imgPath);
    	}else{
    		renrenClient.share(title);
    	}
	}
}
