/*
 * When run, tells its SpaceGallery to dispatch an unpress by calling dispatchUnpress.
 */
package com.elnenia.ui.common.view;

final class GalleryPostTask implements Runnable
{
    final SpaceGallery gallery;

    GalleryPostTask(SpaceGallery gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public void run()
    {
        gallery.dispatchUnpress();
    }
}
