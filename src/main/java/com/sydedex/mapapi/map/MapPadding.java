/*
 * Implements an overlay that overrides nothing and only carries the padding Rect.
 */
package com.sydedex.mapapi.map;

import android.graphics.Rect;

/**
 * 占位 Overlay：为缩放按钮保留的区域，本身不绘制。
 */
final class MapPadding extends MapOverlay {
	final Rect padding;

	MapPadding(Rect padding) {
		this.padding = padding;
	}
}
