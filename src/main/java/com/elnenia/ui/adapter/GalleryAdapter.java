/*
 * Feeds a Gallery with full-size CommentItem images. getView first checks the adapter's own bitmap
 * cache. On a miss it starts an ImageLoader load whose GalleryImageCallback decodes the downloaded
 * file, fills the row view and stores the bitmap in that cache. Both the callback and this class
 * read the cache, the context and the placeholder.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.base.memory.MemoryCache;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

/**
 * Gallery of CommentItem images. It keeps decoded bitmaps in its own MemoryCache, keyed by URL.
 */
public final class GalleryAdapter extends BaseAdapter {
    MemoryCache imageCache;
    /**
     * Passed both to UrlMapper for the cache key and to ImageLoader.loadImage.
     */
    private String locale = "";
    private List<CommentItem> items;
    Context context;
    /**
     * Decoded once here and reused for every row whose image could not be shown.
     */
    Bitmap placeholder;
    public GalleryAdapter(Context context, List<CommentItem> urls, String locale) {
        this.context = context;
        items = urls;
        imageCache = new MemoryCache();
        this.locale = locale;
        placeholder = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.default_gallery);
    }

    public final int getCount() {
        return items.size();
    }

    public final CommentItem getItemAt(int position) {
        return items.get(position);
    }

    public final Object getItem(int position) {
        return getItemAt(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View contentView, ViewGroup parent) {
        String imageUrl = getItemAt(position).getImageUrl();
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.item_gallery, null);
        }
        // -1 by -1 makes each item fill the gallery in both directions.
        contentView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
        // The cache is looked up by the mapped URL, but the load is started with the raw imageUrl.
        String url = UrlMapper.getInstance()
                .mapUrlWithWidth(imageUrl, locale);
        Bitmap bitmap = imageCache.get(url);
        // On a hit the loading indicator is hidden and the cached bitmap is shown at once, with no
        // reload.
        if (bitmap != null) {
            contentView.findViewById(R.id.imageloading).setVisibility(
                    View.GONE);
            ImageView view = (ImageView) contentView
                    .findViewById(R.id.item_stream_image);
            view.setVisibility(View.VISIBLE);
            view.setImageBitmap(bitmap);
        } else {
            // On a miss the view returned below stays as inflated until the callback fills it.
            ImageLoader.getInstance().loadImage(imageUrl, locale,
                    new GalleryImageCallback(this, contentView));
        }
        return contentView;
    }
    /**
     * Empties only this adapter's cache; bitmaps already set on views stay shown.
     */
    public final void clearCache() {
        this.imageCache.clear();
    }
}
