/*
 * Applies the SpaceKind mapping of BaseSpaceTypeDao to the tcSpaceMainType table through
 * SpaceMainTypeTable.
 */
package com.elnenia.db.controller;

import android.content.Context;

import com.elnenia.db.provider.SpaceMainTypeTable;

public final class SpaceMainTypeDao extends BaseSpaceTypeDao {
	
	public SpaceMainTypeDao(Context context) {
		super(context);
		provider = new SpaceMainTypeTable();
	}
}
