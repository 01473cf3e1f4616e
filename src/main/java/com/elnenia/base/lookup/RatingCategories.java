/*
 * Translates between rating category names, numeric IDs 1 to 5 and the string resource IDs of
 * their labels. The name-to-ID and ID-to-label maps are filled once at class load. The ID-to-name
 * direction is a switch with the same five pairs, so adding a category means updating all three
 * places.
 */
package com.elnenia.base.lookup;

import java.util.HashMap;
import java.util.Map;
import com.elnenia.R;

/**
 * 评分分类查找表 - 将评分分类键名映射为ID和本地化标签
 */
public final class RatingCategories {

    private static final Map<String, Integer> categoryIds = new HashMap<>();
    private static final Map<Integer, Integer> categoryLabelRes = new HashMap<>();

    static {
        categoryIds.put("environment", 1);
        categoryIds.put("service", 2);
        categoryIds.put("quality", 3);
        categoryIds.put("like", 4);
        categoryIds.put("security", 5);

        categoryLabelRes.put(1, R.string.rating_environment);
        categoryLabelRes.put(2, R.string.rating_service);
        categoryLabelRes.put(3, R.string.rating_quality);
        categoryLabelRes.put(4, R.string.rating_like);
        categoryLabelRes.put(5, R.string.rating_security);
    }

    /**
     * 根据分类名称获取分类ID
     *
     * @param name 分类名称（environment/service/quality/like/security）
     * @return 分类ID，未找到返回0
     */
    public static int getCategoryId(String name) {
        // Names match exactly, including case. An unknown or null name gives 0, which no category
        // uses.
        if (categoryIds.containsKey(name)) {
            return categoryIds.get(name);
        }
        return 0;
    }

    /**
     * 根据分类ID获取分类名称
     *
     * @param id 分类ID（1-5）
     * @return 分类名称字符串
     */
    public static String getCategoryName(int id) {
        // Covers 1 to 5; every other ID gives "unknown".
        switch (id) {
            case 1:
                return "environment";
            case 2:
                return "service";
            case 3:
                return "quality";
            case 4:
                return "like";
            case 5:
                return "security";
            default:
                return "unknown";
        }
    }

    /**
     * 根据分类ID获取本地化标签资源ID
     *
     * @param id 分类ID
     * @return 字符串资源ID
     */
    public static int getCategoryLabelRes(int id) {
        // Any ID outside 1 to 5, including the 0 from getCategoryId, gives the rating_unknown
        // string resource.
        if (categoryLabelRes.containsKey(id)) {
            return categoryLabelRes.get(id);
        }
        return R.string.rating_unknown;
    }
}
