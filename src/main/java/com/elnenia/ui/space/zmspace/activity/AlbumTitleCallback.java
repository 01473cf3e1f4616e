/*
 * Handles the result of an image pick. On a zero result code it keeps the pick on the activity and
 * opens AlbumTitleEditActivity with the activity's styleId, waiting for a result under request
 * code 10.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;

import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;
import com.elnenia.ui.usercenter.data.activity.AlbumTitleEditActivity;

/**
 * 专辑添加回调
 *
 */
final class AlbumTitleCallback implements SelectionCallback
{
    final ZmSpaceVedioImageActivity activity;

    AlbumTitleCallback(ZmSpaceVedioImageActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onPicked(PickResult pr)
    {
        // Any non-zero code ends here and leaves pendingImage as it was.
        if(pr.getCode() != 0)
        {
            return;
        } else
        {
        	// Stored before the editor starts, so the picked image stays on the activity while the
        	// editor runs.
        	activity.pendingImage = pr;
            Intent intent = new Intent(activity.getSelf(), AlbumTitleEditActivity.class);
            intent.putExtra("styleId", activity.styleId);
            activity.startActivityForResult(intent, 10);
            return;
        }
    }
}
