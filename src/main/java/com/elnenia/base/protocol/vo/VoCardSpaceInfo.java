/*
 * Carries the fields of a card space: name, contact and company details, address, location and
 * social accounts. It has setters only, so outside code fills it and nothing here reads it back.
 */
package com.elnenia.base.protocol.vo;

/**
 * 名片空间激活/保存的请求体
 */
public class VoCardSpaceInfo {
	/**
	 * id starts at 0 and zmid at an empty string, unlike the other fields, which start at Java
	 * defaults of null or 0.
	 */
	private long id = 0;
	private String zmid = "";
	private String name;
	private String contactName;
	private long kindId;
	private String post;
	private String companyName;
	private String telephone;
	private String email;
	private String address;
	/**
	 * A VoGeoCoord built from a null AccountInfo carries 0.0 for both coordinates.
	 */
	private VoGeoCoord geoCoord;
	private String qqnumber;
	private String weibo;
	private String weixin;
	private String renren;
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

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setKindId(long kindId) {
		this.kindId = kindId;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public void setQqnumber(String qqnumber) {
		this.qqnumber = qqnumber;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setRenren(String renren) {
		this.renren = renren;
	}

	public void setTencentweibo(String tencentweibo) {
		this.tencentweibo = tencentweibo;
	}
}
