/*
 * Presenter for a ZoomPanel. It registers a ZoomListener on the panel, keeps the last object given
 * to bindData, and uses zoomHandled to record whether a zoom has already been acted on.
 */
package com.elnenia.core;

import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.space.panel.ZoomPanel;

/**
 * ClassName: SpacePlazaPlugin <br/>
 * Description: 处理空间放大<br/>
 * 
 */
public final class SpacePlazaPlugin extends BasePresenter {

	ZmObject data;
	private ZoomPanel pluginView;
	boolean zoomHandled;

	public SpacePlazaPlugin(BaseActivity activity, ZoomPanel plugin) {
		super(activity, plugin);
		pluginView = plugin;
		pluginView.setZoomListener(new ZoomListener(this));
	}

	/** {@inheritDoc} */
	@Override
	public final void bindData(ZmObject space, boolean cold) {
		this.data = space;
	}

	/** {@inheritDoc} */
	@Override
	public final void reset() {
		super.reset();
		// Clearing the flag lets the next zoom event open the zoom screen again.
		zoomHandled = false;
	}
}
