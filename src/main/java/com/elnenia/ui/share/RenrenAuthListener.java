/*
 * Saves the load listener in the static RenrenShareClient.pendingLoginListener, then starts
 * RenrenLoginActivity from the owner's context with the URL as its "url" extra.
 */
package com.elnenia.ui.share;

import android.content.Intent;

final class RenrenAuthListener implements com.renren.api.connect.android.h {
	final RenrenShareClient owner;

	RenrenAuthListener(RenrenShareClient owner) {
		this.owner = owner;
	}

	public final void a(String url, com.renren.api.connect.android.view.n loadListener) {
		RenrenShareClient.pendingLoginListener = loadListener;
		Intent local = new Intent(owner.context, RenrenLoginActivity.class);
		local.putExtra("url", url);
		owner.context.startActivity(local);
	}
}
