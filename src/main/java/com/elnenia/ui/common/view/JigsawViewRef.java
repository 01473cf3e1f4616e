/*
 * Holds a single JigsawView reference; the byte-taking constructor ignores its byte.
 */
package com.elnenia.ui.common.view;

final class JigsawViewRef {
    final JigsawView view;

    private JigsawViewRef(JigsawView view) {
        this.view = view;
    }

    JigsawViewRef(JigsawView view, byte b) {
        this(view);
    }
}
