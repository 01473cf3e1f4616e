/*
 * Region controller whose constructor only points provider at a new ProvinceTable after the
 * BaseRegionDao constructor runs.
 */
package com.elnenia.db.controller;

import android.content.Context;

import com.elnenia.db.provider.ProvinceTable;

/**
 * Region controller backed by {@link ProvinceTable}.
 */
public final class ProviderBackedController extends BaseRegionDao {
    public ProviderBackedController(Context context) {
        super(context);
        provider = new ProvinceTable();
    }
}
