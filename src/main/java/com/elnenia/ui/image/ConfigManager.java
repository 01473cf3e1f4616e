/*
 * Lazily created singleton holding two process-wide slots that different screens set and read.
 * Nothing here clears them except passing null. Only getInstance is synchronized; the accessors
 * are not.
 */
package com.elnenia.ui.image;

import com.elnenia.data.model.ZmObject;

/**
 * 进程内的临时存放：正在完善资料的空间（ActiveSpaceActivity 交给 PerfectData* 界面），
 * 以及聊天界面未发送的草稿。
 */
public final class ConfigManager {
	private static ConfigManager instance;
	private ZmObject spaceData;
	private CharSequence draft;

	private ConfigManager() {
	}

	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public void setZmObject(ZmObject space) {
		this.spaceData = space;
	}

	public ZmObject getSpaceData() {
		return spaceData;
	}

	public void saveDraft(CharSequence text) {
		// Stores a String copy, so spans on the text are dropped and later edits to a mutable
		// builder do not change the draft.
		this.draft = text == null ? null : text.toString();
	}

	public CharSequence getDraft() {
		return draft;
	}
}
