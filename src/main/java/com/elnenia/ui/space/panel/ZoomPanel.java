/*
 * Layout plugin with a pinch gesture. It inflates view_zoomable and puts child plugin views and a
 * ZoomTouchListener on its rl_root_layout group. The panel holds the gesture state: mode, pinch
 * distance and midpoint. The touch listener reads and writes that state directly and reports zoom
 * direction to the listener given to setZoomListener. applyStyle sets the root background from
 * forward_background.
 */
package com.elnenia.ui.space.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomButtonsController;

import com.elnenia.R;
import com.elnenia.core.LayoutPlugin;
import com.elnenia.core.PluginBase;

import java.util.List;

/**
 * 可以放大的视图
 */
public final class ZoomPanel extends LayoutPlugin {
  
	
	public ZoomPanel(Context c){
		super(c);
		rootView=View.inflate(c, R.layout.view_zoomable, null);
		group=(ViewGroup) rootView.findViewById(R.id.rl_root_layout);
		// The listener keeps its gesture state on this panel's package-visible fields.
		group.setOnTouchListener(new ZoomTouchListener(this));
	}
	
	ViewGroup group;

	@Override
	public void applyStyle(TypedArray style) {
		// style must not be null here; a null style throws.
		if(style.hasValue(R.styleable.AppType_forward_background)){
			 Drawable bg =style.getDrawable(R.styleable.AppType_forward_background);
			 rootView.setBackgroundDrawable(bg);
		}
	}

	@Override
	public ViewGroup getContainer() {
		return (ViewGroup) rootView;
	}

	@Override
	public void bindPlugins(List<PluginBase> container) {
        // Child plugin views are added to the inner group in list order, after the inflated
        // layout's own children.
        ViewGroup root =(ViewGroup) rootView.findViewById(R.id.rl_root_layout);
        for(PluginBase plugin:container){
         root.addView(plugin.getView());
        }
	}
	
	
	public final void setZoomListener(ZoomButtonsController.OnZoomListener listener){
		this.zoomListener=listener;
	}
	/**
	 * Null until setZoomListener is called; until then, pinches change the mode but report
	 * nothing.
	 */
	ZoomButtonsController.OnZoomListener zoomListener;

	/**
	 * ZoomTouchListener writes the literals 0, 1 and 2, which match these three constants.
	 */
	private final int modeNone =0;
	private final int modeDrag =1;
	
	
	private final int modeZoom =2;
	
	/**
	 * Finger distance taken when the second finger goes down; every later move is compared with
	 * it.
	 */
	float pinchDistance;
	PointF startPoint =new PointF();
	/**
	 * Set to the point halfway between the two fingers when a pinch starts.
	 */
	PointF midPoint =new PointF();
	int mode=modeNone;
	 
	  
	

}
