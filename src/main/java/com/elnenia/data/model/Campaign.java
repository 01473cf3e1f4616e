/*
 * Holds a campaign's display fields and its start and end time. The id it reports is campaignId,
 * and setId is the only method that writes it, so every subclass shares this one id slot.
 */
package com.elnenia.data.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 活动
 */
abstract public class Campaign extends ZmEntity {

    /** 活动ID */
    protected long campaignId;

    /** 活动标题 */
    @Getter
    @Setter
    protected String title;

    /** 活动子标题 */
    @Getter
    @Setter
    protected String subtitle;

    /** 活动图片地址 */
    @Getter
    @Setter
    protected String imageUrl;

    /** 活动开始时间 */
    @Getter
    @Setter
    protected long startTime;

    /** 活动结束时间 */
    @Getter
    @Setter
    protected long endTime;

    /**
     * computeId and getCampaignId both return campaignId.
     */
    @Override
    public long computeId() {
        return campaignId;
    }

    public final long getCampaignId() {
        return campaignId;
    }

    public void setId(long id) {
        this.campaignId = id;
    }

    /**
     * 是否永久活动
     */
    public boolean isPermanent() {
        // Long.MAX_VALUE in endTime marks a campaign with no end; any other value, including the
        // default 0, is not permanent.
        return endTime == Long.MAX_VALUE;
    }

}
