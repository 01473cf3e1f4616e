/*
 * Writes image records into the platform media store and reads file paths back out of it, through
 * a caller-supplied ContentResolver and the external images table. The two insert methods differ
 * only in whether they store a date taken or a bucket display name. getPathFromUri turns a content
 * Uri into a file path by asking the store for the _data column. When that gives no existing file,
 * it falls back to the Uri's own path.
 */
package com.elnenia.base.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public final class MediaStoreHelper {
	
	/**
	 * Every insert and the path listing query target this external-storage images table.
	 */
	public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	
	/**
	 * Inserts an image record with its date taken via ContentResolver.insert().
	 */
	public static Uri insertImageWithDate(ContentResolver resolver, String title, String displayName, long dateTaken, String mimeType, String path) {
		ContentValues values = new ContentValues(7);
		values.put(MediaStore.Images.Media.TITLE, title);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
		values.put(MediaStore.Images.Media.DATE_TAKEN, Long.valueOf(dateTaken));
		values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
		values.put(MediaStore.Images.Media.DATA, path);
		return resolver.insert(MediaStoreHelper.imageUri, values);
	}
	
	/**
	 * Inserts an image record with its bucket name via ContentResolver.insert().
	 */
	public static Uri insertImage(ContentResolver resolver, String title, String displayName, String shortName, String mimeType, String path) {
		ContentValues values = new ContentValues(7);
		values.put(MediaStore.Images.Media.TITLE, title);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
		values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, shortName);
		values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
		values.put(MediaStore.Images.Media.DATA, path);
		return resolver.insert(MediaStoreHelper.imageUri, values);
	}
	
	/**
	 * Query image paths order by _id desc
	 */
	public static ArrayList<String> queryImagePaths(ContentResolver resolver) {
		String[] projection = {
				MediaStore.Images.Media.DATA // _data
				};
		// 查询所有图片
		Cursor c = resolver.query(MediaStoreHelper.imageUri, 
				projection, // Which columns to return
				null, // Return all rows
				null,
				MediaStore.Images.Media._ID + " desc");
		
		ArrayList<String> list = new ArrayList<String>();
		// A null cursor yields an empty list rather than null, so callers can iterate without
		// checking.
		if (c == null) {
			return list;
		}
		list = new ArrayList<String>();
		while (c.moveToNext()) {
			// Column 0 is _data, the only projected column; rows arrive newest first because of
			// the _id descending sort.
			String dataPath = c.getString(0);
			list.add(dataPath);
		}
		c.close();
		return list;
	}
	
	/**
	 * Returns the _data value of the first row, or null when there is no cursor or no row.
	 * getColumnIndexOrThrow raises IllegalArgumentException when the column is absent, and
	 * getPathFromUri catches it. The cursor is closed in finally either way.
	 */
	public static String queryDataPath(ContentResolver resolver, Uri uri) {
		String path = null;
		String[] projection = {
				MediaStore.Images.Media.DATA // _data
				};
		Cursor c = resolver.query(uri, projection, null, null, null);
		if (c != null) {
			try {
				int columnIndex = c.getColumnIndexOrThrow("_data");
				if (c.moveToFirst()) {
					path = c.getString(columnIndex);
				}
			} finally {
				c.close();
			}
		}
		return path;
	}
	
	public static String getPathFromUri(ContentResolver resolver, Uri uri) {
		String path = null;
		if (uri != null) {
			try {
				path = MediaStoreHelper.queryDataPath(resolver, uri);
			} catch (IllegalArgumentException e) {
				path = null;
			}
			// A missing stored path, or one whose file no longer exists, falls back to
			// uri.getPath(), which for a file Uri is the file path itself; a null uri gives null.
			if (path == null || !FileUtils.fileExists(path)) {
				path = uri.getPath();
			}
		}
		return path;
	}
}
