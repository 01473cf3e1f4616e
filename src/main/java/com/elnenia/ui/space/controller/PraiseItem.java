/*
 * Holds one praise category's type, its localized label and the count last shown for it in a
 * PraiseView.
 */
package com.elnenia.ui.space.controller;

public final class PraiseItem {

    final PraiseView owner;

    public int count;

    public String label;

    public int type;

    public PraiseItem(PraiseView paramPraiseContainerView)
    {
        owner = paramPraiseContainerView;
    }
}
