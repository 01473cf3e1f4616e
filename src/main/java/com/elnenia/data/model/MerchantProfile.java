/*
 * A merchant profile that sets the inherited displayType to 3. On readJson it reads the mobile,
 * telephone and driving route text after the parent's fields, each passed through
 * TextSanitizer.sanitize.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

public final class MerchantProfile extends ZmObject {


    private int parkingSpots = 0;
    private int availableSpots = 0;
    private int totalSpots = 0;
    private String telephone = "";
    private String mobile = "";
    private int status = 0;
    private String drivingRoute = "";

    public MerchantProfile() {
        displayType = 3;
    }

    public final int getParkingSpots() {
        return parkingSpots;
    }

    public final int getAvailableSpots() {
        return availableSpots;
    }

    public final int getTotalSpots() {
        return totalSpots;
    }

    public final String getTelephone() {
        return telephone;
    }

    public final String getDrivingRoute() {
        return drivingRoute;
    }

    @Override
    public final void readJson(JSONObject json) throws JSONException {
        // The parent's fields are parsed first. getString is used with no isNull guard, so a
        // missing mobile, telephone or drivingRoute key throws JSONException out of this method.
        super.readJson(json);

        mobile = TextSanitizer.sanitize(json.getString("mobile"));
        telephone = TextSanitizer.sanitize(json.getString("telephone"));
        drivingRoute = TextSanitizer.sanitize(json.getString("drivingRoute"));
    }
}
