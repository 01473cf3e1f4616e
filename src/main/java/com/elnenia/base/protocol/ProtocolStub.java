/*
 * Declares an empty final class with no members.
 */
package com.elnenia.base.protocol;

public final class ProtocolStub {
}
