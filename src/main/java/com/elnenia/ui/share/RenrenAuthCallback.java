/*
 * Turns Renren login callbacks into messages on RenrenShareClient's handler: a(Bundle) posts what
 * 0 and a(a_2) posts what 1. The no-argument a and b(Bundle) post nothing.
 */
package com.elnenia.ui.share;

import android.os.Bundle;
import android.os.Message;

final class RenrenAuthCallback implements com.renren.api.connect.android.view.k {
	final RenrenShareClient owner;

	RenrenAuthCallback(RenrenShareClient owner) {
		this.owner = owner;
	}

	public final void a() {
	}

	public final void a(Bundle values) {
		Message loginSuccessMsg = new Message();
		loginSuccessMsg.what = 0;
		owner.handler.sendMessage(loginSuccessMsg);
	}

	public final void a(com.renren.api.connect.android.a.a_2 error) {
		Message loginErrorMsg = new Message();
		loginErrorMsg.what = 1;
		owner.handler.sendMessage(loginErrorMsg);
	}

	public final void b(Bundle values) {
	}
}
