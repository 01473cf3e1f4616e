/*
 * Parcelable creator that rebuilds SpaceAbsSpinner.SavedState from a Parcel and allocates typed
 * arrays of it during unparcelling.
 */
package com.elnenia.ui.common.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SpinnerSavedStateCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel in)
    {
        return new SpaceAbsSpinner.SavedState(in);
    }

    @Override
    public Object[] newArray(int size)
    {
        return new SpaceAbsSpinner.SavedState[size];
    }


}
