/*
 * Creates toZMObject. Cursor indexes come from ZMObjectDao's projection, so the declaration order
 * here, with jsonCompressed before json, does not affect reads; latitude, longitude,
 * jsonCompressed and timestamp default to 0.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class ZMObjectTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toZMObject";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ super.getColumns()
				+ ",zmObjectId INTEGER"
				+ ",objectType INTEGER" 
				+ ",code TEXT"
				+ ",name TEXT"
				+ ",title TEXT"
				+ ",description TEXT"
				+ ",imageUrl TEXT"
				+ ",latitude REAL DEFAULT 0"
				+ ",longitude REAL DEFAULT 0"
				+ ",jsonCompressed INTEGER DEFAULT 0"
				// json 是 Json 串
				+ ",json TEXT"
				+ ",timestamp INTEGER DEFAULT 0);");
	}
}
