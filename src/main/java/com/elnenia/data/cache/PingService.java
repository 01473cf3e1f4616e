/*
 * Singleton holding the ping interval in seconds, loaded from preferences with a default of 60 and
 * changed through setPingInterval, which persists only positive values.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;

public final class PingService extends BaseStore {

	private static PingService instance = null;

	private int pingInterval;

	public static PingService getInstance(Context context) {
		if (instance == null)
			instance = new PingService(context);
		return instance;
	}

	private PingService(Context context) {
		pingInterval = PreferenceStore.getInt(this.context, PrefKey.PING_INTERVAL,
				60);// 默认为60秒
	}

	public final void setPingInterval(int interval) {
		// Zero or negative intervals are ignored, leaving both the stored preference and the field
		// unchanged.
		if (interval > 0) {
			PreferenceStore
					.put(context, PrefKey.PING_INTERVAL, interval);
			this.pingInterval = interval;
		}
	}
}
