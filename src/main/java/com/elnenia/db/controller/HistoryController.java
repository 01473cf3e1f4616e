/*
 * Maps contact records to and from the PersonContactTable using the same nine columns and field
 * mapping as FavoriteController; only the table behind provider differs. getColumns fixes the
 * positions, readItem reads them into a ContactInfo, and buildValues writes them back after the id
 * from putBaseValues.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.provider.PersonContactTable;

/**
 * 联系人数据管理，对应 {@link PersonContactTable}。<p>
 */
public final class HistoryController extends BaseDataController {

	/**
	 * Instantiates a new histories manager.
	 *
	 * @param context
	 *            the context
	 */
	public HistoryController(Context context) {
		super(context);
		provider = new PersonContactTable();
	}

	@Override
	/**
	 * Reads a contact row in the order of {@link #getColumns()}.
	 */
	public final ZmEntity readItem(Cursor cursor) {
		// Cursor indexes must stay in step with getColumns; index 8 (upload) gives true only when
		// it holds 1.
		ContactInfo contact = new ContactInfo();
		contact.setId(cursor.getLong(0));
		contact.setUserId(cursor.getLong(1));
		contact.setTargetId(cursor.getLong(2));
		contact.setTargetType(cursor.getInt(3));
		contact.setTitle(cursor.getString(4));
		contact.setTelephone(cursor.getString(5));
		contact.setImageUrl(cursor.getString(6));
		contact.setCreatedTime(cursor.getLong(7));
		contact.setChecked(cursor.getInt(8) == 1 ? true : false);
		return contact;
	}

	@Override
	public final ContentValues buildValues(ZmEntity t) {
		// Inherits from the raw BaseDataController, so the argument is typed ZmEntity and anything
		// other than a ContactInfo fails this cast.
		ContactInfo contact = (ContactInfo) t;
		ContentValues values = putBaseValues(contact);
		values.put("userId", contact.getUserId());
		values.put("objectId", contact.getTargetId());
		values.put("targetType", contact.getTargetType());
		values.put("title", contact.getTitle());
		values.put("telephone", contact.getTelephone());
		values.put("imageUrl", contact.getImageUrl());
		values.put("timestamp", contact.getCreatedTime());
		values.put("upload", contact.isChecked() ? 1 : 0);
		return values;
	}

	@Override
	public final String[] getColumns() {
		return new String[] { "id", "userId",
				"objectId", "targetType", "title",
				"telephone", "imageUrl", "timestamp",
				"upload" };
	}

}
