/*
 * Returns the chosen location to the caller when confirm is tapped. With no address resolved yet,
 * it shows a toast and the screen stays open.
 */
package com.elnenia.ui.map.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elnenia.ui.common.view.ToastUtil;

final class ConfirmClickListener implements View.OnClickListener {
    final MapMarkLocation activity;

    ConfirmClickListener(MapMarkLocation mapMarkLocation) {
        activity = mapMarkLocation;
    }

    @Override
    public final void onClick(View view) {
        if (null != activity.selectedAddress) {
            Intent data = new Intent();
            // Microdegrees are turned back into degrees, e.g. 39904200 / 1E6 = 39.9042. The
            // returned address then holds the marker position.
            activity.selectedAddress.setLatitude(activity.selectedPoint.getLatitudeE6() / 1E6);
            activity.selectedAddress.setLongitude(activity.selectedPoint.getLongitudeE6() / 1E6);
            data.putExtra("data", activity.selectedAddress);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            ToastUtil.show(activity.getApplicationContext(), "正在获取地址...");
        }
    }
}
