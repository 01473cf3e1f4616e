/*
 * Creates the toConversation table: the id columns plus message_id and unread, both defaulting to
 * 0, then my_id, other_id, content, type and postTime.
 */
package com.elnenia.db.provider;

import android.database.sqlite.SQLiteDatabase;

public final class ConversationTable extends IdBaseTable {

	@Override
	public final String getTableName() {
		return "toConversation";
	}

	@Override
	public final void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + getTableName() + " ("+ super.getColumns()
				+ ",message_id INTEGER DEFAULT 0"
				+ ",unread INTEGER DEFAULT 0"
				+ ",my_id INTEGER"
				+ ",other_id INTEGER"
				+ ",content TEXT"
				+ ",type INTEGER"
				+ ",postTime INTEGER);");
	}
}
