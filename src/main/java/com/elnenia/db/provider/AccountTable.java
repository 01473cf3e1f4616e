/*
 * Defines the toAccount table: the id columns plus name, which is NOT NULL with no default, so
 * every insert must supply it.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class AccountTable  extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toAccount";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		// 建表
		String sql = "CREATE TABLE " + getTableName() + " ("+ getColumns()
		+ ",name TEXT NOT NULL,locked INTEGER DEFAULT 0,password TEXT);";
		db.execSQL(sql);
	}	
}
