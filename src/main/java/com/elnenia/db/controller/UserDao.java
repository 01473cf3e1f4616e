package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.provider.UserTable;

/**
 * Writes UserInfo rows into toUser.
 */
public final class UserDao extends BaseDataController {

	/**
	 * Indexes follow getColumns(): 0 id, 1 nickname, 2 imageUrl.
	 */
	@Override
	public final ZmEntity readItem(Cursor cursor) {
		UserInfo user = new UserInfo(cursor.getLong(0));
		user.setNickname(cursor.getString(1));
		user.setImageUrl(cursor.getString(2));
		return user;
	}

	@Override
	public final ContentValues buildValues(ZmEntity entity) {
		UserInfo user = (UserInfo) entity;
		
		// Built from scratch, not through putBaseValues, so id is put explicitly. Only id, nickname
		// and imageUrl are written; on insert every other column keeps its table default.
		ContentValues values = new ContentValues();
		values.put("id", user.getId());
		values.put("nickname", user.getNickname());
		values.put("imageUrl", user.getImageUrl());
		return values;
	}

	public UserDao(Context context) {
		super(context);
		provider = new UserTable();
	}

	@Override
	public final String[] getColumns() {
		return new String[] {
			"id",
			"nickname", 
			"imageUrl", 
			"accountId" };
	}
}
