/*
 * An empty final class with no members and no behaviour.
 */
package com.elnenia.base.lookup;

public final class ReservedHolder {
}
