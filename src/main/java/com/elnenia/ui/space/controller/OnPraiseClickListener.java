/*
 * Callback that PraiseView invokes with the PraiseItem whose label was clicked.
 */
package com.elnenia.ui.space.controller;

public interface OnPraiseClickListener {

    public abstract void onPraiseClick(PraiseItem item);
}
