package com.elnenia.ui.retrieval.activity;

/**
 * One choice of the order picker: its label and the list tab the server sorts by (null: default).
 */
final class CountOption
{

    CountOption(String optionLabel, String optionTab)
    {
        label = optionLabel;
        tab = optionTab;
    }

    final String getLabel()
    {
        return label;
    }

    final String getTab()
    {
        return tab;
    }

    private final String label;
    private final String tab;
}
