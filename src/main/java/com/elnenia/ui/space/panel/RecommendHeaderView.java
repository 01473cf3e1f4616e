/*
 * Header variant of the recommendation gallery. It inflates a layout holding a Gallery, a title
 * text and an image. It then exposes setters so a presenter can fill the title, attach the
 * adapter, and route gallery item clicks and image clicks. applyStyle only sets the image from the
 * down-icon attribute.
 */
package com.elnenia.ui.space.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.core.PluginBase;

public final class RecommendHeaderView extends PluginBase {

    private Gallery gallery;

    private TextView titleView;

    private ImageView imageView;

    public RecommendHeaderView(Context context) {
        super(context);
        // Views are looked up once here, and every setter works on these cached references.
        rootView = View.inflate(context, R.layout.zmspace_recommend_list2, null);
        gallery = (Gallery) rootView.findViewById(R.id.gal_recommended);
        titleView = (TextView) rootView.findViewById(R.id.spc_gallery_header_title);
        imageView = (ImageView) rootView.findViewById(R.id.spc_gallery_image);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setAdapter(BaseAdapter adapter) {
        gallery.setAdapter(adapter);
    }

    public final void selectItem(int position) {
        gallery.setSelection(1);
    }

    public final void setOnItemClickListener(
            AdapterView.OnItemClickListener itemClickListener) {
        gallery.setOnItemClickListener(itemClickListener);
    }

    public final void setImageClickListener(View.OnClickListener clickListener) {
        imageView.setOnClickListener(clickListener);
    }

    @Override
    public final void applyStyle(TypedArray typedArray) {
        // The typed array is dereferenced directly, so callers must pass a non-null array.
        if (typedArray.hasValue(R.styleable.ZhimaTopbar_downIcon)) {
            Drawable drawable = typedArray.getDrawable(R.styleable.ZhimaTopbar_downIcon);
            imageView.setImageDrawable(drawable);
        }
    }
}
