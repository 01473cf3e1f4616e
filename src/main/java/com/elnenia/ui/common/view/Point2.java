package com.elnenia.ui.common.view;

public class Point2 {
	public float x;
	public float y;
}
