package com.elnenia.ui.common.view;

import com.elnenia.data.model.SpaceKind;

/**
 * Current and fallback selection of a kind picker.
 */
public interface ItemPicker {
	SpaceKind getCurrent();

	SpaceKind getDefault();
}
