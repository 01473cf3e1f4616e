/*
 * Carries a pet space's names, gender, kind, birthday, phone, address and signature, filled
 * through setters only.
 */
package com.elnenia.base.protocol.vo;

/**
 * 宠物空间激活/保存的请求体
 */
public class VoPetSpaceInfo {
	/**
	 * id starts at 0 and zmid at an empty string; the other fields keep Java defaults until set.
	 */
	private long id = 0;
	private String zmid = "";
	private String name;
	private String displayName;
	private String gender;
	private int kindId;
	/**
	 * Held as a plain long, not a date object.
	 */
	private long birthday;
	private String telephone;
	private String address;
	private String signature;

	public void setId(long id) {
		this.id = id;
	}

	public void setZmid(String zmid) {
		this.zmid = zmid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setKindId(int kindId) {
		this.kindId = kindId;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
