/*
 * Carries one coupon's title, description, image URL, id, and start and end times between
 * activities as a Parcelable, read back in MyCouponInfoActivity.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCouponParcelable implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes three strings and then three longs. UserCouponParcelableCreator must read them
		// back in exactly this order.
		out.writeString(this.title);
		out.writeString(this.description);
		out.writeString(this.imageUrl);
		out.writeLong(this.couponId);
		out.writeLong(this.startTime);
		out.writeLong(this.endTime);

	}

	public static final Parcelable.Creator<UserCouponParcelable> CREATOR = new UserCouponParcelableCreator();
	public long endTime;
	public long startTime;
	public long couponId;
	public String description;
	public String imageUrl;
	public String title;

}
