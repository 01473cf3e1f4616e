/*
 * Binds the fixed area-row mapping of BaseRegionDao to the tcRegion table.
 */
package com.elnenia.db.controller;

import android.content.Context;

import com.elnenia.db.provider.RegionTable;

public final class RegionDao extends BaseRegionDao {
	public RegionDao(Context context) {
		super(context);
		provider = new RegionTable();
	}
}
