/*
 * Opens the share dialog for the bound space object, building the share content from the model
 * class that matches its type code. Cards (7) and organizations (6) use the zmkit_share_dialog
 * menu. Couples (5) and persons (8) use the zmkit_share_dialog_default menu. Any other type
 * throws. The dialog is styled with the topbar plugin's typed attributes and given the clicked
 * view; with nothing bound, it falls back to the network toast.
 */
package com.elnenia.ui.space.panel;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class ShareClickListener implements View.OnClickListener {
    final SpaceCardSection owner;

    ShareClickListener(SpaceCardSection owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (this.owner.item != null) {
            // The type code picks both the cast and the factory overload, so a code whose object
            // is not of the matching class fails with ClassCastException.
            if (this.owner.item.getType() == 7) {
                ShareContent content = ShareContentFactory.create((Card) this.owner.item);
                // The last argument is passed as null for every type.
                ShareHelper.showShareDialog(this.owner.activity, view,
                        R.menu.zmkit_share_dialog,
                        this.owner.topbarHost.getTypedArray(), content, null);
            } else if (this.owner.item.getType() == 6) {
                ShareContent content = ShareContentFactory.create(
                        (ZmOrganization) this.owner.item);
                ShareHelper.showShareDialog(this.owner.activity, view,
                        R.menu.zmkit_share_dialog,
                        this.owner.topbarHost.getTypedArray(), content, null);
            } else if (this.owner.item.getType() == 5) {
                ShareContent content = ShareContentFactory.create((CoupleInfo) this.owner.item);
                ShareHelper.showShareDialog(this.owner.activity, view,
                        R.menu.zmkit_share_dialog_default,
                        this.owner.topbarHost.getTypedArray(), content, null);
            } else if (this.owner.item.getType() == 8) {
                ShareContent content = ShareContentFactory.create((ZmPerson) this.owner.item);
                ShareHelper.showShareDialog(this.owner.activity, view,
                        R.menu.zmkit_share_dialog_default,
                        this.owner.topbarHost.getTypedArray(), content, null);
            } else {
                throw new UnsupportedOperationException(
                        "未添加当前类型 zmObject:" + this.owner.item);
            }
        } else {
            NetworkToast.checkNetworkAndToast(this.owner.activity);
        }
    }
}
