/*
 * Shared layout for the contact tables: the id columns plus userId, objectId, targetType, title,
 * telephone and imageUrl, then timestamp and upload, both defaulting to 0. getColumns is final, so
 * ContactTable and PersonContactTable get identical columns.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public abstract class ContactBaseTable extends IdBaseTable {
	public void createTable(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE " + this.getTableName() + " ("+ this.getColumns() + ");");
	}

	public final String getColumns() {
		
		String columnBuilder = super.getColumns() + ",userId" + " INTEGER"
				              + ",objectId" + " INTEGER"
				              + ",targetType" + " INTEGER"
				              + ",title" + " TEXT"
				              + ",telephone" + " TEXT"
				              + ",imageUrl" + " TEXT"
				              + ",timestamp" + " INTEGER DEFAULT 0"
				              + ",upload" + " INTEGER DEFAULT 0";
		return columnBuilder;
	}
}
