/*
 * Opens ProductInfoActivity for a tapped list item. It passes the tapped position under "position"
 * and the computed id of the activity's spaceProduct under "activity_extra"; the clicked item
 * itself is not read.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ProductItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ProductItemClickListener(ProductListActivity productlistactivity)
    {
        activity = productlistactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, ProductInfoActivity.class);
        intent.putExtra("position", i);
        intent.putExtra("activity_extra", activity.spaceProduct.computeId());
        activity.startActivity(intent);
    }

    final ProductListActivity activity;
}
