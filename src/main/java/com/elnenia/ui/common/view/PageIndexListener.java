/*
 * Callback that receives the position of the page that has just become selected.
 */
package com.elnenia.ui.common.view;

public interface PageIndexListener
{
    void onPageSelected(int position);
}
