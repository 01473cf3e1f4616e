/*
 * Persists ZmObject entities in the toZMObject table, writing scalar fields alongside the full
 * JSON text. Reading rebuilds each object only from the json column and the stored objectType,
 * which go to ZmObjectFactory; the other scalar columns are written but not read back. A row whose
 * JSON fails to parse yields null from readItem.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.base.log.Logger;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.db.provider.ZMObjectTable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ZMObjectDao extends BaseDataController {

	private static ZmObject parseZMObject(Cursor cursor) {
		// Indexes follow getColumns(), not the CREATE TABLE order: 2 is objectType, 10 json, 11
		// jsonCompressed, although the table declares jsonCompressed before json.
		int objectType = cursor.getInt(2);
		// the jsonCompressed column is read but not applied
		cursor.getInt(11);
		String json = cursor.getString(10);
		
		JSONTokener tokener = new JSONTokener(json);
		ZmObject object = null;
		try {
			JSONObject jo = (JSONObject)tokener.nextValue();
			object = ZmObjectFactory.createByType(jo, objectType);
		} catch (JSONException ex) {
			Logger.forTag("ZMObjectDbController").error(ex.getMessage(), ex);
			// A JSONException is logged and becomes a null result, so callers of readItem must
			// handle null entries.
			object = null;
		}

		return object;
	}

	@Override
	public final ZmEntity readItem(Cursor cursor) {
		return parseZMObject(cursor);
	}

	@Override
	public final ContentValues buildValues(ZmEntity entity) {
		ZmObject zmObject = (ZmObject) entity;
		
		ContentValues values = putBaseValues(zmObject);
		values.put("zmObjectId", zmObject.getZmObjectId());
		values.put("objectType", zmObject.getSpaceType());
		values.put("code", zmObject.getCode());
		values.put("name", zmObject.getName());
		values.put("title", zmObject.getTitle());
		values.put("description", zmObject.getDescription());
		values.put("imageUrl", zmObject.getImageUrl());
		values.put("json", zmObject.getJson());
		// The boolean is stored as 1 or 0. latitude and longitude are not put here, so an insert
		// leaves them at the table default of 0.
		values.put("jsonCompressed", zmObject.isJsonCompressed() ? 1 : 0);
		values.put("timestamp", zmObject.getTimestamp());
		return values;
	}

	public ZMObjectDao(Context context) {
		super(context);
		provider = new ZMObjectTable();
	}

	@Override
	public final String[] getColumns() {
		return new String[] { 
			"id",
			"zmObjectId", 
			"objectType", 
			"code", 
			"name",
			"title", 
			"description", 
			"imageUrl",
			"latitude", 
			"longitude", 
			"json", 
			"jsonCompressed", 
			"timestamp" };
	}
}
