/*
 * Finishes the ProductInfoActivity passed to the constructor when the attached view is clicked,
 * which closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class ProductInfoCloseClickListener
    implements android.view.View.OnClickListener
{

    ProductInfoCloseClickListener(ProductInfoActivity productinfoactivity)
    {
        activity = productinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final ProductInfoActivity activity;
}
