/*
 * Creates the tcProvince table with the shared AreaBaseTable layout, matching the columns
 * BaseRegionDao reads.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class ProvinceTable extends AreaBaseTable {

	@Override
	public final String getTableName() {
		return "tcProvince";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		// 建表
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns()
		+ ");";
		db.execSQL(sql);
	}

}
