/*
 * Stores scan-history entries as GeoItem objects in the toScanningCodeHistory table, with each
 * field held in a differently named column. readItem, buildValues and getColumns must stay in step
 * with each other and with the table's columns.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.GeoItem;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.provider.ScanningCodeHistoryTable;

public final class ScanningHistoryDao extends BaseDataController {

	@Override
	public final ZmEntity readItem(Cursor cursor) {
		GeoItem geoItem = new GeoItem();
		// Indexes follow getColumns(): 0 id, 1 userId, 2 title, 3 code, 4 scanningOn.
		geoItem.setId(cursor.getLong(0));
		geoItem.setUserId(cursor.getLong(1));
		geoItem.setName(cursor.getString(2));
		geoItem.setAddress(cursor.getString(3));
		geoItem.setCreatedAt(cursor.getLong(4));
		return geoItem;
	}

	@Override
	public final ContentValues buildValues(ZmEntity entity) {
		GeoItem geoItem = (GeoItem)entity;
		ContentValues values = putBaseValues(geoItem);
		values.put("userId", geoItem.getUserId());
		// GeoItem name goes to title, address to code and createdAt to scanningOn, mirroring the
		// reads in readItem.
		values.put("title", geoItem.getName());
		values.put("code", geoItem.getAddress());
		values.put("scanningOn", geoItem.getCreatedAt());
		return values;
	}

	public ScanningHistoryDao(Context context) {
		super(context);
		provider = new ScanningCodeHistoryTable();
	}

	@Override
	public final String[] getColumns() {
		return new String[] {
			"id", 
			"userId",
			"title",
			"code",
			"scanningOn" };
	}
}
