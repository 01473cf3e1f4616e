/*
 * Maps a choice in the photo-source action sheet to a picker: index 0 opens the camera, index 1
 * the gallery, matching the order of items set by MyCardEditPhotoListener.
 */
package com.elnenia.ui.space.zmspace.bind;

import com.elnenia.ui.common.view.ActionSheetListener;

final class MyCardEditPhotoChoiceListener implements ActionSheetListener {
    final MyCardEditPhotoListener photoListener;

    MyCardEditPhotoChoiceListener(MyCardEditPhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public final void onItemSelected(int index) {
        // Any other index does nothing.
        switch (index) {
        case 0:
            // 相机拍摄
            photoListener.activity.openPhotoPicker("camera");
            break;
        case 1:
            // 相册选取
            photoListener.activity.openPhotoPicker("gallery");
            break;
        }
    }
}
