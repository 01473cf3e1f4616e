/*
 * Creates the tcCity table with the AreaBaseTable layout; super.getColumns() here is that same
 * final AreaBaseTable method.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class CityTable extends AreaBaseTable {

	@Override
	public final String getTableName() {
		return "tcCity";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		// 建表
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns() + ");";
		db.execSQL(sql);
	}

}
