/*
 * Starts each table's column list with an autoincrement _id key, then id and pid defaulting to 0;
 * subclasses append ",col TYPE" pieces after it.
 */
package com.elnenia.db.provider;

public abstract class IdBaseTable extends ProviderTable {

	public String getColumns() {
		return new StringBuilder()
		.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT")
		.append(",id").append(" INTEGER DEFAULT 0")
		.append(",pid").append(" INTEGER DEFAULT 0").toString();
	}
	
}
