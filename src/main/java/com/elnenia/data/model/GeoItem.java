package com.elnenia.data.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 地图信息实体类
 * 
 */
public final class GeoItem extends ZmEntity {

    /**
     * Returns itemId, which is 0 until setId is called. createdAt defaults to the time this object
     * was built.
     */
    @Override
    public long computeId() {
        return itemId;
    }

    public void setId(long id) {
        this.itemId = id;
    }
    
    /** ID */
    private long itemId = 0;
    
    /** 用户id */
    @Getter
    @Setter
    private long userId = 0;

    /** 地理位置名称 */
    @Getter
    @Setter
    private String name = "";

    /** 地址 */
    @Getter
    @Setter
    private String address = "";

    /** 定位点纬度 */
    protected double latitude = 0.0;

    /** 定位点经度 */
    protected double longitude = 0.0;

    /** 是否可视 */
    private boolean visible = false;
    
	/** 创建时间 */ 
	@Getter
	@Setter
	private long createdAt = System.currentTimeMillis();

}
