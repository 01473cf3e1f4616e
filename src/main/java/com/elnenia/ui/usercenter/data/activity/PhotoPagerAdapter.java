package com.elnenia.ui.usercenter.data.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.AlbumPhoto;

import java.util.ArrayList;

/**
 * One page per album photo. A page starts with the placeholder bitmap and its progress view; the
 * real bitmap is filled in by AlbumPreviewActivity.showCurrentPhoto or PhotoLoadListener, which
 * find the page by its id (the position).
 */
final class PhotoPagerAdapter extends PagerAdapter {
    final AlbumPreviewActivity activity;
    private final Context context;
    private ArrayList<AlbumPhoto> items;

    PhotoPagerAdapter(AlbumPreviewActivity activity, Context context, ArrayList<AlbumPhoto> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    final void setItems(ArrayList<AlbumPhoto> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = View.inflate(context, R.layout.item_album_preview_page, null);
        page.setId(position);
        ImageView imageView = (ImageView) page.findViewById(R.id.pohto_content);
        imageView.setImageBitmap(activity.placeholderBitmap);
        page.findViewById(R.id.load).setVisibility(View.VISIBLE);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Pages are rebuilt after a photo is deleted, so positions and ids stay in step.
        return POSITION_NONE;
    }
}
