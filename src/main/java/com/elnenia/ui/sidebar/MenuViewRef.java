/*
 * Holds one reference to a MenuHorizontalScrollView, set once through either constructor.
 */
package com.elnenia.ui.sidebar;

final class MenuViewRef {
    final MenuHorizontalScrollView view;

    private MenuViewRef(MenuHorizontalScrollView view) {
        this.view = view;
    }

    MenuViewRef(MenuHorizontalScrollView view, byte unused) {
        this(view);
    }
}
