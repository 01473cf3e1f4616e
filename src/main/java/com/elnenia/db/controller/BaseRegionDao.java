package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.City;
import com.elnenia.data.model.ZmEntity;

/**
 * Maps rows of the area tables to City; the column layout is fixed by AreaBaseTable, and
 * getColumns and buildValues are final so subclasses only choose the table.
 */
public abstract class BaseRegionDao extends BaseDataController {

	/**
	 * Indexes follow the getColumns() order: 0 id, 1 pid, 2 name, 3 pyName, 4 postcode, 5 tagId.
	 */
	@Override
	public final ZmEntity readItem(Cursor cursor) {
		City city = new City();
		city.setId(cursor.getLong(0));
		city.setPid(cursor.getLong(1));
		city.setName(cursor.getString(2));
		city.setPyName(cursor.getString(3));
		city.setPostcode(cursor.getInt(4));
		city.setTagId(cursor.getLong(5));
		return city;
	}

	@Override
	public final ContentValues buildValues(ZmEntity entity) {
		City city = (City) entity;
		ContentValues values = putBaseValues(city);
		values.put("pid", city.getPid());
		values.put("name", city.getName());
		values.put("pyName", city.getPyName());
		values.put("postcode", city.getPostcode());
		values.put("tagId", city.getTagId());
		return values;
	}

	public BaseRegionDao(Context context) {
		super(context);
	}

	@Override
	public final String[] getColumns() {
		return new String[] { 
			"id",
			"pid", 
			"name", 
			"pyName", 
			"postcode",
			"tagId" };
	}
}
