/*
 * Models a business card space (type 7), a ZmObject whose readJson first lets the superclass read
 * the shared object fields and then maps the card's own server keys onto its fields. Every string
 * read from JSON passes through TextSanitizer. A key that is absent or JSON null leaves that field
 * at its empty default. readJson does not catch JSONException, so a bad value stops the rest of
 * the parse and the exception goes to whoever called it.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片空间 (类型 7): 一个人的名片.
 */
public final class Card extends ZmObject {

	{
		// Must match case 7 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 7;
	}

	/**
	 * All twelve fields start as empty strings, and readJson overwrites only those whose key is
	 * present and not JSON null.
	 */
	private String personName = "";
	private String position = "";
	private String company = "";
	private String phone = "";
	private String email = "";
	private String address = "";
	private String qq = "";
	private String weibo = "";
	private String wechat = "";
	private String renren = "";
	private String qqWeibo = "";
	private String note = "";

	public final String getPersonName() {
		return personName;
	}

	public final String getPosition() {
		return position;
	}

	/**
	 * setPosition and setJob write the same field, so whichever runs last wins.
	 */
	public final void setPosition(String position) {
		this.position = position;
	}

	/** 职位，即post（与getPosition同一字段） */
	public final String getJob() {
		return position;
	}

	public final void setJob(String job) {
		this.position = job;
	}

	public final String getCompany() {
		return company;
	}

	public final void setCompany(String company) {
		this.company = company;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getQq() {
		return qq;
	}

	public final void setQq(String qq) {
		this.qq = qq;
	}

	public final String getWeibo() {
		return weibo;
	}

	public final void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public final String getWechat() {
		return wechat;
	}

	public final void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public final String getRenren() {
		return renren;
	}

	public final void setRenren(String renren) {
		this.renren = renren;
	}

	public final String getQqWeibo() {
		return qqWeibo;
	}

	public final void setQqWeibo(String qqWeibo) {
		this.qqWeibo = qqWeibo;
	}

	public final String getNote() {
		return note;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		// The shared ZmObject fields are read before the card keys; an exception thrown there
		// skips every card field.
		super.readJson(json);
		// JSON key names differ from the field names: contactName fills personName, companyName
		// fills company and telephone fills phone.
		if (!json.isNull("contactName")) {
			this.personName = TextSanitizer.sanitize(json.getString("contactName"));
		}
		if (!json.isNull("post")) {
			// The post key fills position, the field that both getPosition and getJob return.
			this.position = TextSanitizer.sanitize(json.getString("post"));
		}
		if (!json.isNull("companyName")) {
			this.company = TextSanitizer.sanitize(json.getString("companyName"));
		}
		if (!json.isNull("telephone")) {
			this.phone = TextSanitizer.sanitize(json.getString("telephone"));
		}
		if (!json.isNull("email")) {
			this.email = TextSanitizer.sanitize(json.getString("email"));
		}
		if (!json.isNull("address")) {
			this.address = TextSanitizer.sanitize(json.getString("address"));
		}
		// The key qqnumber fills qq.
		if (!json.isNull("qqnumber")) {
			this.qq = TextSanitizer.sanitize(json.getString("qqnumber"));
		}
		if (!json.isNull("weibo")) {
			this.weibo = TextSanitizer.sanitize(json.getString("weibo"));
		}
		if (!json.isNull("weixin")) {
			// The key weixin fills wechat.
			this.wechat = TextSanitizer.sanitize(json.getString("weixin"));
		}
		if (!json.isNull("renren")) {
			this.renren = TextSanitizer.sanitize(json.getString("renren"));
		}
		if (!json.isNull("tencentweibo")) {
			// The key tencentweibo fills qqWeibo.
			this.qqWeibo = TextSanitizer.sanitize(json.getString("tencentweibo"));
		}
		if (!json.isNull("note")) {
			this.note = TextSanitizer.sanitize(json.getString("note"));
		}
	}
}
