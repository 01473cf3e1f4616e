/*
 * Click handler for an introduction page: it opens a space by the target name from the entry's
 * space introduction, with the adapter's activity as the context.
 */
package com.elnenia.ui.usercenter.mycard;

import android.view.View;

import com.elnenia.data.model.SpaceEntry;
import com.elnenia.ui.activity.ActivityNavigator;

final class CardInfoClickListener implements android.view.View.OnClickListener {
	final MyCardPagerAdapter outer;
	private final SpaceEntry card;

	CardInfoClickListener(MyCardPagerAdapter adapter, SpaceEntry entry) {
		outer = adapter;
		card = entry;
	}

	@Override
	public final void onClick(View v) {
		ActivityNavigator.openSpaceByName(outer.activity, card.getSpaceIntroduction().getTargetZmid(), null, false);
	}

}
