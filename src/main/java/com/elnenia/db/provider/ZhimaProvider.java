/*
 * Serves the registered tables through one ContentProvider under the com.elnenia authority. A
 * static list fixes the tables and their order, and a UriMatcher maps each table-name path to its
 * list position plus one. getTableName turns a URI back into a table name or rejects it. All
 * operations use dbHelper, which onCreate creates, and successful changes notify observers.
 */
package com.elnenia.db.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

public class ZhimaProvider  extends ContentProvider{

	private DatabaseHelper dbHelper = null;

	private static ZhimaProvider instance = null;
	Context context;
	
	/**
	 * 注册知码数据表
	 */
	static final ArrayList<ProviderTable> tables = new ArrayList<ProviderTable>();
	static {
		// 当前登录账户
		tables.add(new AccountTable());
		// 账号关联的所有User
		tables.add(new UserTable());
		
		tables.add(new SpaceRootTypeTable());
		tables.add(new SpaceMainTypeTable());
		tables.add(new SpaceSubTypeTable());
		tables.add(new ZMObjectTable());
		tables.add(new ScanningCodeHistoryTable());
		
		tables.add(new ContactTable());
		tables.add(new FavoriteTable());
		tables.add(new ZMObjectKindTable());
		
		tables.add(new PersonContactTable());
		tables.add(new MessageTable());
		tables.add(new ConversationTable());
		//偶像职业表
		tables.add(new IdolJobTable());
		//最新城市表
		tables.add(new CityNewTable());
	}

	/**
	 * The static block that fills this matcher runs after the one that fills tables, because Java
	 * runs static initializers in source order; swapped, the loop would register nothing.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		/** 将各个Table Name对应的Uri加到匹配列表中 **/
		for (int i = 0, n = tables.size(); i < n; i++){
			// The code is the list index plus one, keeping it apart from NO_MATCH (-1); for
			// example toAccount at index 0 gets code 1.
			uriMatcher.addURI("com.elnenia", tables.get(i).getTableName(), i+1);
		}
	}
	
	@Override
	public boolean onCreate() {
		context = getContext();		
		dbHelper = new DatabaseHelper(this,this.context);
		return true;
	}
	
	private static String getTableName(Uri uri){
		// Undoes the +1: an unknown path gives NO_MATCH, so -2 and the exception; toUser has code
		// 2, giving index 1.
		int i = uriMatcher.match(uri) - 1;		
		if ((i >= 0) && (i < tables.size())) {
			return tables.get(i).getTableName();
		}
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();		
		String tableName = getTableName(uri);		
		int count = db.delete(tableName, where, whereArgs);
		// Observers are notified only when at least one row was deleted.
		if (count > 0) {
			ContentResolver cr = getContext().getContentResolver();
			cr.notifyChange(uri, null);
		}		
		return count;
		
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// getTableName rejects an unknown URI before anything is inserted. The _id null-column
		// hack lets an empty ContentValues still insert a row, with _id assigned by AUTOINCREMENT.
		long rowId = db.insert(getTableName(uri), "_id", values);
		
		int i = uriMatcher.match(uri) - 1;
		if ((i < 0) || (i >= tables.size()))
			throw new IllegalArgumentException("Unknown URI:" + uri);
		
		Uri returnUri = tables.get(i).getContentUri();
		
		if (rowId > 0) {
			Uri rUri = ContentUris.withAppendedId(returnUri, rowId);
			getContext().getContentResolver().notifyChange(rUri, null);
			return rUri;
		}
		throw new SQLException("Failed to insert row into:" + uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		queryBuilder.setTables(getTableName(uri));
		
		// With no sort order given, rows come back in _id order.
		String orderBy = TextUtils.isEmpty(sortOrder) ? "_id" : sortOrder;
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();		
		Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, orderBy);
		
		// make sure that potential listeners are getting notified
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		String tableName = getTableName(uri);
		
		int count = db.update(tableName, values, where, whereArgs);
		// As with delete, observers hear only about updates that changed at least one row.
		if (count > 0) {
			ContentResolver cr = getContext().getContentResolver();
			cr.notifyChange(uri, null);
		}
		return count;
	}
}
