/*
 * Applies the SpaceKind mapping of BaseSpaceTypeDao to the tcSpaceRootType table through
 * SpaceRootTypeTable.
 */
package com.elnenia.db.controller;

import android.content.Context;

import com.elnenia.db.provider.SpaceRootTypeTable;

public final class SpaceRootTypeDao extends BaseSpaceTypeDao {

	public SpaceRootTypeDao(Context context) {
		super(context);
		provider = new SpaceRootTypeTable();
	}
}
