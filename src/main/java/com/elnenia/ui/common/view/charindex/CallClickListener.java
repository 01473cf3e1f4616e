/*
 * Click handler that dials one contact's telephone number through the owning adapter's activity.
 */
package com.elnenia.ui.common.view.charindex;

import android.view.View;

import com.elnenia.data.model.ContactInfo;
import com.elnenia.ui.image.IntentUtils;

final class CallClickListener implements View.OnClickListener {
	private final ContactInfo contactInfo;
	final ContactAdapter adapter;

	CallClickListener(ContactAdapter adapter, ContactInfo contactInfo) {
		this.adapter = adapter;
		this.contactInfo = contactInfo;
	}

	@Override
	public final void onClick(View view) {
		// Only a null number skips dialing; an empty string is still passed on.
		if (contactInfo.getTelephone() != null) {
			IntentUtils.dialPhone(adapter.activity, contactInfo.getTelephone());
		}
	}
}
