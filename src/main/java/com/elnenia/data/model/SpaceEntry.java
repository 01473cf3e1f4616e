/*
 * Wraps either a BundlingSpace or a SpaceTemplate: each constructor sets one field and the other
 * stays null, so callers tell the kind apart by which getter returns non-null.
 */
package com.elnenia.data.model;

/**
 * 捆绑空间对象。<br>
 */
public final class SpaceEntry {
    private BundlingSpace space = null;
    private SpaceTemplate spaceIntroduction = null;

    /* 初始化函数 */
    public SpaceEntry(SpaceTemplate vip) {
        this.spaceIntroduction = vip;
    }

    /* 初始化函数 */
    public SpaceEntry(BundlingSpace vip) {
        this.space = vip;
    }

    /* 获取方法 */
    public final BundlingSpace getSpace() {
        return space;
    }

    /* 获取方法 */
    public final SpaceTemplate getSpaceIntroduction() {
        return spaceIntroduction;
    }

}
