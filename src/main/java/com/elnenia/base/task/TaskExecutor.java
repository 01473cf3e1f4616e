/*
 * Queues observer jobs in arrival order and keeps at most maxRunning of them started at once. A
 * job holds its slot from run until complete is called for a matching job. Separately, submit runs
 * Runnables on a lazily created pool of maxRunning threads, and cancelAll cancels those.
 */
package com.elnenia.base.task;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 任务队列：先进先出，同时最多运行maxRunning个任务。<br>
 * enqueue的任务在调用线程上启动，由complete释放位置；submit的任务在工作线程上运行。
 */
public final class TaskExecutor {
	private final int maxRunning;
	private final LinkedList<ProtocolObserver> pending = new LinkedList<ProtocolObserver>();
	private final ArrayList<ProtocolObserver> running = new ArrayList<ProtocolObserver>();
	private final ArrayList<Future<?>> submitted = new ArrayList<Future<?>>();
	private ExecutorService workers;

	public TaskExecutor(int maxRunning) {
		this.maxRunning = maxRunning;
	}

	/**
	 * 加入队列，有空位时立即启动
	 */
	public final void enqueue(ProtocolObserver job) {
		// Only the queue change is locked; startNext runs afterwards, so a job's run() is not
		// called while this lock is held.
		synchronized (this) {
			pending.add(job);
		}
		startNext();
	}

	/**
	 * 任务完成：释放位置并启动下一个
	 */
	public final void complete(ProtocolObserver job) {
		synchronized (this) {
			for (int i = 0; i < running.size(); i++) {
				// matches is called on the running entry, with job as target. Only the first match
				// is removed; a job with no match frees nothing but still tries to start the next
				// one.
				if (running.get(i).matches(job)) {
					running.remove(i);
					break;
				}
			}
		}
		startNext();
	}

	/**
	 * 在工作线程上运行任务
	 */
	public final synchronized void submit(Runnable job) {
		if (workers == null) {
			workers = Executors.newFixedThreadPool(maxRunning);
		}
		// Walks backwards so that removing an index does not skip the entry that slides into it.
		for (int i = submitted.size() - 1; i >= 0; i--) {
			if (submitted.get(i).isDone()) {
				submitted.remove(i);
			}
		}
		submitted.add(workers.submit(job));
	}

	/**
	 * 取消所有排队和正在运行的任务
	 */
	public final synchronized void cancelAll() {
		// running is left as it is, so jobs already started keep their slots until complete is
		// called.
		pending.clear();
		for (Future<?> future : submitted) {
			future.cancel(true);
		}
		submitted.clear();
	}

	private void startNext() {
		ProtocolObserver next;
		synchronized (this) {
			if (running.size() >= maxRunning || pending.isEmpty()) {
				return;
			}
			// Example: with maxRunning 2, enqueueing A, B and C starts A and B and leaves C
			// pending; complete(A) then starts C.
			next = pending.removeFirst();
			running.add(next);
		}
		next.run();
	}
}
