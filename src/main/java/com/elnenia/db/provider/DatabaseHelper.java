package com.elnenia.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 知码数据库: 创建 ZhimaProvider 注册的所有数据表.
 */
final class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "zhima.db";

	private static final int DATABASE_VERSION = 1;

	DatabaseHelper(ZhimaProvider provider, Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (ProviderTable table : ZhimaProvider.tables) {
			table.createTable(db);
		}
	}

	/**
	 * The tables hold only cached server data, so an upgrade drops them all and builds them anew.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (ProviderTable table : ZhimaProvider.tables) {
			db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		}
		onCreate(db);
	}
}
