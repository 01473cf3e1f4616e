/*
 * Row click handler that opens the space given by one contact's target id and type through the
 * adapter's activity, passing null and false for the last two arguments.
 */
package com.elnenia.ui.common.view.charindex;

import android.view.View;

import com.elnenia.data.model.ContactInfo;
import com.elnenia.ui.activity.ActivityNavigator;

final class DetailClickListener implements View.OnClickListener {
	private final ContactInfo contactInfo;
	final ContactAdapter adapter;

	DetailClickListener(ContactAdapter adapter, ContactInfo contactInfo) {
		this.adapter = adapter;
		this.contactInfo = contactInfo;
	}

	@Override
	public final void onClick(View arg0) {
		ActivityNavigator.openSpaceById(adapter.activity,
				contactInfo.getTargetId(), contactInfo.getTargetType(),
				null, false);
	}
}
