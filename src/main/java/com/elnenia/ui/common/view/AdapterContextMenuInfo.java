package com.elnenia.ui.common.view;

import android.view.ContextMenu;
import android.view.View;

/**
 * Menu info for one adapter row: its child view, its adapter position and its row id. The fields
 * are public and can be changed after construction.
 */
public final class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo
{

    /**
     * Constructs a new AdapterContextMenuInfo for the given list position.
     * @param targetView The child view for which the context menu is being displayed. This
     *        will be one of the children of this AdapterView.
     * @param position The position in the list for which the context menu is being
     *        displayed.
     * @param id The row id of the item for which the context menu is being displayed.
     */
    public AdapterContextMenuInfo(View targetView, int position, long id)
    {
        this.targetView = targetView;
        this.position = position;
        this.id = id;
    }

    /**
     * The child view for which the context menu is being displayed. This will be
     * one of the children of this AdapterView.
     */
    public View targetView;

    /**
     * The position in the adapter for which the context menu is being
     * displayed.
     */
    public int position;

    /**
     * The row id of the item for which the context menu is being displayed.
     */
    public long id;
}
