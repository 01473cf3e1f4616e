/*
 * Top bar whose left, right and title areas are children declared in XML and looked up by id on
 * every call, so those ids must exist before these setters run. The set*View methods empty a
 * container, make it visible and add the given view at wrap_content size, while the visibility
 * setters only show or hide.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnenia.R;

public class ZhimaTopbar extends LinearLayout {
    public ZhimaTopbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置左按钮是否显示
     */
    public final void setLeftVisible(boolean isVisible) {
        // GONE also frees the space of the left area.
        findViewById(R.id.left_container).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置左面按钮区域的自定义View，其可以自定义样式
     * 
     * @param leftView
     *            所要显示的时View
     */
    public final void setLeftView(View leftView) {
        // Clears the left area and makes it visible again, undoing an earlier
        // setLeftVisible(false).
        LinearLayout layout = (LinearLayout) findViewById(R.id.left_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        layout.addView(leftView, layoutParams);
    }

    /**
     * Acts on top_right_layout, not right_container; setRightView fills right_container and makes
     * only that one visible.
     */
    public final void setRightVisible(boolean isVisible) {
        if (isVisible) {
            findViewById(R.id.top_right_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.top_right_layout).setVisibility(View.GONE);
        }
    }

    /**
     * 设置右面区域显示自定义内容的容器，其可以由自己定义样式
     * 
     * @param rightView
     *            内容区域
     */
    public final void setRightView(View rightView) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.right_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        layout.addView(rightView, layoutParams);
    }

    /**
     * 设置中间标题区域的自定义View（替换其中原有的内容）
     */
    public final void setTitleView(View titleView) {
        // Replaces the title contents with titleView at its own wrapped size.
        LinearLayout layout = (LinearLayout) findViewById(R.id.topbar_title_container);
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        layout.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
