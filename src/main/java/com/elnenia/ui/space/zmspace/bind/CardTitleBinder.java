/*
 * Picker callback that copies the chosen space kind into the edit activity's type view. It keeps
 * the kind object as the view's tag and shows its name as the text.
 */
package com.elnenia.ui.space.zmspace.bind;

import com.elnenia.data.model.SpaceKind;
import com.elnenia.ui.common.view.ItemPicker;
import com.elnenia.ui.common.view.PickerCallback;

final class CardTitleBinder implements PickerCallback {
    final MyCardEditPopupListener owner;
    private final ItemPicker cardSource;

    CardTitleBinder(MyCardEditPopupListener owner, ItemPicker cardSource) {
        this.owner = owner;
        this.cardSource = cardSource;
    }

    @Override
    public final void refresh() {
        // Fall back to the default entry when the current one has no valid id
        SpaceKind card = cardSource.getSelectedKind();
        // A kind counts as unusable when it is null or its computed id is -1; then the picker's
        // default card is tried instead.
        if (card == null || card.computeId() == -1) {
            card = cardSource.getDefaultCard();
            if (card == null || card.computeId() == -1) {
                card = null;
            }
        }
        // When neither the selection nor the default is usable, the type view keeps its earlier
        // tag and text.
        if (card != null) {
            owner.activity.typeView.setTag(card);
            owner.activity.typeView.setText(card.getName());
        }
    }
}
