/*
 * Organization record with type code 6, extending ZmObject with contact and social fields.
 * readJson runs the full ZmObject parse first, then copies each present, non-null key through
 * TextSanitizer.sanitize. Keys absent from the JSON keep the empty-string defaults.
 */
package com.elnenia.data.model;

import org.json.JSONException;
import org.json.JSONObject;
import com.elnenia.base.utils.TextSanitizer;

/**
 * 组织信息的POJO类
 */
public final class ZmOrganization extends ZmObject {

	{
		// The instance initializer runs before any readJson call, so computeId uses type 6. For
		// example, record id 42 gives id 426.
		type = 6;
	}

	private String fullName = "";
	private String contactName = "";
	private String telephone = "";
	private String email = "";
	/**
	 * Filled by readJson but not exposed through any getter here.
	 */
	private String cityName = "";
	private String address = "";

	/**
	 * readJson fills introduce, weibo, tencentWeibo and weixin, while description and remark keep
	 * their empty defaults.
	 */
	private String introduce = "", weibo = "", tencentWeibo = "", description = "", weixin = "", remark = "";

	public final String getTelephone() {
		return telephone;
	}

	public final void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getFullName() {
		return fullName;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getContactName() {
		return contactName;
	}

	public final void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public final void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public final void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public final void setTencentWeibo(String tencentWeibo) {
		this.tencentWeibo = tencentWeibo;
	}

	public final void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public final String getIntroduce() {
		return introduce;
	}

	public final String getWeibo() {
		return weibo;
	}

	public final String getTencentWeibo() {
		return tencentWeibo;
	}

	public final String getWeixin() {
		return weixin;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		if (!json.isNull("cityName")) {
			this.cityName = TextSanitizer.sanitize(json.getString("cityName"));
		}
		if (!json.isNull("address")) {
			this.address = TextSanitizer.sanitize(json.getString("address"));
		}
		if (!json.isNull("telephone")) {
			this.telephone = TextSanitizer.sanitize(json.getString("telephone"));
		}
		if (!json.isNull("fullName")) {
			this.fullName = TextSanitizer.sanitize(json.getString("fullName"));
		}
		if (!json.isNull("email")) {
			this.email = TextSanitizer.sanitize(json.getString("email"));
		}
		if (!json.isNull("contactName")) {
			this.contactName = TextSanitizer.sanitize(json.getString("contactName"));
		}
		if (!json.isNull("introduce")) {
			this.introduce = TextSanitizer.sanitize(json.getString("introduce"));
		}
		if (!json.isNull("weibo")) {
			this.weibo = TextSanitizer.sanitize(json.getString("weibo"));
		}
		// The JSON key is all lower case, "tencentweibo", unlike the field name.
		if (!json.isNull("tencentweibo")) {
			this.tencentWeibo = TextSanitizer.sanitize(json.getString("tencentweibo"));
		}
		if (!json.isNull("weixin")) {
			this.weixin = TextSanitizer.sanitize(json.getString("weixin"));
		}
	}
}
