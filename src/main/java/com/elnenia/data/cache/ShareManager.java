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

	private PagedList<PhotoItem> shareList;

	private PagedList<PhotoItem> statusList;

	private PagedList<CouponSearchResult> forwardList;

	private PagedList<PhotoItem> messageList;

	private ShareManager(Context context) {
		super();
		this.shareList = new PagedList<PhotoItem>();
		this.messageList = new PagedList<PhotoItem>();
		this.statusList = new PagedList<PhotoItem>();
		this.forwardList = new PagedList<CouponSearchResult>();
	}

	public static ShareManager getInstance(Context context) {
		if (instance == null)
			instance = new ShareManager(context);
		return instance;
	}

	public final void searchSpaces(String keyword, long spaceTypeId, boolean loadMore, ApiConfig listener) {
		SearchZMObjectProtocol protoHandler = new SearchZMObjectProtocol(context, loadMore, shareList, listener);
		protoHandler.search(keyword, (int) spaceTypeId);
	}

	public final void searchPromotions(String imageType, boolean loadMore, ApiConfig listener) {
		SearchBusinessPromotionProtocol protoHandler = new SearchBusinessPromotionProtocol(context, loadMore,
				forwardList, listener);
		protoHandler.search(imageType);
	}

	public final void fetchFilteredPlaza(int spaceTypeId, long startIndex, long spaceIndex, AccountInfo alert,
			StringPair imageList, long contactId, String receiverId, boolean loadMore, ApiConfig listener) {
		spaceIndex = spaceIndex <= 0 ? 1 : spaceIndex;
		PlazaListProtocol protoHandler = new PlazaListProtocol(context, loadMore, shareList, listener);
		protoHandler.fetchFiltered(spaceTypeId, startIndex, spaceIndex, alert, imageList, contactId, receiverId);
	}

	public final void fetchPlazaTab(int spaceTypeId, long spaceSrcIndex, String receiverId, boolean loadMore,
			ApiConfig listener) {
		PlazaListProtocol protoHandler = new PlazaListProtocol(context, loadMore, messageList, listener);
		protoHandler.fetchTab(spaceTypeId, spaceSrcIndex, receiverId);
	}

	public final void fetchNearbyActivities(long spaceSrcIndex, long spaceType, AccountInfo alert, StringPair imageList,
			boolean loadMore, ApiConfig listener) {
		NearbyBusinessActivityProtocol protoHandler = new NearbyBusinessActivityProtocol(context, loadMore, forwardList, listener);
		protoHandler.send(spaceSrcIndex, spaceType, alert, imageList);
	}

	public final void fetchNearbyPlaza(int spaceTypeId, boolean loadMore, ApiConfig listener) {
		String spaceType = SpaceTypeLookup.getSpaceTypeName(spaceTypeId);
		PlazaListProtocol protoHandler = new PlazaListProtocol(context, loadMore, statusList, listener);
		protoHandler.fetchNearby(spaceType);
	}

	public final void release() {
		clearCaches();
		this.shareList = null;
		this.messageList = null;
		this.statusList = null;
		this.forwardList = null;
		instance = null;
		System.gc();
	}

	public final void clearCaches() {
		if (shareList != null)
			shareList.clear();
		if (messageList != null)
			messageList.clear();
		if (statusList != null)
			statusList.clear();
		if (forwardList != null)
			forwardList.clear();
	}

}
