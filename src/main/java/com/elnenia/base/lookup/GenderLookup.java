/*
 * Converts raw gender text to a code, and codes to localized labels and icons. The labels for M, F
 * and U are read from string resources when the class loads, so the application context must be
 * ready by then.
 */
package com.elnenia.base.lookup;

import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别查找表 - 将中文/英文性别代码映射为本地化标签和图标
 */
public final class GenderLookup {

    private static final Map<String, String> labels = new HashMap<>();

    static {
        labels.put("M", ZhimaApplication.getContext().getString(R.string.gender_male));
        labels.put("F", ZhimaApplication.getContext().getString(R.string.gender_female));
        labels.put("U", ZhimaApplication.getContext().getString(R.string.gender_unknown));
    }

    /**
     * 将原始性别字符串转换为代码
     *
     * @param raw 原始中文性别（男/女/其他）
     * @return 代码（M/F/A）
     */
    public static String toGenderCode(String raw) {
        // Any input other than the two matched strings, including null, gives A. A is not a label
        // key, so getLabel turns it into the unknown label.
        if ("\u7537".equals(raw)) {
            return "M";
        }
        if ("\u5973".equals(raw)) {
            return "F";
        }
        return "A";
    }

    /**
     * 根据性别代码获取本地化标签
     *
     * @param code 性别代码
     * @return 本地化标签
     */
    public static String getLabel(String code) {
        // Matching ignores case; a null, empty or unknown code gives the U label.
        if (TextUtils.isEmpty(code)) {
            return labels.get("U");
        }
        if (labels.containsKey(code.toUpperCase())) {
            return labels.get(code.toUpperCase());
        }
        return labels.get("U");
    }

    /**
     * 根据性别代码获取对应的图标资源ID
     *
     * @param code 性别代码
     * @return 图标资源ID
     */
    public static int getGenderIcon(String code) {
        // Only exactly "F" gives the female icon. Every other code, including lowercase "f" and
        // "A", gives the male icon. The code must not be null.
        if (!code.equals("M") && code.equals("F")) {
            return R.drawable.gender_female_icon;
        }
        return R.drawable.gender_male_icon;
    }
}
