/*
 * Carries an organization space's names, kind, contact details, address, location, introduction,
 * website and social accounts, filled through setters only.
 */
package com.elnenia.base.protocol.vo;

/**
 * 机构空间激活/保存的请求体
 */
public class VoOrganizationSpaceInfo {
	/**
	 * id starts at 0 and zmid at an empty string; the other fields keep Java defaults until set.
	 */
	private long id = 0;
	private String zmid = "";
	private String name;
	/**
	 * kindId is a long here, while the pet space body uses an int.
	 */
	private long kindId;
	private String fullName;
	private String contactName;
	private String telephone;
	private String email;
	private String address;
	/**
	 * A VoGeoCoord built from a null AccountInfo gives 0.0 for both coordinates.
	 */
	private VoGeoCoord geoCoord;
	private String introduce;
	private String websiteUrl;
	private String weibo;
	private String weixin;
	private String tencentweibo;

	public void setId(long id) {
		this.id = id;
	}

	public void setZmid(String zmid) {
		this.zmid = zmid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setKindId(long kindId) {
		this.kindId = kindId;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGeoCoord(VoGeoCoord geoCoord) {
		this.geoCoord = geoCoord;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setTencentweibo(String tencentweibo) {
		this.tencentweibo = tencentweibo;
	}
}
