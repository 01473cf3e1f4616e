/*
 * A product listing with an owner id, name, description, price text, count, image URL and deal
 * type, built from JSON or through setters. It implements Serializable, so instances can be
 * written with Java serialization.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class Product extends ZmEntity implements Serializable {

    private long id = 0L;
    private long userId = 0L;
    private String name = "";
    private String description = "";
    /**
     * Price is kept as display text, not as a number; fromJson formats it to two decimals.
     */
    private String price = "";
    private int count = 0;
    private String imageUrl = "";
    private String dealType = "";

    @Override
    public final long computeId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getDealType() {
        return dealType;
    }

    public final void setDealType(String dealType) {
        this.dealType = dealType;
    }

    /**
     * Most keys are required: a missing id, name, count, description, imageUrl or dealType throws,
     * and the method logs the error and returns null. Only price and userId may be absent or null.
     */
    public static Product fromJson(JSONObject json) {
        Product product = new Product();
        try {
            product.id = json.getLong("id");
            product.name = TextSanitizer.sanitize(json.getString("name"));
            // A null or missing price becomes an empty string. Otherwise the number is formatted
            // with two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00". String.format uses
            // the default locale, so the separator may be a comma, as in "12,50".
            product.price = (json.isNull("price")) ? "" : String.format("%.2f", json.getDouble("price"));
            if (!json.isNull("userId")) product.userId = json.getLong("userId");
            product.count = json.getInt("count");
            product.description = TextSanitizer.sanitize(json.getString("description"));
            product.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
            product.dealType = TextSanitizer.sanitize(json.getString("dealType"));
            return product;
        } catch (JSONException e) {
            Logger.forTag("LatticeProduct").error(e.getMessage(), e);
            return null;
        }
    }
}
