/*
 * Applies the SpaceKind mapping of BaseSpaceTypeDao to the tcSpaceSubTypeTable table through
 * SpaceSubTypeTable.
 */
package com.elnenia.db.controller;

import android.content.Context;

import com.elnenia.db.provider.SpaceSubTypeTable;

public final class SpaceSubTypeDao extends BaseSpaceTypeDao {

	public SpaceSubTypeDao(Context context) {
		super(context);
		provider = new SpaceSubTypeTable();
	}
}
