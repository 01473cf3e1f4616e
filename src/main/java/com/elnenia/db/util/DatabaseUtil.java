package com.elnenia.db.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elnenia.base.log.Logger;

/**
 * Wrappers around ContentResolver that catch every exception and log only its message as a
 * warning.
 */
public final class DatabaseUtil {

	/**
	 * 查询
	 * @param context
	 * @param uri
	 * @param projection
	 * @param selection
	 * @param selectionArgs
	 * @param sortOrder
	 * @return
	 */
	public static final Cursor query(Context context, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		
		// Null on failure, so callers cannot tell a failed query from one that returned no cursor.
		Cursor cursor = null;
		
		try {
			
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
			
		} catch (Exception ex) {
			
			Logger.forTag("DatabaseUtil").warn(ex.getMessage());
		}
		return cursor;
	
	}

	/**
	 * 插入
	 * @param context
	 * @param uri
	 * @param values
	 * @return
	 */
	public static final Uri insert(Context context, Uri uri, ContentValues values) {

		// Null on failure; the provider throws when the table name is unknown or no row id comes
		// back.
		Uri ret = null;
		try {
				
			ret = context.getContentResolver().insert(uri, values);
			
		} catch (Exception ex) {
			
			Logger.forTag("DatabaseUtil").warn(ex.getMessage());
		}
		return ret;
	}

	/**
	 * 更新
	 * @param context
	 * @param uri
	 * @param values
	 * @param where
	 * @param selectionArgs
	 * @return
	 */
	public static final int update(Context context, Uri uri, ContentValues values, String where, String[] selectionArgs) {
		// 0 on failure, the same value as "no rows matched".
		int ret = 0;
		try {
				
			ret = context.getContentResolver().update(uri, values, where, selectionArgs);
			
		} catch (Exception ex) {
			
			Logger.forTag("DatabaseUtil").warn(ex.getMessage());
		}
		return ret;
	}

	/**
	 * 删除
	 * @param context
	 * @param uri
	 * @param where
	 * @param selectionArgs
	 * @return
	 */
	public static final int delete(Context context, Uri uri, String where, String[] selectionArgs) {
		
		// 0 on failure, the same value as "no rows matched".
		int ret = 0;
		try {
			
			ret = context.getContentResolver().delete(uri, where, selectionArgs);
			
		} catch (Exception ex) {
			
			Logger.forTag("DatabaseUtil").warn(ex.getMessage());
		}
		return ret;
	}
	

}
