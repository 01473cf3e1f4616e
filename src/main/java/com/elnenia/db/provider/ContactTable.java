/*
 * Creates the toContact table with exactly the ContactBaseTable columns and no extra columns or
 * indexes.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class ContactTable extends ContactBaseTable {

	@Override
	public final String getTableName() {
		return "toContact";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns()+ ");";
		db.execSQL(sql);
	}
}
