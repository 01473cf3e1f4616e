/*
 * Region controller whose constructor points provider at a new CityTable once the BaseRegionDao
 * constructor returns.
 */
package com.elnenia.db.controller;

import android.content.Context;

import com.elnenia.db.provider.CityTable;

/**
 * Region controller backed by {@link CityTable}.
 */
public final class ProviderDataController extends BaseRegionDao {

    public ProviderDataController(Context context) {
        super(context);
        provider = new CityTable();
    }

}
