/*
 * Opens PreviewActivity with the clicked promotion's getUrl value under the "url" extra, the same
 * key the other preview launchers in this package use.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.data.model.BusinessEvent;

final class PromotionLinkClickListener
    implements android.view.View.OnClickListener
{

    PromotionLinkClickListener(PromotionInfoActivity promotioninfoactivity)
    {
        activity = promotioninfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The view's tag must hold the BusinessEvent whose URL the preview screen opens.
        BusinessEvent promotion = (BusinessEvent)view.getTag();
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("url", promotion.getUrl());
        activity.startActivity(intent);
    }

    final PromotionInfoActivity activity;
}
