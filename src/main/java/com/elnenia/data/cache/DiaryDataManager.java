package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.DeleteDiaryProtocol;
import com.elnenia.base.protocol.DiaryFetchProtocol;
import com.elnenia.base.protocol.DiaryListResponse;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 日记缓存: the diaries of each space (keyed by its zmObjectId), of each user, and the diary plaza
 * pages ("hot", "new"), plus the diary requests.
 */
public final class DiaryDataManager extends BaseStore {

	private static DiaryDataManager instance = null;

	private TreeMap<Long, PagedList<Diary>> spaceDiaries = new TreeMap<Long, PagedList<Diary>>();
	private TreeMap<Long, PagedList<Diary>> userDiaries = new TreeMap<Long, PagedList<Diary>>();
	private TreeMap<String, PagedList<Diary>> plazaPages = new TreeMap<String, PagedList<Diary>>();

	private DiaryDataManager(Context context) {
		super();
	}

	public static DiaryDataManager getInstance(Context context) {
		if (instance == null)
			instance = new DiaryDataManager(context);
		return instance;
	}

	/**
	 * The cached diaries of a space (isSpace) or of a user, created and kept on first use.
	 */
	public final PagedList<Diary> getDiaries(long id, boolean isSpace) {
		TreeMap<Long, PagedList<Diary>> map = isSpace ? spaceDiaries : userDiaries;
		PagedList<Diary> list = map.get(id);
		if (list == null) {
			list = new PagedList<Diary>();
			map.put(id, list);
		}
		return list;
	}

	/** 空间的日记 (state 106) */
	public final void requestDiaries(ZmObject space, boolean refresh, ApiConfig callback) {
		new DiaryListResponse(context, refresh, getDiaries(space.getZmObjectId(), true), callback)
				.requestDiaries(space.getZmObjectId(), space.getSpaceType());
	}

	/** 用户的日记 (state 106) */
	public final void requestDiaries(long userId, boolean refresh, ApiConfig callback) {
		new DiaryListResponse(context, refresh, getDiaries(userId, false), callback)
				.requestDiaries(userId, SpaceTypeLookup.getSpaceTypeId("801"));
	}

	/** 日记广场的一页, filter "hot" or "new" */
	public final PagedList<Diary> getDiaryPage(String filter) {
		PagedList<Diary> list = plazaPages.get(filter);
		if (list == null) {
			list = new PagedList<Diary>();
			plazaPages.put(filter, list);
		}
		return list;
	}

	public final void requestDiaryPage(String filter, boolean refresh, ApiConfig callback) {
		new DiaryListResponse(context, refresh, getDiaryPage(filter), callback).requestPlaza(filter);
	}

	/** 日记内容 (state 98) */
	public final void loadDiaryContent(Diary diary, long userId, ApiConfig callback) {
		new DiaryFetchProtocol(context, callback).request(diary, userId);
	}

	/** 删除日记; on success the protocol calls deleteDiary(long, boolean). */
	public final void deleteDiary(Diary diary, ApiConfig callback) {
		new DeleteDiaryProtocol(context, callback).deleteDiary(diary.getId(), false);
	}

	/**
	 * The server deleted the diary: it is dropped from every cached list.
	 */
	public final void deleteDiary(long diaryId, boolean isZms) {
		for (PagedList<Diary> list : spaceDiaries.values()) {
			list.removeLocal(diaryId);
		}
		for (PagedList<Diary> list : userDiaries.values()) {
			list.removeLocal(diaryId);
		}
		for (PagedList<Diary> list : plazaPages.values()) {
			list.removeLocal(diaryId);
		}
	}

	/**
	 * The server deleted a reply of the diary: every cached copy of the diary counts one reply
	 * less.
	 */
	public final void deleteReply(long replyId, boolean isZms, long diaryId) {
		ArrayList<PagedList<Diary>> lists = new ArrayList<PagedList<Diary>>();
		lists.addAll(spaceDiaries.values());
		lists.addAll(userDiaries.values());
		lists.addAll(plazaPages.values());
		for (PagedList<Diary> list : lists) {
			Diary diary = list.getById(diaryId);
			if (diary != null) {
				diary.removeReply();
			}
		}
	}
}
