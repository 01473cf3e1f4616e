/*
 * Maps contact records to and from the ContactTable through the generic BaseDataController
 * operations. getColumns fixes the column order, and readItem reads a row by those positions into
 * a ContactInfo. buildValues writes one back, starting from the id that putBaseValues takes from
 * computeId.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.provider.ContactTable;

/**
 * 联系人数据管理，对应 {@link ContactTable}。<p>
 */
public final class FavoriteController extends BaseDataController {

    /**
     * Instantiates a new favorite controller.
     *
     * @param context the context
     */
    public FavoriteController(Context context) {
        super(context);
        provider = new ContactTable();
    }

    @Override
    /**
     * Reads a contact row in the order of {@link #getColumns()}.
     */
    public final ZmEntity readItem(Cursor cursor) {
        // Indexes 0 to 8 follow getColumns: column 2 (objectId) becomes targetId, column 7
        // (timestamp) becomes createdTime, and column 8 (upload) becomes the checked flag, true
        // only when it holds 1.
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
        // The class extends the raw BaseDataController, so any ZmEntity can arrive here; anything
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
        // Checked is stored as 1 or 0, matching the == 1 test in readItem.
        values.put("upload", contact.isChecked() ? 1 : 0);
        return values;
    }

    @Override
    public final String[] getColumns() {
        return new String[]{"id", "userId",
            "objectId", "targetType",
            "title", "telephone",
            "imageUrl", "timestamp",
            "upload"};
    }
}
