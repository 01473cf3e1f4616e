/*
 * Creates the toUser table from the id columns plus accountId and a set of profile columns.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class UserTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toUser";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		// 建表
		String sql = "CREATE TABLE " + getTableName() + " ("+ getColumns()
				+ ",accountId INTEGER DEFAULT 0"//用户的认证ID
				+ ",zmIdentity TEXT"// 身份令牌
				+ ",nickname TEXT"// 昵称
				+ ",phone TEXT"
				+ ",email TEXT"
				+ ",gender INTEGER DEFAULT -1"
				+ ",birthday TEXT DEFAULT ''" 
				+ ",marriage INTEGER DEFAULT -1"
				+ ",bloodType TEXT DEFAULT ''"
				+ ",astro TEXT"
				+ ",height INTEGER"
				+ ",signature TEXT"
				+ ",regtype INTEGER"
				+ ",regionId INTEGER DEFAULT -1"//住址区域
				+ ",imageUrl TEXT"
				+ ",loginOn INTEGER DEFAULT 0"
		        + ",statusOn INTEGER DEFAULT 0"
				+ ",createOn INTEGER DEFAULT 0);";
		db.execSQL(sql);
	}

}
