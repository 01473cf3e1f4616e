/*
 * Builds and shows the "more" action sheet for the bound object. Its entries depend on the
 * object's type code and on whether the viewer owns the object. With no object bound, it delegates
 * to the network toast and returns without showing anything. Taps on entries go to
 * MorePopupItemListener, which reads the same section's item.
 */
package com.elnenia.ui.space.panel;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.common.view.PopupActionSheet;

final class MorePopupClickListener implements View.OnClickListener {
    final SpaceCardSection owner;

    MorePopupClickListener(SpaceCardSection owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (this.owner.item == null) {
            NetworkToast.checkNetworkAndToast(this.owner.activity);
            return;
        }
        PopupActionSheet popupWnd = new PopupActionSheet(this.owner.activity);
        // The sheet takes its look from the topbar plugin's typed style attributes.
        popupWnd.applyStyle(this.owner.topbarHost.getTypedArray());
        // The item is known to be bound here, because an unbound item toasts and returns above.
        if (this.owner.item.getType() == 7) {
            // Type 7 is the card type, as the cast in MorePopupItemListener shows; owners get the
            // zmkit_space_photo_upload_info entries and others get zmkit_add_phone_contact.
            if (owner.item.isOwner()) {
                popupWnd.addItem(R.array.zmkit_space_photo_upload_info);
            } else {
                popupWnd.addItem(R.array.zmkit_add_phone_contact);
            }
        } else if (this.owner.item.getType() == 6) {
            if (owner.item.isOwner()) {
                popupWnd.addItem(R.array.zmkit_space_org_upload);
            } else {
                popupWnd.addItem(R.array.zmkit_add_phone_contact_org);
            }
        } else if (this.owner.item.getType() == 5) {
            if (owner.item.isOwner()) {
                popupWnd.addItem(R.array.zmkit_couple_update);
            } else {
                popupWnd.addItem(R.array.zmkit_common_feedback);
            }
        } else if (this.owner.item.getType() == 8) {
            if (owner.item.isOwner()) {
                popupWnd.addItem(R.array.zmkit_person_update);
            } else {
                popupWnd.addItem(R.array.zmkit_person_feedback);
            }
        } else {
            // Any type other than 7, 6, 5 or 8 throws, so a new object type needs its own branch
            // here and in the share and item listeners.
            throw new UnsupportedOperationException(
                    "未添加当前类型 zmObject:" + owner.item);
        }

        popupWnd.show(view);
        // Taps on sheet entries are handled by MorePopupItemListener, which reaches the section
        // through this listener's owner field.
        popupWnd.setOnItemClickListener(new MorePopupItemListener(this));
    }
}
