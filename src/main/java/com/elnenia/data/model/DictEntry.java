/*
 * Immutable pair of a dictionary type code and its timestamp, set once in the constructor and then
 * only read.
 */
package com.elnenia.data.model;

/**
 * 字典版本: 字典类型 (191 空间分类, 901 城市, 43 明星职业) 及其最后修改时间.
 */
public final class DictEntry {

	private final int type;
	private final long timestamp;

	public DictEntry(int type, long timestamp) {
		this.type = type;
		this.timestamp = timestamp;
	}

	public final int getType() {
		return type;
	}

	public final long getTimestamp() {
		return timestamp;
	}
}
