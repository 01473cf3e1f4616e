/*
 * Routes the image-source sheet choice to the activity. Index 0 sends "camera" and index 1 sends
 * "gallery", to pickCoverImage for source "addFocus" or to pickContentImage for "addContentImage".
 */
package com.elnenia.ui.space.couples;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PhotoSourcePickListener implements ActionSheetListener {
    private final String source;
    final CouplesActivity activity;

    PhotoSourcePickListener(CouplesActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onItemSelected(int itemIndex) {
        // Other indices, and sources other than those two, do nothing. For example, index 1 with
        // "addFocus" calls pickCoverImage("gallery").
        switch (itemIndex) {
            case 0:
                if ("addFocus".equals(this.source)) {
                    this.activity.pickCoverImage("camera");
                } else if ("addContentImage".equals(this.source)) {
                    this.activity.pickContentImage("camera");
                }
                break;
            case 1:
                if ("addFocus".equals(this.source)) {
                    this.activity.pickCoverImage("gallery");
                } else if ("addContentImage".equals(this.source)) {
                    this.activity.pickContentImage("gallery");
                }
                break;
            default:
                break;
        }
    }
}
