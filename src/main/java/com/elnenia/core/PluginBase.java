/*
 * Common base for view plugins. It holds the root view returned by getView, the owning presenter,
 * the context, and an optional style whose TypedArray subclasses read in applyStyle.
 */
package com.elnenia.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.elnenia.core.presenter.BasePresenter;

public abstract class PluginBase {

	protected View rootView;
	protected BasePresenter owner;
	protected StyleData styleData;
	
	protected Context context;
	
	public PluginBase(Context context) {
		super();
		this.rootView = null;
		this.owner = null;
		this.context = null;
		this.context = context;
	}

	public final View getView(){
		return rootView;
	}
	
	public final void setOwner(BasePresenter owner){
		this.owner = owner;
	}

	public final int getStyleId(){
		return styleData!=null?styleData.getStyleId():-1;
	}
	
	/**
	 * 设置样式，并立即应用到插件上。
	 */
	public final void setStyleData(StyleData style){
		// A non-null style triggers applyStyle at once. Null only clears the style without calling
		// applyStyle, and afterwards getStyleId returns -1 and getTypedArray returns null.
		this.styleData = style;
		if( this.styleData!=null ){
			this.applyStyle( this.styleData.getTypedArray() );
		}
	}
	
	public final TypedArray getTypedArray(){
		return styleData!=null?styleData.getTypedArray():null;
	}
	
	public abstract void applyStyle(TypedArray na);
	
	public final BasePresenter getOwner(){
		return this.owner;
	}
}
