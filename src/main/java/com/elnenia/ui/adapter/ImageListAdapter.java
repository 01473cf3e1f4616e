/*
 * Shows one CommentItem image per row, loading each URL through the shared ImageLoader. The
 * context is cast to BaseActivity to get the activity id passed with each request.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

public final class ImageListAdapter extends BaseListAdapter {
    private Context ownerContext;

    @Override
    public final Object createHolder(View contentView, Object object) {
        // Never reached through getHolder here, because bindView looks up the image directly.
        ImageHolder holder = new ImageHolder((byte) 0);
        holder.image = (ImageView) contentView
                .findViewById(R.id.item_stream_image);
        return holder;
    }

    @Override
    public final void bindView(Object targetObject, int position,
            View contentView) {
        CommentItem commentItem = (CommentItem) targetObject;
        ImageView image = (ImageView) contentView
                .findViewById(R.id.item_stream_image);
        // The context given to the constructor must be a BaseActivity, or this cast throws
        // ClassCastException.
        ImageLoader.getInstance().displayImage(commentItem.getImageUrl(), image,
                ((BaseActivity) ownerContext).getActivityId(),
                R.drawable.loading_01, "s");
    }

    public ImageListAdapter(Context ctx, int layout, List items) {
        // The row layout is always item_stream_image; the layout argument is not used.
        super(ctx, R.layout.item_stream_image, items);
        ownerContext = ctx;
    }
}
