/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.elnenia.base.protocol;

public final class CouponSourceSearchStub {}
