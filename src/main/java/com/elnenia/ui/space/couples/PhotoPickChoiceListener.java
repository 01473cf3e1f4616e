/*
 * Maps the photo action sheet's choice to an image source: index 0 starts the camera and index 1
 * the gallery, matching the item order set in PhotoPickClickListener. Any other index does
 * nothing.
 */
package com.elnenia.ui.space.couples;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PhotoPickChoiceListener implements ActionSheetListener {
    final PhotoPickClickListener owner;

    PhotoPickChoiceListener(PhotoPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index) {
        switch (index) {
            case 0:
                owner.plugin.pickImage("camera");
                break;
            case 1:
                owner.plugin.pickImage("gallery");
                break;
            default:
                break;
        }
    }
}
