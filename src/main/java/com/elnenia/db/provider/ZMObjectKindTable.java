/*
 * Creates tcZMObjectKindTable; kindDescription and restPath are NOT NULL with no default, so every
 * insert must supply both.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class ZMObjectKindTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "tcZMObjectKindTable";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ getColumns()
			+ ",kindDescription INTEGER NOT NULL,restPath TEXT NOT NULL);");
	}
}
