/*
 * Holds the title, tag, subtitle and image views of one journal row for SpaceNoteAdapter.
 */
package com.elnenia.ui.space.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 会刊Holder
 */
public final class SpaceNoteHolder {

	public TextView title;

	public TextView label;

	public TextView subtitle;

	public ImageView icon;
}
