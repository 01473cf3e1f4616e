/*
 * Creates the toFavorite table and a composite index on (targetType, title).
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class FavoriteTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toFavorite";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		
		String sql = "CREATE TABLE " + getTableName() + " ("+ super.getColumns()
		+ ",userId INTEGER DEFAULT 0" 
		+ ",objectId INTEGER DEFAULT 0"
	    + ",targetType INTEGER"
        + ",title TEXT"
        + ",content TEXT"
        + ",imageUrl TEXT"
		+ ",saveOn INTEGER DEFAULT 0"
		+ " );";
		db.execSQL(sql);
		// The index is named toFavorite_newindex and is created right after the table, which must
		// already exist for CREATE INDEX to succeed.
		db.execSQL("CREATE INDEX " + getTableName() + "_newindex " + " ON " 
		+ getTableName() + " (targetType, title);");
	}

}
