/*
 * Creates toScanningCodeHistory, whose userId, title, code and scanningOn columns are the ones
 * ScanningHistoryDao writes; scanningOn defaults to 0 when an insert omits it.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class ScanningCodeHistoryTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toScanningCodeHistory";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		// 建表
		String sql = "CREATE TABLE " + getTableName() + " (" + super.getColumns()
				+ ",userId"+" INTEGER"
				
				+ ",title"+" TEXT"
				+ ",code"+" TEXT"
				+ ",scanningOn"+" INTEGER DEFAULT 0"
		        +");";
		db.execSQL(sql);
	}

}
