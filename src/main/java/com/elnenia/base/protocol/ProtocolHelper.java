/*
 * Declares a final class ProtocolHelper that has no fields or methods.
 */
package com.elnenia.base.protocol;

public final class ProtocolHelper {
}
