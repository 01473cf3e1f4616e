package com.elnenia.base.task;

/**
 * 排队任务：可启动，按身份匹配
 */
public interface ProtocolObserver {

	/**
	 * 启动任务
	 */
	void run();

	/**
	 * 是否为同一任务
	 */
	boolean matches(Object target);
}
