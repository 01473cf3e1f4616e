package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.AddFriendProtocol;
import com.elnenia.base.protocol.DeleteResponse;
import com.elnenia.base.protocol.FriendListResponse;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;

import java.util.TreeMap;

/**
 * 好友缓存: the friend list of each user, and the add and remove friend requests.
 */
public final class FriendManager extends BaseStore {

	private static FriendManager instance = null;

	private TreeMap<Long, PagedList<UserInfo>> friendsByUser = new TreeMap<Long, PagedList<UserInfo>>();

	private FriendManager(Context context) {
		super();
	}

	public static FriendManager getInstance(Context context) {
		if (instance == null)
			instance = new FriendManager(context);
		return instance;
	}

	/** The cached friends of the user, created and kept on first use. */
	public final PagedList<UserInfo> getFriends(long userId) {
		PagedList<UserInfo> list = friendsByUser.get(userId);
		if (list == null) {
			list = new PagedList<UserInfo>();
			friendsByUser.put(userId, list);
		}
		return list;
	}

	/** 好友列表 (state 107) */
	public final void requestFriends(long userId, boolean refresh, ApiConfig callback) {
		new FriendListResponse(context, refresh, getFriends(userId), callback).request(userId);
	}

	/** 加好友 */
	public final void add(long userId, ApiConfig callback) {
		new AddFriendProtocol(context, callback).addFriend(userId);
	}

	/** 删除好友 (state 108) */
	public final void requestRemoveFriend(long friendId, ApiConfig callback) {
		new DeleteResponse(context, callback).request(friendId);
	}
}
