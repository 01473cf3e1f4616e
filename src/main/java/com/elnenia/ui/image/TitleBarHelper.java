/*
 * Fills the activity's topbar with an inflated left view and an optional right view. The left view
 * shows the title and a back button that finishes the activity. A null right view leaves the
 * existing right area untouched.
 */
package com.elnenia.ui.image;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * 设置界面顶栏：左边是返回按钮（关闭界面）和标题；right 不为空时放入右边区域，并按
 * rightVisibility 显示或隐藏。right 为空时右边区域保持原样（界面自己放入的按钮照常显示）。
 */
public final class TitleBarHelper {
	private TitleBarHelper() {
	}

	public static void setup(final BaseActivity activity, String title, int rightVisibility, View right) {
		ZhimaTopbar topbar = activity.getTopbar();
		// Inflated with a null root because the topbar, not a parent layout, takes ownership of
		// the view.
		View left = LayoutInflater.from(activity).inflate(R.layout.titlebar_left, null);
		((TextView) left.findViewById(R.id.titlebar_title)).setText(title);
		left.findViewById(R.id.titlebar_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		topbar.setLeftView(left);
		if (right != null) {
			topbar.setRightView(right);
			// Any value other than View.VISIBLE, including View.INVISIBLE, hides the right area.
			topbar.setRightVisible(rightVisibility == View.VISIBLE);
		}
	}
}
