package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码得到的商品空间 (类型 21), 也是纠错反馈的对象.
 */
public final class MessageContent extends ZmObject {

	{
		// Must match case 21 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 21;
	}

	/** 商品日期 */
	private String date = "";

	public final String getDate() {
		return date;
	}

	/** 纠错对象的类型: 本空间的类型 */
	public final int getTargetType() {
		return type;
	}

	/** 纠错对象的名称 */
	public final String getTargetName() {
		return name;
	}

	/** 纠错对象的详情: 扫描得到的编码 */
	public final String getTargetDetail() {
		return code;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		if (!json.isNull("date")) {
			this.date = TextSanitizer.sanitize(json.getString("date"));
		}
	}
}
