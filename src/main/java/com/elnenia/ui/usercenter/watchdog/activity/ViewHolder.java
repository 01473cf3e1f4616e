package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description 通知列表展示控件集合
 */
public final class ViewHolder
{
    /**多选布局**/
    LinearLayout layout;
    /**标题**/
    TextView titleView;
    /**复选框**/
    CheckBox checkBox;
}
