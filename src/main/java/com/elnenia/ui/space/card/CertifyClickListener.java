/*
 * When the badge is clicked, opens the user card of the space's owner through CardLoader. If the
 * space carries no user info, the click does nothing.
 */
package com.elnenia.ui.space.card;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class CertifyClickListener implements OnClickListener {

	final ProfilePresenter presenter;

	CertifyClickListener(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		CardLoader loader = new CardLoader(this.presenter.owner);
		UserInfo userInfo = this.presenter.space.getUserInfo();
		if (userInfo != null) {
			loader.loadCard(userInfo.getUserId(), false);
		}
	}
}
