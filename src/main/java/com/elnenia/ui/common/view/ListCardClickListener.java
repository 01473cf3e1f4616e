package com.elnenia.ui.common.view;

import android.view.View;

/**
 * Passes clicks on the card's content or action view to the listener given to
 * ListCardView.setOnClickListener; the clicked view's tag holds the notice.
 */
final class ListCardClickListener implements View.OnClickListener {
	final ListCardView cardView;

	ListCardClickListener(ListCardView cardView) {
		this.cardView = cardView;
	}

	@Override
	public void onClick(View v) {
		if (cardView.userClickListener != null) {
			cardView.userClickListener.onClick(v);
		}
	}
}
