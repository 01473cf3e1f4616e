/*
 * Support-library creator callbacks that rebuild WebViewPager.SavedState from a Parcel with the
 * given class loader, and allocate typed arrays during unparcelling.
 */
package com.elnenia.ui.common.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class WebViewPagerSavedStateCreator implements ParcelableCompatCreatorCallbacks
{
    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader)
    {
        return new WebViewPager.SavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size)
    {
        return new WebViewPager.SavedState[size];
    }
}
