/*
 * Carries a forward request: the id of the blog being forwarded, the list of target names it is
 * synced to, and a title, all exposed through plain getters and setters.
 */
package com.elnenia.base.protocol.vo;

import java.util.List;

public final class VoForwardDiary {

	private long rawBlogId; // 转发之源

	private List<String> syncList; // 转发目标

	private String title; // 标题

	public final long getRawBlogId() {
		return rawBlogId;
	}

	public final void setRawBlogId(long rawBlogId) {
		this.rawBlogId = rawBlogId;
	}

	public final List<String> getSyncList() {
		return syncList;
	}

	public final void setSyncList(List<String> syncList) {
		this.syncList = syncList;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
