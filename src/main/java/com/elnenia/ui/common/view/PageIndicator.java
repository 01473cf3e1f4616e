/*
 * Marker type: any page indicator receives ViewPager page-change callbacks.
 */
package com.elnenia.ui.common.view;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
