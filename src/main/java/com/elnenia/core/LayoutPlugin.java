/*
 * Abstract base for the single layout plugin of a PluginHost. It receives the host's other
 * non-topbar plugins in bindPlugins and exposes the ViewGroup the host attaches.
 */
package com.elnenia.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public abstract class LayoutPlugin extends PluginBase {

	public LayoutPlugin(Context context) {
		super(context);
	}

	/**
	 * 绑定所有的子视图插件。<br>
	 * 
	 * @param plugins
	 */
	public abstract void bindPlugins(List<PluginBase> plugins);
	
	/**
	 * 
	 * @return 返回布局插件的内容容器。 <br>
	 */
	public abstract ViewGroup getContainer();
}
