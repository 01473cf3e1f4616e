/*
 * Gives entities an id that comes from computeId while it is still -1.
 */
package com.elnenia.data.model;

public abstract class ZmEntity {
	protected long id = -1;

	public final long getId() {
		return (id == -1) ? computeId() : id;
	}

	public abstract long computeId();
}
