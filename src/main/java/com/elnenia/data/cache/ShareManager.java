/*
 * Owns four PagedLists and fills them by creating a new protocol object per request. spaceList is
 * shared by keyword search and filtered plaza fetches, and couponList by promotion search and
 * nearby activity fetches, so each of those pairs works on one list. plazaTabList and
 * nearbyPlazaList each serve a single method. release clears and nulls all four lists and drops
 * the instance.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.NearbyBusinessActivityProtocol;
import com.elnenia.base.protocol.PlazaListProtocol;
import com.elnenia.base.protocol.SearchBusinessPromotionProtocol;
import com.elnenia.base.protocol.SearchZMObjectProtocol;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.CouponSearchResult;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.data.model.StringPair;

public final class ShareManager extends BaseStore {

	private static ShareManager instance = null;

	private PagedList<PhotoItem> spaceList;

	private PagedList<PhotoItem> nearbyPlazaList;

	private PagedList<CouponSearchResult> couponList;

	private PagedList<PhotoItem> plazaTabList;

	private ShareManager(Context context) {
		super();
		this.spaceList = new PagedList<PhotoItem>();
		this.plazaTabList = new PagedList<PhotoItem>();
		this.nearbyPlazaList = new PagedList<PhotoItem>();
		this.couponList = new PagedList<CouponSearchResult>();
	}

	public static ShareManager getInstance(Context context) {
		if (instance == null)
			instance = new ShareManager(context);
		return instance;
	}

	public final void searchSpaces(String keyword, long spaceTypeId, boolean loadMore, ApiConfig listener) {
		SearchZMObjectProtocol protoHandler = new SearchZMObjectProtocol(context, loadMore, spaceList, listener);
		// The long type id is narrowed to int, so values outside the int range wrap.
		protoHandler.search(keyword, (int) spaceTypeId);
	}

	public final void searchPromotions(String keyword, boolean loadMore, ApiConfig listener) {
		SearchBusinessPromotionProtocol protoHandler = new SearchBusinessPromotionProtocol(context, loadMore,
				couponList, listener);
		protoHandler.search(keyword);
	}

	public final void fetchFilteredPlaza(int spaceTypeId, long kindId, long cityId, AccountInfo geo,
			StringPair filter, long contactId, String tab, boolean loadMore, ApiConfig listener) {
		// Non-positive city ids fall back to 1: 0 or -5 become 1, while 30 is kept.
		cityId = cityId <= 0 ? 1 : cityId;
		PlazaListProtocol protoHandler = new PlazaListProtocol(context, loadMore, spaceList, listener);
		protoHandler.fetchFiltered(spaceTypeId, kindId, cityId, geo, filter, contactId, tab);
	}

	public final void fetchPlazaTab(int spaceTypeId, long kindId, String tab, boolean loadMore,
			ApiConfig listener) {
		// Tab results go to their own list, so they never mix with filtered plaza results in
		// spaceList.
		PlazaListProtocol protoHandler = new PlazaListProtocol(context, loadMore, plazaTabList, listener);
		protoHandler.fetchTab(spaceTypeId, kindId, tab);
	}

	public final void fetchNearbyActivities(long spaceId, long spaceType, AccountInfo geo, StringPair filter,
			boolean loadMore, ApiConfig listener) {
		NearbyBusinessActivityProtocol protoHandler = new NearbyBusinessActivityProtocol(context, loadMore, couponList, listener);
		protoHandler.send(spaceId, spaceType, geo, filter);
	}

	public final void fetchNearbyPlaza(int spaceTypeId, boolean loadMore, ApiConfig listener) {
		// The numeric type is turned into its name first, and the request carries only that name.
		String spaceType = SpaceTypeLookup.getSpaceTypeName(spaceTypeId);
		PlazaListProtocol protoHandler = new PlazaListProtocol(context, loadMore, nearbyPlazaList, listener);
		protoHandler.fetchNearby(spaceType);
	}

	/**
	 * After release this object's lists are null, so callers must get a fresh instance through
	 * getInstance rather than keep the old one.
	 */
	public final void release() {
		clearCaches();
		this.spaceList = null;
		this.plazaTabList = null;
		this.nearbyPlazaList = null;
		this.couponList = null;
		instance = null;
		System.gc();
	}

	public final void clearCaches() {
		// The null checks let clearCaches be called after release without error.
		if (spaceList != null)
			spaceList.clear();
		if (plazaTabList != null)
			plazaTabList.clear();
		if (nearbyPlazaList != null)
			nearbyPlazaList.clear();
		if (couponList != null)
			couponList.clear();
	}

}
