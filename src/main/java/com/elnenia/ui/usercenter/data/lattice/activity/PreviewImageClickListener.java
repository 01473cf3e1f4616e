/*
 * Opens PreviewActivity for the image of the Product on a tapped pager page, passing that
 * Product's image URL under "url".
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.Product;
import com.elnenia.ui.space.activity.PreviewActivity;

final class PreviewImageClickListener implements View.OnClickListener {
	PreviewImageClickListener(LatticeInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void onClick(final View v) {
		// Only the pager image is handled. Its tag is the Product that LatticePagerAdapter sets
		// before attaching this listener.
		switch (v.getId()) {
		case R.id.im_item_lattice_list_img: {
			// The cast relies on the tag set in LatticePagerAdapter.instantiateItem. Any other
			// kind of tag on a view with this id would throw ClassCastException here.
			final Product lattice = (Product) v.getTag();

                Intent intent = new Intent(activity, PreviewActivity.class);
                intent.putExtra("url", lattice.getImageUrl());
                intent.putExtra("type", "");
                activity.startActivity(intent);

            break;
        }
        }
    }

    final LatticeInfoActivity activity;
}
