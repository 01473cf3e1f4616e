package com.elnenia.ui.common.view;

import com.elnenia.data.model.SpaceKind;

/**
 * Picked and fallback kind of a kind picker (CardDataSource).
 */
public interface ItemPicker {
	SpaceKind getSelectedKind();

	SpaceKind getDefaultCard();
}
