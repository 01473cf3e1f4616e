/*
 * Creates the toPersonContact table with the same ContactBaseTable columns as toContact, under its
 * own name and URI.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class PersonContactTable extends ContactBaseTable {

	@Override
	public final String getTableName() {
		return "toPersonContact";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns()+ ");";
		db.execSQL(sql);
	}
}
