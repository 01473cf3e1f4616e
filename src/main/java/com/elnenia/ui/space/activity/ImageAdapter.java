/*
 * Feeds a Gallery with an effectively endless row of views that all show one drawable. The
 * drawable is loaded once, from the resource id given to the constructor, and reused for every
 * position.
 */
package com.elnenia.ui.space.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

final class ImageAdapter extends BaseAdapter
{
	public ImageAdapter(IdolActivity idolactivity, Context context, int i)
	{
		super();
		activity = idolactivity;
		drawable = context.getResources().getDrawable(i);
	}

	@Override
	public final int getCount()
	{
		// Integer.MAX_VALUE positions let the gallery scroll almost without end; every position
		// renders the same drawable, so the count is not tied to any data.
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object getItem(int i)
	{
		return Integer.valueOf(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ImageView imageview;
		// A recycled view is reused as it is; only a newly built ImageView gets MATCH_PARENT
		// Gallery layout params and FIT_XY scaling.
		if(view != null)
		{
			imageview = (ImageView)view;
		} else
		{
			imageview = new ImageView(activity);
			imageview.setLayoutParams(new Gallery.LayoutParams(-1, -1));
			imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		}
		imageview.setImageDrawable(drawable);
		return imageview;
	}

	final IdolActivity activity;
	private Drawable drawable;
}
