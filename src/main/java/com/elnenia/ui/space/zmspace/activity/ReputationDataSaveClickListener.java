/*
 * Saves one field of the shared reputationData from the editor. It hides the keyboard, trims the
 * input, rejects empty text with a toast and stores the text in resultText. It then writes the
 * text into the field chosen by projectId, after a validity check for some fields. Finally it
 * sends the whole object through DataManager.saveSpace with the activity as the listener. The
 * screen is not closed here.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.base.utils.TextSanitizer;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.ToastUtil;

final class ReputationDataSaveClickListener implements View.OnClickListener {
	final ReputationDataEditActivity activity;

	ReputationDataSaveClickListener(final ReputationDataEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtil.hideKeyboard(activity.inputField);
		final String text =
				activity.inputField.getText().toString().trim();
		// Whitespace-only input trims to empty, so "   " shows the hint toast and changes nothing.
		if (TextUtils.isEmpty(text)) {
			ToastUtil.show(activity.getApplicationContext(), R.string.msg_data_content_hint);
			return;
		} else {
			// resultText is set before validation, so a phone, URL, email or text that is later
			// rejected still stays in this field.
			activity.resultText = text;
		}
		// projectId picks the field of the shared static reputationData, as ReputationSpaceIntroActivity
		// numbers them. Cases 102 to 106 and 108 must pass their TextSanitizer check or return with a
		// toast.
		switch (activity.projectId) {
			case 100:
				ReputationDataEditActivity.reputationData.setName(text);
				break;
			case 101:
				ReputationDataEditActivity.reputationData.setContactName(text);
				break;
			case 102:
				if (!TextSanitizer.isValidPhone(text)) {
					ToastUtil.show(activity.getApplicationContext(), R.string.taboo_number);
					return;
				}
				ReputationDataEditActivity.reputationData.setTelephone(text);
				break;
			case 103:
				if (!TextSanitizer.isValidUrl(text)) {
					ToastUtil.show(activity.getApplicationContext(), R.string.taboo_url_text);
					return;
				}
				ReputationDataEditActivity.reputationData.setWebsiteUrl(text);
				break;
			case 104:
				if (!TextSanitizer.isValidText(text)) {
					ToastUtil.show(activity.getApplicationContext(), R.string.taboo_text_six);
					return;
				}
				ReputationDataEditActivity.reputationData.setIntroduce(text);
				break;
			case 105:
				if (!TextSanitizer.isValidEmail(text)) {
					ToastUtil.show(activity.getApplicationContext(), R.string.taboo_email_text);
					return;
				}
				ReputationDataEditActivity.reputationData.setEmail(text);
				break;
			case 106:
				if (!TextSanitizer.isValidUrl(text)) {
					ToastUtil.show(activity.getApplicationContext(), R.string.taboo_url_text);
					return;
				}
				ReputationDataEditActivity.reputationData.setWeibo(text);
				break;
			case 107:
				ReputationDataEditActivity.reputationData.setWeixin(text);
				break;
			// Cases 103, 106 and 108 share the same URL check and the same taboo_url_text message.
			case 108:
				if (!TextSanitizer.isValidUrl(text)) {
					ToastUtil.show(activity.getApplicationContext(), R.string.taboo_url_text);
					return;
				}
				ReputationDataEditActivity.reputationData.setTencentWeibo(text);
				break;
			case 109:
				ReputationDataEditActivity.reputationData.setAddress(text);
				break;
		}
		// A projectId outside 100 to 109 matches no case and still sends reputationData with no
		// field changed.
		DataManager.getInstance(activity).saveSpace(
				ReputationDataEditActivity.reputationData, activity);
	}
}
