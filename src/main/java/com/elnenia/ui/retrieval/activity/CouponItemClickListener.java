/*
 * Click handler for a coupon row. It copies the row's CouponSearchResult fields into Intent extras
 * and starts RetriConponInfoActivity from the adapter's activity.
 */
package com.elnenia.ui.retrieval.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.data.model.CouponSearchResult;
import com.elnenia.ui.space.activity.RetriConponInfoActivity;

final class CouponItemClickListener
    implements android.view.View.OnClickListener
{

    CouponItemClickListener(ResultListAdapter resultlistadapter, CouponSearchResult rowCoupon)
    {
        adapter = resultlistadapter;
        coupon = rowCoupon;
    }

    @Override
    public final void onClick(View view)
    {
        // The adapter's activity serves as both the Intent's context and the caller of
        // startActivity.
        Intent intent = new Intent(adapter.activity, RetriConponInfoActivity.class);
        // Extras are looked up by key, so these names, including conponId and pophoPath, must
        // match what the receiving activity reads, or the value arrives as missing.
        intent.putExtra("targetId", coupon.getTargetId());
        intent.putExtra("targetType", coupon.getTargetType());
        intent.putExtra("conponId", coupon.getId());
        intent.putExtra("title", coupon.getName());
        intent.putExtra("beginTime", coupon.getBeginTime());
        intent.putExtra("endTime", coupon.getEndTime());
        intent.putExtra("content", coupon.getContent());
        intent.putExtra("remain", coupon.getRemain());
        intent.putExtra("pophoPath", coupon.getImageUrl());
        adapter.activity.startActivity(intent);
    }

    final ResultListAdapter adapter;
    private final CouponSearchResult coupon;
}
