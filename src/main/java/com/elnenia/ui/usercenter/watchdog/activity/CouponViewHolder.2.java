package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @description 优惠券
 */
final class CouponViewHolder
{
    /**名称**/
    public TextView nameView;
    /**时间**/
    public TextView dateView;
    /**过期**/
    public TextView expiredView;
    /**标题**/
    public TextView titleView;
    /**图片**/
    public ImageView imageView;
}
