/*
 * Holds a list of options with parallel labels and the index of the current pick, with -1 meaning
 * none. show() opens a single-choice dialog over the labels. A tap stores the index through
 * select, which then tells the CardRefreshable. setSelectedPosition stores an index without
 * notifying, so a caller can restore a pick quietly.
 */
package com.elnenia.ui.retrieval.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elnenia.ui.common.view.CardRefreshable;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-choice picker of the result filter bar; after a pick it tells its CardRefreshable, which
 * reads the choice back.
 */
final class OptionFilter<T>
{

    OptionFilter(Context context, CardRefreshable cardrefreshable)
    {
        this.context = context;
        listener = cardrefreshable;
    }

    final void setOptions(List<T> newOptions, List<String> newLabels)
    {
        // Both lists are copied, so later changes to the caller's lists don't reach the filter;
        // labels.get(i) must name options.get(i).
        options = new ArrayList<T>(newOptions);
        labels = new ArrayList<String>(newLabels);
        // The pick survives a new option list only while it is still in range; for example, index
        // 3 with a new list of 2 options falls back to -1.
        if (selectedPosition >= options.size())
            selectedPosition = -1;
    }

    final void show()
    {
        // An empty picker opens no dialog.
        if (options.isEmpty())
            return;
        // With selectedPosition -1, the dialog shows no item checked.
        new AlertDialog.Builder(context).setSingleChoiceItems(labels.toArray(new String[0]), selectedPosition,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i)
                    {
                        dialoginterface.dismiss();
                        select(i);
                    }
                }).show();
    }

    final void select(int i)
    {
        selectedPosition = i;
        listener.refresh();
    }

    final void setSelectedPosition(int i)
    {
        selectedPosition = i;
    }

    /** The picked option, or null before any pick. */
    final T getSelectedItem()
    {
        // Guarded so that -1 or an index left over from a longer list yields null instead of
        // throwing.
        return selectedPosition >= 0 && selectedPosition < options.size() ? options.get(selectedPosition) : null;
    }

    final int getSelectedPosition()
    {
        return selectedPosition;
    }

    /**
     * No range check: an index outside the label list throws.
     */
    final String getLabel(int i)
    {
        return labels.get(i);
    }

    private final Context context;
    private final CardRefreshable listener;
    private ArrayList<T> options = new ArrayList<T>();
    private ArrayList<String> labels = new ArrayList<String>();
    private int selectedPosition = -1;
}
