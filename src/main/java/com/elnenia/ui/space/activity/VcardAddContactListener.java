/*
 * Opens the system contacts insert screen, prefilled from VcardActivity's parsed card fields:
 * name, phone, mobile, job title, email and company.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.Intents;
import android.view.View;
import android.view.View.OnClickListener;

final class VcardAddContactListener implements OnClickListener {

	final VcardActivity activity;

	VcardAddContactListener(VcardActivity vcardActivity) {
		activity = vcardActivity;
	}

	@Override
	public final void onClick(View v) {
		// The insert URI is the contacts authority plus the "contacts" path. The user confirms the
		// new contact in the contacts app.
		Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(
				Uri.parse("content://com.android.contacts"), "contacts"));
		// 联系人姓名
		intent.putExtra(Intents.Insert.NAME, activity.fullName);
		// 联系人号码
		intent.putExtra(Intents.Insert.PHONE, activity.phoneNumber);
		// 联系人手机
		intent.putExtra(Intents.Insert.SECONDARY_PHONE, activity.mobileNumber);
		// 联系人职位
		intent.putExtra(android.provider.ContactsContract.Intents.Insert.JOB_TITLE,activity.jobTitle);
		// 联系人邮箱
		intent.putExtra(Intents.Insert.EMAIL,activity.emailAddress);
		// 联系人公司
		intent.putExtra(Intents.Insert.COMPANY,activity.companyName);
		activity.startActivity(intent);
	}

}
