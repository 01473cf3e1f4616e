package com.elnenia.data.model;

/**
 * 内容图片类型
 */
public enum ContentImageType {
    /**
     * 视频
     */
    VIDEO,
    /**
     * 图片
     */
    IMAGE;
}
