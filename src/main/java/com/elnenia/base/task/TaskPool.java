/*
 * Keeps a list of in-flight protocol handlers with no duplicates, and can detach every handler's
 * callback without removing the handler.
 */
package com.elnenia.base.task;

import com.elnenia.base.protocol.ProtocolHandlerBase;

import java.util.ArrayList;

/**
 * 正在进行中的协议请求登记表
 */
public final class TaskPool {
	private final ArrayList<ProtocolHandlerBase> tasks;

	public TaskPool(int capacity) {
		tasks = new ArrayList<ProtocolHandlerBase>(capacity);
	}

	public final synchronized void add(ProtocolHandlerBase task) {
		// contains uses equals, so an equal handler is not added twice.
		if (!tasks.contains(task)) {
			tasks.add(task);
		}
	}

	public final synchronized void remove(ProtocolHandlerBase task) {
		tasks.remove(task);
	}

	/**
	 * 返回副本，遍历时可增删
	 */
	public final synchronized Iterable<ProtocolObserver> getTasks() {
		return new ArrayList<ProtocolObserver>(tasks);
	}

	public final synchronized void clear() {
		tasks.clear();
	}

	/**
	 * 取消所有请求：返回后不再解析，也不回调
	 */
	public final synchronized void shutdown() {
		// Entries stay registered afterwards; clear is what empties the list.
		for (ProtocolHandlerBase task : tasks) {
			task.detachCallback(task.getCallback());
		}
	}
}
