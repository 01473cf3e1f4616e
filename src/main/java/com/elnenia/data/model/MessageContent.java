package com.elnenia.data.model;

/**
 * 扫码得到的商品空间 (类型 21), 也是纠错反馈的对象.
 */
public final class MessageContent extends ZmObject {

	{
		// Must match case 21 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 21;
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
}
