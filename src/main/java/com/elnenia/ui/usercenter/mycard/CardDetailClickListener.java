/*
 * Click handler for a card page whose space is present: it opens that space by its id and type
 * through ActivityNavigator, using the adapter's activity as the context.
 */
package com.elnenia.ui.usercenter.mycard;

import android.view.View;

import com.elnenia.data.model.SpaceEntry;
import com.elnenia.ui.activity.ActivityNavigator;

final class CardDetailClickListener implements android.view.View.OnClickListener {
	final MyCardPagerAdapter outer;
	private final SpaceEntry card;

	CardDetailClickListener(MyCardPagerAdapter adapter, SpaceEntry entry) {
		outer = adapter;
		card = entry;
	}

	@Override
	public final void onClick(View v) {			
		ActivityNavigator.openSpaceById(outer.activity, this.card.getSpace().getId(), this.card.getSpace().getType(), null, false);
	}

}
