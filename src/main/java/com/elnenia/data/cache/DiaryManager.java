/*
 * Caches diaries and related lists, and starts network requests for them. On construction, each
 * stored diary from ZMObjectDao is indexed twice: by title in titleMap and by computed id in
 * idMap. putDiary and removeDiary keep both maps in step. Each fetch method creates a new protocol
 * object per call and often hands it a PagedList owned here, which is the same list the matching
 * getter returns. clearCaches empties the maps and most lists, and release also drops the loaded
 * diary list.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.AddContactProtocol;
import com.elnenia.base.protocol.AddFavoriteProtocol;
import com.elnenia.base.protocol.DoPraiseProtocol;
import com.elnenia.base.protocol.GetJokeListProtocol;
import com.elnenia.base.protocol.GetJokeProtocol;
import com.elnenia.base.protocol.RelatedSpaceListProtocol;
import com.elnenia.base.protocol.GetPraiseCountProtocol;
import com.elnenia.base.protocol.RecommendedSpaceListProtocol;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.GlobalFeedbackProtocol;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.Feedback;
import com.elnenia.data.model.Joke;
import com.elnenia.data.model.MessageContent;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.CommentItem;
import com.elnenia.db.controller.ZMObjectDao;

import java.util.ArrayList;
import java.util.TreeMap;

////////////////////////////////////////////////////////////////////////
// 回忆Controller
////////////////////////////////////////////////////////////////////////
public final class DiaryManager extends BaseStore {

	private static DiaryManager instance = null;

	private ZMObjectDao dao = new ZMObjectDao(context);

	private ArrayList<ZmObject> blogList;

	/**
	 * Keyed by title, so of two diaries with the same title only the last one put is kept here,
	 * while idMap can still hold both.
	 */
	private TreeMap<String, ZmObject> titleMap = new TreeMap<String, ZmObject>();

	/**
	 * Keyed by computeId, but findDiary and removeDiary look up with ZmObject.combineIds, so the
	 * two must produce the same key for a diary.
	 */
	private TreeMap<Long, ZmObject> idMap = new TreeMap<Long, ZmObject>();

	/**
	 * Holds one reply list per diary id, created on the first fetchReplies and reused for later
	 * loadMore calls.
	 */
	private TreeMap<Long, PagedList<CommentItem>> replyMap = new TreeMap<Long, PagedList<CommentItem>>();

	private PagedList<Notice> photoData = new PagedList<Notice>();

	private PagedList<ZmObject> linkData = new PagedList<ZmObject>();

	private PagedList<Joke> spaceData = new PagedList<Joke>();

	private TreeMap<Long, PagedList<Notice>> photoMap = new TreeMap<Long, PagedList<Notice>>();

	private TreeMap<Integer, PagedList<ZmObject>> groupMap = new TreeMap<Integer, PagedList<ZmObject>>();

	private DiaryManager(Context context) {
		super();
		this.initData();
	}

	public static DiaryManager getInstance(Context context) {
		if (instance == null)
			instance = new DiaryManager(context);
		return instance;
	}

	/**
	 * An empty DAO result leaves both maps empty; otherwise later rows overwrite earlier ones that
	 * share a title or id.
	 */
	private void initData() {
		this.blogList = dao.queryAllDesc();
		if (this.blogList.isEmpty())
			return;
		for (ZmObject blog : blogList) {
			titleMap.put(blog.getTitle(), blog);
			idMap.put(blog.computeId(), blog);
		}
	}

	/**
	 * Only the two maps are updated and blogList is untouched, so blogList reflects the DAO load
	 * alone.
	 */
	public final void putDiary(ZmObject diary) {
		titleMap.put(diary.getTitle(), diary);
		idMap.put(diary.computeId(), diary);
	}

	public final void removeDiary(long objectId, int spaceType) {
		// Removal goes through idMap and uses the removed diary's title to drop its titleMap
		// entry; an unknown id changes nothing.
		long id = ZmObject.combineIds(objectId, spaceType);
		if (idMap.containsKey(id))
			titleMap.remove(idMap.remove(id).getTitle());
	}

	public final ZmObject getDiaryByKey(String key) {
		ZmObject item;
		if (titleMap.containsKey(key))
			item = titleMap.get(key);
		else {
			item = null;
		}
		return item;
	}

	public final ZmObject getDiaryById(long id) {
		ZmObject item;
		if (idMap.containsKey(id))
			item = idMap.get(id);
		else {
			item = null;
		}
		return item;
	}

	public final ZmObject findDiary(long objectId, int spaceType) {
		long id = ZmObject.combineIds(objectId, spaceType);
		ZmObject item;
		if (idMap.containsKey(id))
			item = idMap.get(id);
		else {
			item = null;
		}
		return item;
	}

	public final void submitCorrection(String content, MessageContent original, ApiConfig listener) {
		GlobalFeedbackProtocol protoHandler = new GlobalFeedbackProtocol(context, listener);
		protoHandler.submitCorrection(content, original);
	}

	public final void fetchDiaryByKey(String key, ApiConfig listener) {
		SpaceFetchProtocol protoHandler = new SpaceFetchProtocol(context, listener);
		protoHandler.fetchByKey(key);
	}

	public final void fetchDiaryByName(String key, ApiConfig listener) {
		SpaceFetchProtocol protoHandler = new SpaceFetchProtocol(context, listener);
		protoHandler.fetchByName(key);
	}

	public final void fetchDiary(long objectId, int spaceType, ApiConfig listener) {
		SpaceFetchProtocol protoHandler = new SpaceFetchProtocol(context, listener);
		protoHandler.fetchById(objectId, spaceType);
	}

	public final void fetchDiaryWithPassword(long objectId, int spaceType, String password, ApiConfig listener) {
		SpaceFetchProtocol protoHandler = new SpaceFetchProtocol(context, listener);
		protoHandler.fetchWithPassword(objectId, spaceType, password);
	}

	public final void fetchReplies(ZmObject item, boolean loadMore, ApiConfig listener) {
		if (item != null) {
			PagedList<CommentItem> replies;
			// The reply list is registered before the request, so getReplies(item.computeId())
			// returns this same list; a null item sends nothing.
			if (!replyMap.containsKey(item.computeId())) {
				replies = new PagedList<CommentItem>();
				replyMap.put(item.computeId(), replies);
			} else {
				replies = replyMap.get(item.computeId());
			}
			GetZMObjectAlbumListProtocol protoHandler = new GetZMObjectAlbumListProtocol(context, loadMore, replies,
					listener);
			protoHandler.fetchAlbum(item);
		}
	}

	public final void fetchPraiseCount(ZmObject target, ApiConfig listener) {
		GetPraiseCountProtocol protoHandler = new GetPraiseCountProtocol(context, listener);
		protoHandler.fetchPraiseCount(target);
	}

	public final void praise(ZmObject target, int praiseType, ApiConfig listener) {
		DoPraiseProtocol protoHandler = new DoPraiseProtocol(context, listener);
		protoHandler.doPraise(target, praiseType);
	}

	public final PagedList<CommentItem> getReplies(long id) {
		// For an unknown id this returns a fresh empty list that is not stored, so filling it
		// leaves the cache untouched.
		return replyMap.containsKey(id) ? replyMap.get(id) : new PagedList<CommentItem>();
	}

	public final PagedList<Joke> getJokes() {
		return spaceData;
	}

	public final void fetchJokes(boolean loadMore, ApiConfig listener) {
		// Passes the same list getJokes returns, and clearCaches does not empty that list.
		GetJokeListProtocol protoHandler = new GetJokeListProtocol(context, loadMore, spaceData, listener);
		protoHandler.fetchPage();
	}

	public final void fetchJoke(long id, ApiConfig listener) {
		GetJokeProtocol protoHandler = new GetJokeProtocol(context, listener);
		protoHandler.fetchJoke(id);
	}

	public final void syncDiary(int spaceTypeId, ZmObject diary, long joyIndexId, AccountInfo geo,
			ApiConfig listener) {
		// Always constructed with loadMore true and the shared linkData list.
		RelatedSpaceListProtocol protoHandler = new RelatedSpaceListProtocol(context, true, linkData, listener);
		protoHandler.sync(spaceTypeId, diary, joyIndexId, geo);
	}

	public final void fetchDiaryPage(int spaceTypeId, int joyIndexId, long startIndex, AccountInfo geo,
			boolean loadMore, ApiConfig listener) {
		PagedList<ZmObject> diaryList;
		// Every page uses group key 4 whatever the type arguments are, so calls with different
		// spaceTypeId values share one list.
		if (!groupMap.containsKey(4)) {
			diaryList = new PagedList<ZmObject>();
			groupMap.put(4, diaryList);
		} else {
			diaryList = groupMap.get(4);
		}
		// When the lookup for joyIndexId yields an empty name, the city argument becomes -1.
		// Otherwise startIndex goes in that slot, so a known type with startIndex 12 sends 12.
		long cityId = TextUtils.isEmpty(SpaceTypeLookup.getSpaceTypeName(joyIndexId)) ? -1 : startIndex;
		// A null geo is replaced with an empty AccountInfo, so the protocol is always given an
		// object.
		AccountInfo nonNullGeo = (geo == null) ? new AccountInfo() : geo;
		RecommendedSpaceListProtocol protoHandler = new RecommendedSpaceListProtocol(context, loadMore, diaryList, listener);
		protoHandler.fetchPage(4, spaceTypeId, SpaceTypeLookup.getSpaceTypeName(joyIndexId),
				cityId, nonNullGeo, 0);
	}

	public final void addContact(ContactInfo contact, ApiConfig listener) {
		AddContactProtocol protoHandler = new AddContactProtocol(context, listener);
		protoHandler.addContact(contact);
	}

	public final void addFavorite(Feedback fb, ApiConfig listener) {
		AddFavoriteProtocol protoHandler = new AddFavoriteProtocol(context, listener);
		protoHandler.addFavorite(fb);
	}

	public final void release() {
		// The singleton reference is kept here, so getInstance keeps returning this object
		// afterwards.
		if (this.blogList != null) {
			this.blogList.clear();
			this.blogList = null;
		}
		this.clearCaches();
		System.gc();
	}

	public final void clearCaches() {
		if (replyMap != null)
			replyMap.clear();
		if (photoMap != null)
			photoMap.clear();
		if (photoData != null)
			photoData.clear();
		if (groupMap != null)
			groupMap.clear();
		if (titleMap != null)
			titleMap.clear();
		if (idMap != null)
			idMap.clear();
		if (linkData != null)
			linkData.clear();
	}
}
