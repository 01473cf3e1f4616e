package com.elnenia.ui.common.view;

/**
 * Common type of the listeners a ConfirmDialog accepts. It declares nothing; a listener that also
 * implements ConfirmListener or DeleteConfirmListener is told which button was pressed.
 */
public interface DialogCallback {
}
