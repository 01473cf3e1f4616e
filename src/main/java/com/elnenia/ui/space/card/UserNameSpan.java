/*
 * Makes the highlighted owner name in the card badge clickable. A tap opens that user's card
 * through CardLoader, using the id fixed when the span was built.
 */
package com.elnenia.ui.space.card;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elnenia.ui.image.CardLoader;

final class UserNameSpan extends ClickableSpan {
	long userId;

	final ProfilePresenter presenter;

	/**
	 * Constructor for UserNameSpan.
	 * 
	 * @param userId
	 *            用户ID
	 */
	public UserNameSpan(ProfilePresenter presenter, long userId) {
		super();
		this.presenter = presenter;
		this.userId = userId;
	}

	@Override
	public void onClick(View widget) {
		CardLoader loader = new CardLoader(presenter.owner);
		loader.loadCard(userId, false);
	}
}
