/*
 * Abstract plugin that PluginHost places in its topbar container; subclasses supply its
 * ZhimaTopbar.
 */
package com.elnenia.core;

import android.content.Context;

import com.elnenia.ui.common.view.ZhimaTopbar;

public abstract class TopbarPlugin extends PluginBase{

	public TopbarPlugin(Context context) {
		super(context);
	}
	
	public abstract ZhimaTopbar getTopbar();

	
}
