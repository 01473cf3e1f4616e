/*
 * Implements a MapLayer whose init asks the map handler for a redraw and whose refresh forwards to
 * the handler's refresh.
 */
package com.sydedex.mapapi.map;

/**
 * 首次绘制：以默认中心和缩放级别请求重绘。
 */
final class InitTask extends MapLayer {
	InitTask(MapLayerManager owner) {
		super(owner);
	}

	@Override
	public void init() {
		owner.mapHandler.redraw(true, false, false);
	}

	@Override
	public void refresh() {
		owner.mapHandler.refresh();
	}
}
