/*
 * Wraps a Gallery inflated from couple_gallery_view and forwards the adapter, listeners, spacing
 * and selection straight to it, so a presenter can drive the gallery without touching the layout.
 * applyStyle ignores the style attributes.
 */
package com.elnenia.ui.space.couples;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.elnenia.R;
import com.elnenia.core.PluginBase;

public final class CoupleGalleryView extends PluginBase {
    private Gallery gallery;

    public CoupleGalleryView(Context context) {
        super(context);
        // rootView is set here from the inflated layout, and the gallery lookup below reads from
        // it. If the layout lacks gal_couple, findViewById returns null and every forwarding
        // setter fails.
        this.rootView = View.inflate(context, R.layout.couple_gallery_view, null);
        this.gallery = (Gallery) this.rootView
                .findViewById(R.id.gal_couple);
    }

    public final void setOnItemSelectedListener(
            AdapterView.OnItemSelectedListener listener) {
        this.gallery.setOnItemSelectedListener(listener);
    }

    public final void setAdapter(BaseAdapter adapter) {
        this.gallery.setAdapter(adapter);
    }

    public final void setOnItemClickListener(
            AdapterView.OnItemClickListener listener) {
        this.gallery.setOnItemClickListener(listener);
    }

    public final void setSpacing(int spacing) {
        this.gallery.setSpacing(spacing);
    }

    /**
     * Set the adapter first. CouplesListPresenter selects the middle item only after setAdapter.
     */
    public final void setSelection(int position) {
        this.gallery.setSelection(position);
    }

    @Override
    public final void applyStyle(TypedArray attrs) {
    }
}
