package com.elnenia.db.controller;

import android.os.AsyncTask;

import com.elnenia.base.task.ProtocolObserver;

/**
 * 数据库任务 = 观察者实现 + 异步任务。<br>
 * <p>
 */
public class DataTask implements ProtocolObserver {
	private BaseDataController<?> controller;// 管理方
	private Object data;// 数据
	private AsyncTask<Object, Void, Void> task;// 异步
	private int type;// 类型

	/**
	 * 设置。<br>
	 */
	public DataTask(BaseDataController<?> controller, Object data, int type) {
		this.controller = controller;
		this.data = data;
		this.type = type;
	}

	@Override
	/**
	 * 运行。<br>
	 */
	public final void run() {
		// The class-wide lock covers only creating and starting the task, not its background work.
		synchronized (DataTask.class) {
			task = controller.createTask(type, this);
			task.execute(data);
		}
	}

	@Override
	/**
	 * Observer true if comparing the task is same.
	 *
	 * @param obj the obj
	 * @return true, if successful
	 */
	public final boolean matches(Object obj) {
		// Only the same instance matches, so two requests with equal data and type stay distinct.
		if (obj instanceof DataTask) {
			return this == (DataTask) obj;
		} else {
			return false;
		}
	}
}
