package com.elnenia.ui.common.view;

/**
 * Callback of an extra button added to a CardDataSource; the same "re-read the picker" job as
 * CardRefreshable.
 */
public interface PickerCallback extends CardRefreshable {
}
