/*
 * Caches one contact row's child views so recycled rows skip repeated findViewById lookups.
 */
package com.elnenia.ui.common.view.charindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView nameView;
	ImageView avatarView;
	TextView phoneView;
	TextView companyView;
	ImageView callView;
	View itemView;
}
