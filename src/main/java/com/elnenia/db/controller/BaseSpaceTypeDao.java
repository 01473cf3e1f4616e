/*
 * Converts SpaceKind entities to ContentValues and back for the space-type tables, using the fixed
 * projection id, pid, name. All three mapping members are final, so subclasses only choose the
 * table by setting provider.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.SpaceKind;
import com.elnenia.data.model.ZmEntity;

public abstract class BaseSpaceTypeDao extends BaseDataController {

	@Override
	public final ContentValues buildValues(ZmEntity entity) {
		SpaceKind spaceKind = (SpaceKind) entity;
		ContentValues values = putBaseValues(spaceKind);
		values.put("pid", spaceKind.getParentId());
		values.put("name", spaceKind.getName());
		return values;
	}

	@Override
	public final ZmEntity readItem(Cursor cursor) {
		SpaceKind spaceKind = new SpaceKind();
		// Cursor indexes follow getColumns(): 0 id, 1 pid, 2 name; SpaceKind's parentId is stored
		// in the pid column.
		spaceKind.setId(cursor.getLong(0));
		spaceKind.setParentId(cursor.getLong(1));
		spaceKind.setName(cursor.getString(2));
		return spaceKind;
	}

	public BaseSpaceTypeDao(Context context) {
		super(context);
	}

	@Override
	public final String[] getColumns() {
		return new String[] { 
			"id", 
			"pid", 
			"name" };
	}
}
