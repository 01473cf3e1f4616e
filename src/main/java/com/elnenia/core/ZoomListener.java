/*
 * Reacts to the first zoom on a space panel by capturing the window, cutting the area below the
 * status bar into two halves, and opening ZmSpacePlaza2Activity with the bound object's id. The
 * two halves are stored in static fields of that activity.
 */
package com.elnenia.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ZoomButtonsController;

import com.elnenia.base.util.BitmapUtils;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpacePlaza2Activity;

/***********************************************************
 * ClassName: ZoomListener <br/>
 * Description: 处理空间放大<br/>
 ***********************************************************/
final class ZoomListener implements ZoomButtonsController.OnZoomListener {
	final SpacePlazaPlugin owner;

	ZoomListener(SpacePlazaPlugin p) {
		this.owner = p;
	}

	/** {@inheritDoc} */
	@Override
	public final void onVisibilityChanged(boolean visible) {
	}

	/** {@inheritDoc} */
	@Override
	public final void onZoom(boolean zoomIn) {
		// Later zooms do nothing until SpacePlazaPlugin.reset clears the flag, and the zoom
		// direction is ignored.
		if( !owner.zoomHandled ){
			owner.zoomHandled = true;

			// cache the upper and lower halves of the screen below the status bar
			{
				View rootView = owner.activity.getWindow().getDecorView(); 
				rootView.setDrawingCacheEnabled(true);
				rootView.buildDrawingCache();
				Bitmap bmp = rootView.getDrawingCache();
				if(null != bmp){
					int h = BitmapUtils.getStatusBarHeight(owner.activity);
					// Example: a 1920-pixel capture with a 60-pixel status bar gives halves of
					// (1920-60)/2 = 930 pixels, with the top half starting at y 60 and the bottom
					// half at y 990.
					ZmSpacePlaza2Activity.cachedTopBitmap = Bitmap.createBitmap(bmp, 0, h, bmp.getWidth(), (bmp.getHeight()-h)/2);
					ZmSpacePlaza2Activity.cachedBottomBitmap = Bitmap.createBitmap(bmp, 0, (bmp.getHeight()-h)/2 + h, bmp.getWidth(), (bmp.getHeight()-h)/2);
				}
				rootView.destroyDrawingCache();
				rootView.setDrawingCacheEnabled(false);
				((ViewPluginBaseActivity)owner.activity).setTransitionType(105);
			}
			
			// enter zoom activity.
			{
				Intent in = new Intent(owner.activity, ZmSpacePlaza2Activity.class);
				// bindData must have run first, because computeId is called on the stored data.
				in.putExtra("activity_extra", owner.data.computeId());
				owner.startActivity(in);
			}
		}
	}
}
