/*
 * Ease-out quintic curve f(t) = (t-1)^5 + 1, the same formula as EaseOutQuintAltInterpolator.
 */
package com.elnenia.ui.common.view;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator
{
    EaseOutQuintInterpolator()
    {
    }

    @Override
    public float getInterpolation(float t)
    {
        --t;
        return t * (t * t * t * t) + 1;
    }
}
