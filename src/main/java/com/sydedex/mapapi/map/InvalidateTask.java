/*
 * Runs one step of a RepeatTimer: while running it calls onTick, advance and scheduleNext in that
 * order, and once running is false it calls onStop and schedules nothing.
 */
package com.sydedex.mapapi.map;

/**
 * RepeatTimer 的一步：运行中则回调 onTick、前进并安排下一步，否则回调 onStop。
 */
final class InvalidateTask implements Runnable {
	final RepeatTimer timer;

	InvalidateTask(RepeatTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void run() {
		if (timer.running) {
			timer.onTick();
			timer.advance();
			timer.scheduleNext();
		} else {
			timer.onStop();
		}
	}
}
