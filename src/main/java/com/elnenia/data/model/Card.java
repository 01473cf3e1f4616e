package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片空间 (类型 7).
 */
public final class Card extends ZmObject {

	{
		// Must match case 7 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 7;
	}

	private String contactName = "";
	private String post = "";
	private String companyName = "";
	private String telephone = "";
	private String email = "";
	private String address = "";
	private String qqNumber = "";
	private String weibo = "";
	private String weixin = "";
	private String renren = "";
	private String tencentWeibo = "";

	public final String getContactName() {
		return contactName;
	}

	public final String getPost() {
		return post;
	}

	public final String getCompanyName() {
		return companyName;
	}

	public final String getTelephone() {
		return telephone;
	}

	public final String getEmail() {
		return email;
	}

	public final String getAddress() {
		return address;
	}

	public final String getQqNumber() {
		return qqNumber;
	}

	public final String getWeibo() {
		return weibo;
	}

	public final String getWeixin() {
		return weixin;
	}

	public final String getRenren() {
		return renren;
	}

	public final String getTencentWeibo() {
		return tencentWeibo;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		if (!json.isNull("contactName")) {
			this.contactName = TextSanitizer.sanitize(json.getString("contactName"));
		}
		if (!json.isNull("post")) {
			this.post = TextSanitizer.sanitize(json.getString("post"));
		}
		if (!json.isNull("companyName")) {
			this.companyName = TextSanitizer.sanitize(json.getString("companyName"));
		}
		if (!json.isNull("telephone")) {
			this.telephone = TextSanitizer.sanitize(json.getString("telephone"));
		}
		if (!json.isNull("email")) {
			this.email = TextSanitizer.sanitize(json.getString("email"));
		}
		if (!json.isNull("address")) {
			this.address = TextSanitizer.sanitize(json.getString("address"));
		}
		if (!json.isNull("qqnumber")) {
			this.qqNumber = TextSanitizer.sanitize(json.getString("qqnumber"));
		}
		if (!json.isNull("weibo")) {
			this.weibo = TextSanitizer.sanitize(json.getString("weibo"));
		}
		if (!json.isNull("weixin")) {
			this.weixin = TextSanitizer.sanitize(json.getString("weixin"));
		}
		if (!json.isNull("renren")) {
			this.renren = TextSanitizer.sanitize(json.getString("renren"));
		}
		if (!json.isNull("tencentweibo")) {
			this.tencentWeibo = TextSanitizer.sanitize(json.getString("tencentweibo"));
		}
	}
}
