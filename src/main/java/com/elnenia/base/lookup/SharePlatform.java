package com.elnenia.base.lookup;

/** 分享平台枚举 */
public enum SharePlatform {
    /** 短信 */
    SMS,
    /** 彩信 */
    MMS,
    /** QQ */
    QQ,
    /** 新浪微博 */
    SINA,
    /** 人人网 */
    REN_REN,
    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later value.
     */
    ZHIMA,
    /** 电子邮件 */
    EMAIL,
    /** 微信 */
    WEIXIN;
}
