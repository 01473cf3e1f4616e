/*
 * After a successful image pick, uploads the image for the couple space. Modes 1 and 2 send the
 * path to DataManager.uploadAvatar under slot 1 or 2 and record that slot in pendingImageSlot.
 * Mode 3 sends the path to uploadLogo with the space type.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class UploadResultCallback implements SelectionCallback
{
	final CoupleIntroEditActivity activity;
    private final int mode;
	
    UploadResultCallback(CoupleIntroEditActivity av, int index)
    {
    	super();
    	activity = av;
        mode = index;
    }

    @Override
    public final void onPicked(PickResult pr)
    {
        // A non-zero result code stops here, and nothing is uploaded.
        if(pr.getCode() != 0)
        {
            return;
        }
        switch (mode)
        {
        case 1:
        	DataManager.getInstance(activity.getApplicationContext()).uploadAvatar(activity.couple.getZmObjectId(), 1, pr.getPath(), activity);
        	activity.pendingImageSlot = 1;
        	return;
        case 2:
            DataManager.getInstance(activity.getApplicationContext()).uploadAvatar(activity.couple.getZmObjectId(), 2, pr.getPath(), activity);
            activity.pendingImageSlot = 2;
            return;
        case 3:
            DataManager.getInstance(activity.getApplicationContext()).uploadLogo(activity.couple.getZmObjectId(), activity.couple.getSpaceType(), pr.getPath(), activity);
            // pendingImageSlot is not set for the logo upload.
            return;
        // Any other mode uploads nothing.
        default:
        }
    }
}
