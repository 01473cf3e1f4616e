/*
 * Support-library creator callbacks that rebuild SpaceViewPager.SavedState from a Parcel with the
 * given class loader, and allocate typed arrays of it during unparcelling.
 */
package com.elnenia.ui.common.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class PagerSavedStateCreator implements ParcelableCompatCreatorCallbacks
{
    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader)
    {
        return new SpaceViewPager.SavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size)
    {
        return new SpaceViewPager.SavedState[size];
    }
}
