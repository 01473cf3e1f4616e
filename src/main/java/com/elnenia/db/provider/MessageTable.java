/*
 * Creates the toMessage table: the id columns plus sender_id defaulting to 0, content, type, url
 * and postTime, with no extra index.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class MessageTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toMessage";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ super.getColumns()
				+ ",sender_id INTEGER DEFAULT 0"
				+ ",content TEXT"
				+ ",type INTEGER"
		        + ",url TEXT"
				+ ",postTime INTEGER);");
	}
}
