/*
 * Handles taps in the content image list. A null adapter item opens the image-source sheet for
 * adding a content image, and any other item opens MultimediaPreviewActivity for the couple at
 * that image.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.ui.space.activity.MultimediaPreviewActivity;

final class ContentImageItemClickListener implements AdapterView.OnItemClickListener {
    final CouplesActivity activity;

    ContentImageItemClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpaceContentImage media = (SpaceContentImage) this.activity.mediaAdapter.getItem(position);
        // A null item takes the add path and never reaches the preview code.
        if (media == null) {
            this.activity.showImageSourceSheet("addContentImage");
            return;
        }
        Intent intent = new Intent(this.activity.getSelf(), MultimediaPreviewActivity.class);
        intent.putExtra("activity_extra", this.activity.couple.getZmObjectId());
        intent.putExtra("activity_extra2", this.activity.couple.getSpaceType());
        // For an owner the preview index is position minus one, so a tap at 3 sends 2. For anyone
        // else the position is sent unchanged.
        intent.putExtra("position", this.activity.couple.isOwner() ? position - 1 : position);
        this.activity.startActivity(intent);
    }
}
