/*
 * Thin per-tag wrapper around android.util.Log. Each factory method returns a new Logger.
 */
package com.elnenia.base.log;

import android.util.Log;

/**
 * 按标签输出日志，封装android.util.Log；log等同于debug，不抛出异常
 */
public class Logger {

	private final String tag;

	private Logger(String tag) {
		// A null tag becomes "Logger"; String.valueOf in each method turns a null message into
		// "null".
		this.tag = tag == null ? "Logger" : tag;
	}

	/**
	 * 获取指定标签的日志对象
	 * 
	 * @param tag 标签
	 */
	public static Logger getLogger(String tag) {
		return new Logger(tag);
	}

	/**
	 * forTag, withTag and get all just call getLogger.
	 */
	public static Logger forTag(String tag) {
		return getLogger(tag);
	}

	public static Logger withTag(String tag) {
		return getLogger(tag);
	}

	public static Logger get(String tag) {
		return getLogger(tag);
	}

	public void debug(String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public void log(String msg) {
		debug(msg);
	}

	public void info(String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public void warn(String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public void warn(String msg, Throwable tr) {
		Log.w(tag, String.valueOf(msg), tr);
	}

	public void error(String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}
