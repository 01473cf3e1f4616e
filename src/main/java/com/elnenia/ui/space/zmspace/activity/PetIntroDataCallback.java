/*
 * Applies the species picked in a card data source to the pet. It sends a save only when the
 * picked id differs from lastUpdated, then records field code 12 and the picked index.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardDataSource;
import com.elnenia.ui.common.view.CardRefreshable;

final class PetIntroDataCallback implements CardRefreshable {
	final PetIntroActivity activity;
	private final CardDataSource source;

	PetIntroDataCallback(final PetIntroActivity activity,
			final CardDataSource source) {
		this.activity = activity;
		this.source = source;
	}

	@Override
	public void refresh() {
		activity.species = source.getSelectedKind();
		// A null pick, or the same id as last time, returns early. Choosing the current species
		// again therefore sends nothing.
		if (activity.species == null
				|| activity.lastUpdated == activity.species.getId()) {
			return;
		}
		activity.lastUpdated = activity.species.getId();
		activity.speciesText.setTag(activity.species);
		activity.petData.setKindId(activity.species.getId());
		DataManager.getInstance(activity.getApplicationContext()).saveSpace(
				activity.petData, activity);
		activity.pendingField = 12;
		activity.speciesIndex = source.getSelectedIndex();
	}
}
