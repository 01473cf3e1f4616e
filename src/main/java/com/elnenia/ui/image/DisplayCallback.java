/*
 * Callback type passed along with display requests; it declares no methods.
 */
package com.elnenia.ui.image;

public interface DisplayCallback {
}
