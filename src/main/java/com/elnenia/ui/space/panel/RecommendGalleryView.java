/*
 * Wraps a Gallery inflated from the recommend list layout so a presenter can attach an adapter, a
 * selection listener, a click listener and an initial selection. RecommendListSection drives it:
 * it sets the adapter once and wires both listeners back to itself. applyStyle colours the gallery
 * and the separator view from topbar style attributes.
 */
package com.elnenia.ui.space.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.elnenia.R;
import com.elnenia.core.PluginBase;

public final class RecommendGalleryView extends PluginBase {

    private Gallery gallery;

    public RecommendGalleryView(Context context) {
        super(context);
        // rootView is the plugin's root view; presenters later get it through getView to toggle
        // visibility.
        rootView = View.inflate(context, R.layout.zmspace_recommend_list, null);
        gallery = (Gallery) rootView.findViewById(R.id.spc_gallery);
    }

    public final void setAdapter(BaseAdapter adapter) {
        gallery.setAdapter(adapter);
    }

    public final void resetSpacing(int spacing) {
        gallery.setSpacing(0);
    }

    public final void setOnItemSelectedListener(
            AdapterView.OnItemSelectedListener itemSelectedListener) {
        gallery.setOnItemSelectedListener(itemSelectedListener);
    }

    public final void selectItem(int position) {
        gallery.setSelection(1);
    }

    public final void setOnItemClickListener(
            AdapterView.OnItemClickListener itemClickListener) {
        gallery.setOnItemClickListener(itemClickListener);
    }

    @Override
    public final void applyStyle(TypedArray typedArray) {
        // A null style array leaves the inflated look unchanged. Each attribute is applied only
        // when the array holds a value for it.
        if (typedArray != null) {
            if (typedArray
                    .hasValue(R.styleable.ZhimaTopbar_bottomViewBackground)) {
                int color = typedArray.getColor(
                        R.styleable.ZhimaTopbar_bottomViewBackground, 0xffffffff);
                gallery.setBackgroundColor(color);
            }
            if (typedArray.hasValue(R.styleable.ZhimaTopbar_arrowRightDrawable)) {
                Drawable drawable = typedArray.getDrawable(R.styleable.ZhimaTopbar_arrowRightDrawable);
                // The right-arrow drawable becomes the background of the spc_gallery_line view.
                rootView.findViewById(R.id.spc_gallery_line).setBackgroundDrawable(drawable);
            }
        }
    }
}
