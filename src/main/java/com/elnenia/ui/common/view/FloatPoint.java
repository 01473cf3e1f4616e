/*
 * Mutable pair of float coordinates, read and written directly.
 */
package com.elnenia.ui.common.view;

public class FloatPoint {
	public float x;
	public float y;
}
