/*
 * Static helper whose export builds an insert intent typed as a raw contact. It adds each non-null
 * field under its ContactsContract insert key and starts the intent from the given activity. Only
 * null is skipped, so an empty string is still sent as an empty field.
 */
package com.elnenia.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * 打开系统“新建联系人”界面，预先填好名片的各项；为 null 的项不填。
 */
public final class ContactExporter {
	private ContactExporter() {
	}

	public static void export(Activity activity, String name, String phone, String company, String address,
			String email, String im, String notes) {
		Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
		intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
		put(intent, ContactsContract.Intents.Insert.NAME, name);
		put(intent, ContactsContract.Intents.Insert.PHONE, phone);
		put(intent, ContactsContract.Intents.Insert.COMPANY, company);
		put(intent, ContactsContract.Intents.Insert.POSTAL, address);
		put(intent, ContactsContract.Intents.Insert.EMAIL, email);
		put(intent, ContactsContract.Intents.Insert.IM_HANDLE, im);
		put(intent, ContactsContract.Intents.Insert.NOTES, notes);
		activity.startActivity(intent);
	}

	/**
	 * A missing key leaves that field unset on the contacts screen instead of putting null into
	 * it.
	 */
	private static void put(Intent intent, String key, String value) {
		if (value != null) {
			intent.putExtra(key, value);
		}
	}
}
