/*
 * Picks an area in two steps: a dialog of top-level regions from RegionService, then a dialog of
 * that region's child regions. The chosen pair is stored and the CardRefreshable is told to
 * refresh, so it can read the pair back through the getters.
 */
package com.elnenia.ui.retrieval.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.City;
import com.elnenia.ui.common.view.CardRefreshable;

import java.util.ArrayList;

/**
 * The area picker: a region, then one of its districts (the first, id -1, is the whole region).
 */
final class AreaFilter
{

    AreaFilter(Context context, CardRefreshable cardrefreshable)
    {
        this.context = context;
        listener = cardrefreshable;
    }

    final void show()
    {
        // With no regions loaded, no dialog opens and the selection stays as it was.
        final ArrayList<City> parents = RegionService.getInstance(context).getRegions();
        if (parents == null || parents.isEmpty())
            return;
        // Dialog row i maps to parents.get(i), because names keeps the list order.
        new AlertDialog.Builder(context).setItems(names(parents), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i)
            {
                dialoginterface.dismiss();
                showChildren(parents.get(i));
            }
        }).show();
    }

    private void showChildren(final City parent)
    {
        final ArrayList<City> children = RegionService.getInstance(context).getChildRegions(parent.getId(), true);
        // A region with no children is selected on its own, with a null child.
        if (children == null || children.isEmpty())
        {
            select(parent, null);
            return;
        }
        new AlertDialog.Builder(context).setTitle(parent.getName()).setItems(names(children),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i)
                    {
                        dialoginterface.dismiss();
                        select(parent, children.get(i));
                    }
                }).show();
    }

    /**
     * Also callable from outside to set both levels directly; the listener always runs after both
     * fields change.
     */
    final void select(City parent, City child)
    {
        selectedParent = parent;
        selectedChild = child;
        listener.refresh();
    }

    /**
     * Builds a label array parallel to the list, so a dialog index is also a list index.
     */
    private static String[] names(ArrayList<City> cities)
    {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = cities.get(i).getName();
        return names;
    }

    final City getSelectedParent()
    {
        return selectedParent;
    }

    final City getSelectedChild()
    {
        return selectedChild;
    }

    private final Context context;
    private final CardRefreshable listener;
    /**
     * Both stay null until the first pick.
     */
    private City selectedParent;
    private City selectedChild;
}
