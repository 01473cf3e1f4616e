/*
 * Creates the tcIdolJob table: the id columns plus a nullable job text column, with no index.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class IdolJobTable extends IdBaseTable {
	
	@Override
	public final String getTableName() {
		return "tcIdolJob";
	}
	
	/**
	 * 创建表
	 */
	@Override
	public final void createTable(SQLiteDatabase db) {
		
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ getColumns() + ",job TEXT NULL);");
		
	}
}
