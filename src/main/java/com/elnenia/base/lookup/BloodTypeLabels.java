package com.elnenia.base.lookup;

import android.text.TextUtils;

import com.elnenia.app.ZhimaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 血型查找表 - 将血型代码映射为本地化标签
 */
public final class BloodTypeLabels {

    /**
     * Filled once at class load, so the labels keep the language of that moment, and the
     * application context must already exist.
     */
    private static final Map<String, String> labels = new HashMap<>();

    static {
        labels.put("A", ZhimaApplication.getContext().getString(2131362075));
        labels.put("B", ZhimaApplication.getContext().getString(2131362076));
        labels.put("AB", ZhimaApplication.getContext().getString(2131362077));
        labels.put("O", ZhimaApplication.getContext().getString(2131362078));
        labels.put("U", ZhimaApplication.getContext().getString(2131362079));
    }

    /**
     * 根据血型代码获取本地化标签
     *
     * @param code 血型代码（A/B/AB/O/U）
     * @return 本地化标签字符串
     */
    public static String getLabel(String code) {
        // Null, empty or unknown codes all give the "U" label. Case is ignored, so "ab" finds AB.
        if (TextUtils.isEmpty(code)) {
            return labels.get("U");
        }
        if (labels.containsKey(code.toUpperCase())) {
            return labels.get(code.toUpperCase());
        }
        return labels.get("U");
    }
}
