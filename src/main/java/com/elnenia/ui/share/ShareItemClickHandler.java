/*
 * Dispatches a click on the share action sheet to one channel by the item's string resource id,
 * dismissing the sheet first. Each case reads the text stored for its own SharePlatform from
 * ShareContent. When an image URL is set, the email and MMS items show a progress dialog and load
 * the image, then continue in EmailShareCallback or MmsShareCallback. Unmatched ids go to the
 * listener given at construction.
 */
package com.elnenia.ui.share;

import android.content.Intent;
import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.email.EmailHelper;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.login.activity.LoginMainActivity;

final class ShareItemClickHandler implements PopupActionSheetListener {

	private final PopupActionSheet dialog;
	private final BaseActivity activity;
	private final ShareContent content;
	/**
	 * May be null; unmatched items are then ignored.
	 */
	private final PopupActionSheetListener fallbackListener;
	
	ShareItemClickHandler(PopupActionSheet dialog, BaseActivity activity, ShareContent content, PopupActionSheetListener listener) {
		super();
		this.dialog = dialog;
		this.activity = activity;
		this.content = content;
		this.fallbackListener = listener;
	}

	@Override
	public final void onItemClick(ActionSheetItem item, int pos) {
		// Runs before any branch, so even an ignored item closes the sheet.
		dialog.dismiss();
		// Items are keyed by their label string ids, so the menu resource given to showShareDialog
		// must use these same ids for the built-in channels.
		switch(item.getId()) {
		case R.string.share_send_to_weixin:
			WeiXinShareHelper.getInstance(activity).shareText(activity, content.getContent(SharePlatform.WEIXIN), true);
			break;
			
		case R.string.share_send_to_sms:
			ShareHelper.showShareText(activity, content.getContent(SharePlatform.SMS));
			break;
			
		case R.string.share_send_to_renren:
			ShareHelper.shareToRenren(activity, content.getContent(SharePlatform.REN_REN),content.getImageUrl());
			break;
			
		case R.string.share_send_to_sina:
			ShareHelper.shareToSina(activity, content.getContent(SharePlatform.SINA), content.getImageUrl());
			break;
			
		case R.string.share_send_to_qq:
			ShareHelper.shareToQq(activity, content.getContent(SharePlatform.QQ),content.getImageUrl());
			break;
			
		case R.string.share_send_to_zhima:
	        // Only a logged-in account reaches the diary editor; otherwise LoginMainActivity is
	        // opened instead.
	        if (AccountManager.getInstance(activity).isLoggedIn()) {
	        	ShareHelper.startDiaryEdit(activity, content);
	        } else  {
	            Intent localIntent = new Intent(activity, LoginMainActivity.class);
	            activity.startActivity(localIntent);
	        }
			break;
			
		case R.string.share_send_to_email:
			try {
				// A null or empty image URL sends text-only mail at once, with no progress dialog.
				if(TextUtils.isEmpty(content.getImageUrl())) {
					EmailHelper.sendEmail(activity, "", content.getContent(SharePlatform.EMAIL), "");
				} else {
					try {
						// A failure to show the dialog is logged but does not stop the load; the
						// callback calls dismissProgress either way.
						activity.showProgressById(null, R.string.share_share_progress_tip);
					} catch(Exception e) {
						Logger.getLogger(ShareHelper.TAG).warn(e.getMessage(), e);
					}
					// Returns before the image arrives. The outer catch covers only errors thrown
					// synchronously here, and reports them as no email client found.
					ImageLoader.getInstance().loadImage(content.getImageUrl(), new EmailShareCallback(this, this.activity, this.content));
				}
			} catch(Exception e) {
				Logger.getLogger(ShareHelper.TAG).error(e.getMessage(), e);
				ToastUtil.show(activity, activity.getString(R.string.email_client_not_found));
			}
			break;
			
		case R.string.share_send_to_mms:
			try {
				if(TextUtils.isEmpty(content.getImageUrl())) {
					// Text-only MMS passes an empty image path to sendMms.
					ShareHelper.sendMms(activity, "", content.getContent(SharePlatform.MMS), "");
				} else {
					try {
						activity.showProgressById(null, R.string.share_share_progress_tip);
					} catch(Exception e) {
						Logger.getLogger(ShareHelper.TAG).warn(e.getMessage(), e);
					}
					ImageLoader.getInstance().loadImage(content.getImageUrl(), new MmsShareCallback(this, this.activity, this.content));
				}
			} catch(Exception e) {
				// Unlike the email case, a failure here is only logged and shows no toast.
				Logger.getLogger(ShareHelper.TAG).error(e.getMessage(), e);
			}
			break;
			
		default:
			if(fallbackListener != null) {
				fallbackListener.onItemClick(item, pos);
			}
			break;
		}
	}
}
