/*
 * Maps blood type codes A, B, AB, O and U to localized labels. The labels are read from string
 * resources when the class first loads, so the application context must already be available then.
 */
package com.elnenia.base.lookup;

import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 血型查找表 - 将血型代码映射为本地化标签
 */
public final class BloodTypeLabels {

    private static final Map<String, String> labels = new HashMap<>();

    static {
        labels.put("A", ZhimaApplication.getContext().getString(R.string.blood_type_a));
        labels.put("B", ZhimaApplication.getContext().getString(R.string.blood_type_b));
        labels.put("AB", ZhimaApplication.getContext().getString(R.string.blood_type_ab));
        labels.put("O", ZhimaApplication.getContext().getString(R.string.blood_type_o));
        labels.put("U", ZhimaApplication.getContext().getString(R.string.blood_type_unknown));
    }

    /**
     * 根据血型代码获取本地化标签
     *
     * @param code 血型代码（A/B/AB/O/U）
     * @return 本地化标签字符串
     */
    public static String getLabel(String code) {
        // A null or empty code, or any code outside the five keys, falls back to the U label.
        // Matching ignores case, so "ab" gives the AB label.
        if (TextUtils.isEmpty(code)) {
            return labels.get("U");
        }
        if (labels.containsKey(code.toUpperCase())) {
            return labels.get(code.toUpperCase());
        }
        return labels.get("U");
    }
}
