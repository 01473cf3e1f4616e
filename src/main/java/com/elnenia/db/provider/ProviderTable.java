package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * BaseColumns supplies the "_id" name that IdBaseTable declares as the primary key.
 */
public abstract class ProviderTable  implements BaseColumns {
	
	public abstract String getTableName();
	
	/**
	 * 获得本数据表的Uri路径
	 * @return
	 */
	public final Uri getContentUri(){
		// The authority must stay equal to the one ZhimaProvider registers in its UriMatcher.
		return Uri.parse("content://com.elnenia/" + getTableName());
	}
	
	/**
	 * 创建本数据表
	 * @param database
	 */
	public abstract void createTable(SQLiteDatabase database);
}
