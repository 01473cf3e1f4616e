/*
 * Shows CommentItem images, one per row, using the text-row layout with its text view hidden.
 * BaseListAdapter inflates or reuses each row and calls bindView, which looks up the views each
 * time and passes the item's image URL to the shared ImageLoader along with the owning activity's
 * id.
 */
package com.elnenia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

public final class ActivityImageListAdapter extends BaseListAdapter {

    private BaseActivity activity;

    public ActivityImageListAdapter(BaseActivity activity, int resource,
            List<CommentItem> items) {
        // The row layout is always item_stream_text; the resource argument is not used.
        super(activity, R.layout.item_stream_text, items);
        this.activity = activity;
    }

    @Override
    public final Object createHolder(View contentView, Object object) {
        // bindView finds its views directly and never calls getHolder, so no holder object is
        // built.
        return null;
    }

    @Override
    public final void bindView(Object targetObject, int position,
            View contentView) {
        CommentItem commentItem = (CommentItem) targetObject;

        ImageView image = (ImageView) contentView
                .findViewById(R.id.item_stream_image);

        TextView textTxt = (TextView) contentView
                .findViewById(R.id.item_stream_text);
        // Hiding the text view leaves only the image visible in the row.
        textTxt.setVisibility(View.GONE);

        ImageLoader.getInstance().displayImage(commentItem.getImageUrl(),
                image, activity.getActivityId(), R.drawable.loading_01,
                "s");

    }
}
