/*
 * Saves the form of LatticeEditActivity once isFormValid passes. It copies the inputs into the
 * activity's Product, creating one if none exists, and sends it to the cache as an update in edit
 * mode or as an add otherwise. Both paths show progress first and report to a
 * LatticeSaveResponseListener holding the same Product.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.model.Product;

final class LatticeSaveClickListener implements View.OnClickListener {
    final LatticeEditActivity activity;

    LatticeSaveClickListener(LatticeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (LatticeEditActivity.isFormValid(activity)) {
            if (activity.lattice == null) {
                activity.lattice = new Product();
            }
            // The owner is always set to the logged-in account, including when an existing product
            // is edited.
            activity.lattice.setUserId(AccountManager.getInstance(activity).getUserId());
            activity.lattice.setName(activity.nameInput.getText().toString());
            // The price comes from the price view's tag, not its text; String.valueOf turns a null
            // tag into "null".
            activity.lattice.setPrice(String.valueOf(activity.priceView.getTag()));
            // The count text goes through Integer.parseInt, so "3" becomes 3.
            activity.lattice.setCount(Integer.parseInt(activity.countInput.getText().toString()));
            activity.lattice.setDescription(activity.descriptionInput.getText().toString());
            activity.lattice.setDealType(activity.dealTypeInput.getText().toString());
            // A missing image tag is stored as an empty URL rather than the text "null".
            activity.lattice.setImageUrl(activity.imageView.getTag() == null ? "" : String.valueOf(activity.imageView.getTag()));
            if (activity.editMode) {
                activity.showProgressById(null, R.string.info_loading);
                activity.latticeManager.requestUpdateRelation(activity.lattice, new LatticeSaveResponseListener(activity, activity.lattice));
            } else {
                activity.showProgressById(null, R.string.info_loading);
                activity.latticeManager.requestAddRelation(activity.lattice, new LatticeSaveResponseListener(activity, activity.lattice));
            }
        }
    }
}
