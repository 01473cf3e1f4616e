/*
 * Rebuilds a UserCouponParcelable from a Parcel for Android's Parcelable mechanism.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCouponParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        UserCouponParcelable coupon = new UserCouponParcelable();
        // Reads three strings, then coupon id, start and end time as longs; this order must match
        // the writer's order, or values land in the wrong fields.
        coupon.title = parcel.readString();
        coupon.description = parcel.readString();
        coupon.imageUrl = parcel.readString();
        coupon.couponId = parcel.readLong();
        coupon.startTime = parcel.readLong();
        coupon.endTime = parcel.readLong();
        return coupon;
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserCouponParcelable[size];
    }
}
