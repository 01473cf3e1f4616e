/*
 * A static instance slot and a tap hook whose body is empty.
 */
package com.sydedex.mapapi.map;

/**
 * 使用统计钩子（不记录任何内容）。
 */
final class UsageTracker {
	static UsageTracker instance;

	void onMapTapped() {
	}
}
