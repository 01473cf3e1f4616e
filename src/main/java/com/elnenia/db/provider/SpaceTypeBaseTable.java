/*
 * Shared layout for the space-type tables: the id columns plus a single name column, final so
 * every subclass gets the same columns.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public abstract class SpaceTypeBaseTable extends IdBaseTable {

	@Override
	public void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ getColumns() + ");");
	}

	@Override
	public final String getColumns() {
		return new StringBuilder()
		.append(super.getColumns())
		.append(",name").append(" TEXT").toString();
	}
}
