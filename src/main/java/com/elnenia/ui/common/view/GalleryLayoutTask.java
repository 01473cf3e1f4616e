/*
 * When run, first turns off the SpaceGallery's selection-change suppression, then calls
 * selectionChanged on it.
 */
package com.elnenia.ui.common.view;

final class GalleryLayoutTask implements Runnable
{
    final SpaceGallery gallery;

    GalleryLayoutTask(SpaceGallery gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public void run()
    {
        gallery.setSuppressSelectionChanged(false);
        gallery.selectionChanged();
    }
}
