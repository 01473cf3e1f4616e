/*
 * Finishes the ProductListActivity passed to the constructor when the attached view is clicked,
 * which closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class ProductListCloseClickListener
    implements android.view.View.OnClickListener
{

    ProductListCloseClickListener(ProductListActivity productlistactivity)
    {
        activity = productlistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final ProductListActivity activity;
}
