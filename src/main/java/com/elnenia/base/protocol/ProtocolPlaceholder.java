/*
 * Declares an empty final class with no fields or methods.
 */
package com.elnenia.base.protocol;

public final class ProtocolPlaceholder {
}
