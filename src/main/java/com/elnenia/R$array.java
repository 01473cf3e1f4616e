/*
 * Maps ten string-array resource names to int keys that fill 2131099648 to 2131099657 with no
 * repeats, but not in declaration order; marriage_options holds the lowest.
 */
package com.elnenia;

/**
 * 
 * 字符串数组资源索引类
 * 
 */
public final class R$array {
	/**
	 * 错误码及对应的错误提示
	 */
	public static final int error_codes = 2131099650;
	public static final int error_messages = 2131099651;
	/**
	 * 表情符号集合
	 */
	public static final int face_drawables = 2131099653;
	public static final int face_symbol = 2131099652;
	public static final int gender_options = 2131099649;
	public static final int marriage_options = 2131099648;
	public static final int notice_transpond = 2131099655;
	
	public static final int select_photos = 2131099656;
	/**
	 * 分享的选项
	 */
	public static final int share = 2131099654;
	public static final int astros = 2131099657;
}
