/*
 * Hands out increasing long ids from one shared instance, and the synchronized nextId keeps
 * concurrent callers from getting the same value.
 */
package com.elnenia.base.util;

/**
 * 生成进程内唯一的id（从1开始递增），BaseActivity用它作为activityId
 */
public final class IdGenerator {

	private static final IdGenerator instance = new IdGenerator();

	private long lastId = 0;

	private IdGenerator() {
	}

	public static IdGenerator getInstance() {
		return instance;
	}

	public synchronized long nextId() {
		return ++lastId;
	}
}
