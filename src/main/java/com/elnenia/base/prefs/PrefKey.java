/*
 * Holds the names of the settings stored through PreferenceStore, grouped as account data,
 * dictionary update timestamps, server settings and others.
 */
package com.elnenia.base.prefs;

/**
 * 保存在PreferenceStore中的设置项名称
 */
public final class PrefKey {

	// 账户
	public static final String ACCESS_TOKEN = "access_token";
	/**
	 * Each value is the actual key in the preferences file; changing a string leaves earlier saved
	 * data under the old key, where it is no longer read.
	 */
	public static final String ACCESS_TOKEN_TYPE = "access_token_type";
	public static final String ACCOUNT_CITYID = "account_cityid";
	public static final String ACCOUNT_DISPLAYNAME = "account_displayname";
	public static final String ACCOUNT_GENDER = "account_gender";
	public static final String ACCOUNT_IMAGE_URL = "account_image_url";
	public static final String ACCOUNT_NAME = "account_name";
	public static final String ACCOUNT_PASSWORD = "account_password";
	public static final String ACCOUNT_REGISTERED_TIME = "account_registered_time";
	public static final String ACCOUNT_SIGNATURE = "account_signature";
	public static final String ACCOUNT_USERID = "account_userid";
	public static final String ACCOUNT_ZMUSER_Id = "account_zmuser_id";
	public static final String APP_FIRSTSTARTUP = "app_firststartup";
	public static final String LOGIN_SUCCESS = "login_success";
	public static final String IS_NEED_GET_MYSELF = "is_need_get_myself";

	// 字典更新时间戳
	public static final String DICT_CITY_TIMESTAMP = "dict_city_timestamp";
	public static final String DICT_IDOL_JOB_TIMESTAMP = "dict_idol_job_timestamp";
	public static final String DICT_SPACE_TIMESTAMP = "dict_space_timestamp";

	// 服务器
	/** 接口服务器地址，AppConfig.getServerUrl读取 */
	public static final String FIXED_SERVER_URL = "fixed_server_url";
	/**
	 * A key carries no type; it must be read with the same type it was written with.
	 */
	public static final String PING_INTERVAL = "ping_interval";
	public static final String RESOURCE_PATH = "resource_path";
	public static final String SERVER_REST_ROOTPATH = "server_rest_rootpath";

	// 其他
	public static final String ISPROMPT_UPDATE_VERSION = "isprompt_update_version";
	public static final String CURRENT_PROVINCE = "current_province";

	/**
	 * A constant holder only; it cannot be instantiated.
	 */
	private PrefKey() {
	}
}
