/*
 * Shared layout for the province, city and region tables: the id columns followed by name, pyName,
 * postcode and tagId, the order BaseRegionDao projects and reads.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public abstract  class AreaBaseTable extends IdBaseTable {

	@Override
	public void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ getColumns() + ");");
	}

	
	@Override
	public final String getColumns() {
		return new StringBuilder()
		.append(super.getColumns())
		.append(",name").append(" TEXT")
		.append(",pyName").append(" TEXT")
		.append(",postcode").append(" INTEGER")
		.append(",tagId").append(" INTEGER")
		.toString();
	}
}
