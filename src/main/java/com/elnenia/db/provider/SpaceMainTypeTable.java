/*
 * Creates the tcSpaceMainType table with the SpaceTypeBaseTable layout of id, pid and name that
 * BaseSpaceTypeDao reads.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class SpaceMainTypeTable extends SpaceTypeBaseTable {

	@Override
	public final String getTableName() {
		return "tcSpaceMainType";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns()+ ");";
		db.execSQL(sql);
	}
}
