/*
 * Callback that is told the new checked state of a slide-check control.
 */
package com.elnenia.ui.common.view;

/**
 * 滑动选择view切换器
 *
 */
public interface SlideCheckChangeListener
{
    public void onCheckedChanged(boolean checked);
}
