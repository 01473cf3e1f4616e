/*
 * Finishes the PromotionInfoActivity passed to the constructor when the attached view is clicked,
 * which closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class PromotionCloseClickListener
    implements android.view.View.OnClickListener
{

    PromotionCloseClickListener(PromotionInfoActivity promotioninfoactivity)
    {
        activity = promotioninfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final PromotionInfoActivity activity;
}
