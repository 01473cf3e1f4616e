/*
 * Holds a single integer status value for a target, which defaults to 0.
 */
package com.elnenia.base.protocol.vo;

/**
 * 对象设置
 */
public class VoTargetStatus {

	private int targetStatus;

	public int getTargetStatus() {
		return targetStatus;
	}

	public void setTargetStatus(int targetStatus) {
		this.targetStatus = targetStatus;
	}

}
