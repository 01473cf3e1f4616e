/*
 * Orders plugin definitions by ascending position. For example, positions 2 and 5 compare as -1,
 * so 2 sorts first, and equal positions compare as 0.
 */
package com.elnenia.ui.space.activity;

import java.util.Comparator;

import com.elnenia.core.PluginDefine;

final class VehicleItemComparator implements Comparator {

    final ViewPluginBaseActivity activity;

    VehicleItemComparator(ViewPluginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Both arguments must be PluginDefine, or the cast throws ClassCastException.
        PluginDefine p1 = (PluginDefine) lhs;
        PluginDefine p2 = (PluginDefine) rhs;
        int p1Position = p1.getPosition();
        int p2Position = p2.getPosition();
        // Comparing the values, rather than returning p1Position - p2Position, keeps the sign
        // correct even where that subtraction would overflow.
        if (p1Position > p2Position) {
            return 1;
        } else if (p1Position == p2Position) {
            return 0;
        } else {
            return -1;
        }
    }
}
