/*
 * Confirms an edit on ZmCardDataEditActivity. It hides the keyboard, trims the input and rejects
 * empty text. It then uses projectId to choose which cardModel field gets the value, checking that
 * field's format first, and saves the space through DataManager.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.base.utils.TextSanitizer;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * 掌名片信息编辑
 * 确认修改
 * @see ZmCardDataEditActivity
 *
 */
final class ZmCardDataEditConfirmClickListener implements View.OnClickListener {
	final ZmCardDataEditActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardDataEditConfirmClickListener(ZmCardDataEditActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		// 关闭输入界面
		KeyboardUtil.hideKeyboard(activity.inputText);
		
		// Because the text is trimmed first, input made only of spaces counts as empty.
		String result = activity.inputText.getText().toString().trim();
		if (TextUtils.isEmpty(result)) {
			ToastUtil.showToast(activity.getApplicationContext(), R.string.edit_text_not_empty);
		} else {
			// This is set before the format check, so newResult keeps a non-empty entry even when
			// the check below rejects it.
			activity.newResult = result;
			// 按编辑项校验格式合法性并保存
			switch(activity.projectId) {
			case 100:
				activity.cardModel.setName(result);
				break;
				
			case 101:
				activity.cardModel.setJob(result);
				break;
				
			case 102:
				// A failed check returns before saveCard, so the card is saved only when the field
				// passes. Name and job have no check.
				if (TextSanitizer.isValidPhone(result)) {
					activity.cardModel.setPhone(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_phone_valid);
					return;
				}
				break;
				
			case 103:
				if (TextSanitizer.isValidEmail(result)) {
					activity.cardModel.setEmail(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_email_valid);
					return;
				}
				break;
				
			case 104:
				if (TextSanitizer.isValidNumber(result)) {
					activity.cardModel.setQq(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_phone_valid);
					return;
				}
				break;
				
			// WeChat, company and address all use isValidText and share the company error toast.
			case 105:
				if (TextSanitizer.isValidText(result)) {
					activity.cardModel.setWechat(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_company_valid);
					return;
				}
				break;
				
			case 106:
				// The three social URL fields all use isValidUrl and share the website error
				// toast.
				if (TextSanitizer.isValidUrl(result)) {
					activity.cardModel.setWeibo(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_website_valid);
					return;
				}
				break;
				
			case 107:
				if (TextSanitizer.isValidUrl(result)) {
					activity.cardModel.setRenren(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_website_valid);
					return;
				}
				break;
				
			case 108:
				if (TextSanitizer.isValidUrl(result)) {
					activity.cardModel.setQqWeibo(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_website_valid);
					return;
				}
				break;
				
			case 109:
				if (TextSanitizer.isValidText(result)) {
					activity.cardModel.setCompany(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_company_valid);
					return;
				}
				break;
				
			case 110:
				if (TextSanitizer.isValidText(result)) {
					activity.cardModel.setAddress(result);
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_edit_text_company_valid);
					return;
				}
				break;

			}
			// Reached by every code that did not return early, so a rejected value leaves the
			// stored card as it was.
			DataManager.getInstance(activity).saveSpace(activity.cardModel, activity);
		}
	}
}
