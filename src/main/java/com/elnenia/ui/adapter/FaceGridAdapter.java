/*
 * Fills one page of the emoji grid. Each cell shows an EmojiTag bitmap, carries that EmojiTag in
 * its tag, and gets the owning pager adapter's click listener, if one is set.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.ui.image.EmojiTag;

import java.util.List;

final class FaceGridAdapter extends BaseListAdapter {

    final FacePagerAdapter owner;

    @Override
    public final Object createHolder(View contentView, Object item) {
        // bindView looks up the image directly, so no holder is built.
        return null;
    }

    @Override
    public final void bindView(Object object, int position, View contentView) {
        EmojiTag emojiTag = (EmojiTag) object;

        ImageView image = (ImageView) contentView
                .findViewById(R.id.item_stream_image);
        image.setImageBitmap(emojiTag.getBitmap());
        // The clicked view carries its EmojiTag, so one shared listener can tell which face was
        // picked.
        image.setTag(emojiTag);
        if (owner.clickListener != null)
            image.setOnClickListener(owner.clickListener);

    }

    public FaceGridAdapter(FacePagerAdapter pagerAdapter, Context ctx, int layout,
            List items) {
        // The cell layout is always item_face; the layout argument is not used.
        super(ctx, R.layout.item_face, items);
        owner = pagerAdapter;
    }
}
