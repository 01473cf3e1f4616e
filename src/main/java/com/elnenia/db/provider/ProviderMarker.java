/*
 * Empty final class with no members; it holds no state and defines no behaviour.
 */
package com.elnenia.db.provider;

public final class ProviderMarker {
}
