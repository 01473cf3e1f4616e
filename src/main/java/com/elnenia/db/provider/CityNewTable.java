/*
 * Defines tcCityNew with its own column set rather than the area layout, plus an index on id.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class CityNewTable extends IdBaseTable {
	/**
	 * 建表语句
	 */
	@Override
	public final void createTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + getTableName() + " (" + getColumns() + ");";
		db.execSQL(sql);
		// The index names tcCityNew literally, so it must change with getTableName(), and it needs
		// the table created just above.
		db.execSQL("CREATE INDEX \"index_city_id\" ON \"tcCityNew\" (\"id\" ASC);");
	}

	/**
	 * 表名
	 */
	@Override
	public final String getTableName() {
		return "tcCityNew";
	}
	
	/**
	 * 表字段
	 */
	@Override
	public final String getColumns() {
		// cityName and pyName are NOT NULL without defaults, so inserts lacking either fail.
		return new StringBuilder(String.valueOf(super.getColumns()))
		.append(",cityName").append(" TEXT NOT NULL")
		.append(",pyName").append(" TEXT NOT NULL")
		.append(",postcode").append(" INTEGER")
		.append(",isOpen").append(" INTEGER").toString();
	}
}
