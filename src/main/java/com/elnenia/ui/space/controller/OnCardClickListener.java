/*
 * Callback that a NormalCardView invokes when the card is clicked.
 */
package com.elnenia.ui.space.controller;

public interface OnCardClickListener {

    public abstract void onCardClick();
}
