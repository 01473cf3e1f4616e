/*
 * Creates the tcRegion table used by RegionDao, with the shared AreaBaseTable layout of id, pid,
 * name, pyName, postcode and tagId.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class RegionTable extends AreaBaseTable {

	@Override
	public final String getTableName() {
		return "tcRegion";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		// 建表
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns() + ");";
		db.execSQL(sql);
	}

}
