/*
 * Holds one space message: its text and the id of the message it replies to, which stays 0 unless
 * set.
 */
package com.elnenia.base.protocol.vo;

public class VoSpaceMessage {

	private String content; // 内容

	private long repliedId; // 引用留言的id

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getRepliedId() {
		return repliedId;
	}

	public void setRepliedId(long repliedId) {
		this.repliedId = repliedId;
	}

}
