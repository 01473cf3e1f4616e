/*
 * Shows Article rows with a title and a thumbnail. Views are looked up once per row view through a
 * TextImageHolder kept in the row's tag. The image is loaded through the shared ImageLoader along
 * with the owning activity's id.
 */
package com.elnenia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Article;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class TextImageListAdapter extends BaseListAdapter {

    private BaseActivity activity;

    public TextImageListAdapter(BaseActivity activity, int resource,
            List<Article> items) {
        // The row layout is always item_stream_text; the resource argument is not used.
        super(activity, R.layout.item_stream_text, items);
        this.activity = activity;
    }

    @Override
    public final Object createHolder(View contentView, Object object) {
        // Called by getHolder only the first time a row view is bound; later binds reuse the
        // holder from the view's tag.
        TextImageHolder holder = new TextImageHolder((byte) 0);
        holder.image = (ImageView) contentView
                .findViewById(R.id.item_stream_image);
        holder.title = (TextView) contentView
                .findViewById(R.id.item_stream_text);
        return holder;

    }

    @Override
    public final void bindView(Object targetObject, int position,
            View contentView) {
        Article commentItem = (Article) targetObject;
        // The first bind creates and tags the holder; recycled views return the existing one.
        TextImageHolder holder = (TextImageHolder) getHolder(contentView,
                commentItem);
        holder.title.setText(commentItem.getTitle());
        ImageLoader.getInstance().displayImage(commentItem.getImageUrl(),
                holder.image, activity.getActivityId(), R.drawable.loading_01,
                "s");
    }

    /**
     * This only replaces the backing list; it does not call notifyDataSetChanged.
     */
    public final void setItems(ArrayList<Article> items) {
        this.items = items;
    }
}
