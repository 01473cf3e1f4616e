/*
 * Holder that pairs a JigsawView with a mutable int index; the byte constructor argument is
 * ignored.
 */
package com.elnenia.ui.common.view;

final class JigsawItem {
    public int index;
    final JigsawView view;

    private JigsawItem(JigsawView view) {
        this.view = view;
    }

    JigsawItem(JigsawView view, byte b) {
        this(view);
    }
}
