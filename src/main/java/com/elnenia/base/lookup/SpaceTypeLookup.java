/*
 * Maps space type names to numeric IDs, and IDs back to short names, through two static maps
 * filled when the class loads. The IDs are not contiguous: 0 for plain, 1 to 8, 21 and 801.
 */
package com.elnenia.base.lookup;

import java.util.HashMap;
import java.util.Map;

/**
 * 空间类型查找表 - 将空间类型名称映射为ID和小写名称
 */
public final class SpaceTypeLookup {

    private static final Map<String, Integer> spaceTypeIds = new HashMap<>();
    private static final Map<Integer, String> spaceTypeNames = new HashMap<>();

    static {
        spaceTypeIds.put("businessspace", 1);
        spaceTypeIds.put("publicspace", 2);
        spaceTypeIds.put("vehiclespace", 3);
        spaceTypeIds.put("idolspace", 4);
        spaceTypeIds.put("weddingspace", 5);
        spaceTypeIds.put("organizationspace", 6);
        spaceTypeIds.put("cardspace", 7);
        spaceTypeIds.put("petspace", 8);
        spaceTypeIds.put("productspace", 21);
        spaceTypeIds.put("plainspace", 0);
        // The key here is the text "801", so getSpaceTypeId("801") gives 801, which maps back to
        // "user".
        spaceTypeIds.put("801", 801);

        spaceTypeNames.put(1, "business");
        spaceTypeNames.put(2, "public");
        spaceTypeNames.put(3, "vehicle");
        spaceTypeNames.put(4, "idol");
        spaceTypeNames.put(5, "wedding");
        spaceTypeNames.put(6, "organization");
        spaceTypeNames.put(7, "card");
        spaceTypeNames.put(8, "pet");
        spaceTypeNames.put(21, "product");
        spaceTypeNames.put(0, "plain");
        spaceTypeNames.put(801, "user");
    }

    /**
     * 根据空间类型名称获取类型ID
     *
     * @param name 空间类型名称
     * @return 类型ID，未找到返回0
     */
    public static int getSpaceTypeId(String name) {
        // Lowercases the name first, so "PetSpace" gives 8. An unknown name gives 0, the same as
        // plainspace, so callers cannot tell the two apart. The name must not be null.
        if (spaceTypeIds.containsKey(name.toLowerCase())) {
            return spaceTypeIds.get(name.toLowerCase());
        }
        return 0;
    }

    /**
     * 根据空间类型ID获取类型名称
     *
     * @param id 空间类型ID
     * @return 类型名称字符串
     */
    public static String getSpaceTypeName(int id) {
        if (spaceTypeNames.containsKey(id)) {
            return spaceTypeNames.get(id);
        }
        // An unknown ID gives an empty string rather than null.
        return "";
    }
}
