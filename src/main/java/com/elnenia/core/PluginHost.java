/*
 * Hosts a screen's plugins in an inflated layout that has a topbar container and a content
 * container. Plugins are collected in the order they are added, with at most one topbar plugin and
 * one layout plugin. attachPlugins places the topbar view, then lets the layout plugin bind the
 * remaining plugins before its container is added. clear undoes both the attachment and the
 * bookkeeping so a new set can be added.
 */
package com.elnenia.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elnenia.R;
import com.elnenia.base.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

public final class PluginHost {
	private List<PluginBase> plugins;
	private TopbarPlugin topbarPlugin;
	private LayoutPlugin layoutPlugin;
	private View view;
	
	private ViewGroup topbarContainer;
	private ViewGroup layoutContainer;
	
	public PluginHost(Context context){
		this.plugins = new ArrayList<PluginBase>();
		
		this.view = View.inflate(context, R.layout.activity_zm_view_plugin_layout, null);
		
		this.topbarContainer = (ViewGroup) this.view.findViewById(R.id.layoutTopbarContainer);
		this.layoutContainer = (ViewGroup) this.view.findViewById(R.id.layoutContainer);
	}
	
	/**
	 * @param pluginBase
	 */
	public final void addPlugin(PluginBase pluginBase) {
		// Routing by type means addPlugin also enforces the one-topbar and one-layout rule of the
		// two methods below.
		if(pluginBase instanceof TopbarPlugin ){
			this.addTopbarPlugin( (TopbarPlugin) pluginBase);
		}else if(pluginBase instanceof LayoutPlugin ){
			this.addLayoutPlugin( (LayoutPlugin) pluginBase);
		}else{
			plugins.add(pluginBase);
		}
	}

	/**
	 * @param topbarViewPlugin
	 */
	public final void addTopbarPlugin(TopbarPlugin topbarViewPlugin) {
		// A second topbar plugin throws BusinessException and leaves the existing one in place;
		// addLayoutPlugin applies the same rule to layout plugins.
		if(this.topbarPlugin != null){
			throw new BusinessException("error:已经添加了一个topbarViewPlugin.不能在添加:" + topbarViewPlugin);
		}else{
			this.topbarPlugin = topbarViewPlugin;
			this.plugins.add(this.topbarPlugin);
		}
	}

	/**
	 * @param layoutViewPlugin
	 */
	public final void addLayoutPlugin(LayoutPlugin layoutViewPlugin) {
		if(this.layoutPlugin != null){
			throw new BusinessException("error:已经添加了一个layoutViewPlugin.不能在添加:" + layoutViewPlugin);
		}else{
			this.layoutPlugin = layoutViewPlugin;
			this.plugins.add(this.layoutPlugin);
		}
	}
	
	/**
	 * Call this once per set of plugins: the views added here stay in their containers until clear
	 * removes them.
	 */
	public final void attachPlugins() {
		if(this.topbarPlugin != null){
			this.topbarContainer.addView(this.topbarPlugin.getView());
		}
		
		// Without a layout plugin, the ordinary plugins are not attached to any container.
		if(this.layoutPlugin != null){
			List<PluginBase> list = new ArrayList<PluginBase>();
			for (PluginBase p: this.plugins){
				if(!(p instanceof LayoutPlugin) && !(p instanceof TopbarPlugin)){
					list.add(p);
				}
			}
			
			this.layoutPlugin.bindPlugins(list);
			this.layoutContainer.addView(this.layoutPlugin.getContainer());
		}
	}
	
	/**
	 * Indexes follow add order over every plugin, topbar and layout plugins included; an
	 * out-of-range position throws IndexOutOfBoundsException.
	 */
	public final PluginBase getPlugin(int position){
		return this.plugins.get(position);
	}
	
	public final View getView(){
		return view;
	}
	
	/**
	 * 
	 * clear:(清空缓存)
	 *
	 */
	public final void clear() {
		this.topbarContainer.removeAllViews();
		this.layoutContainer.removeAllViews();
		this.plugins.clear();
		this.topbarPlugin =null;
		this.layoutPlugin = null;
	}

	public final int getPluginCount() {
		return this.plugins.size();
	}

	public final boolean hasTopbarPlugin() {
		return this.topbarPlugin != null;
	}

	public final boolean hasLayoutPlugin() {
		return this.layoutPlugin != null;
	}

}
