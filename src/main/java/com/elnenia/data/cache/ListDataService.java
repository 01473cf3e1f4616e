/*
 * Process-wide holder of paged message lists, plus thin wrappers that send message-related
 * protocols. Feeds are keyed by the signed-in user id, notices by category name and chats by chat
 * partner id. Each load method makes sure a list exists in its map and passes that same object to
 * the protocol, so the matching get method later returns it. Get methods return a fresh empty
 * list, not stored, for an unknown key. The other methods only build a protocol with the callback
 * and send it.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.FeedProtocol;
import com.elnenia.base.protocol.MarkChatReadProtocol;
import com.elnenia.base.protocol.DeleteFeedsByTypeProtocol;
import com.elnenia.base.protocol.NoticeListProtocol;
import com.elnenia.base.protocol.DeleteChatProtocol;
import com.elnenia.base.protocol.AnswerSpaceRecommendationProtocol;
import com.elnenia.base.protocol.AnswerFriendRequestProtocol;
import com.elnenia.base.protocol.DeleteChatMessageProtocol;
import com.elnenia.base.protocol.MarkNoticesReadProtocol;
import com.elnenia.base.protocol.DeleteNoticeProtocol;
import com.elnenia.base.protocol.UnreadMessageCountProtocol;
import com.elnenia.base.protocol.ChatMessageListProtocol;
import com.elnenia.base.protocol.SendChatMessageProtocol;
import com.elnenia.data.model.MessageItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserMessage;

import java.util.Iterator;
import java.util.TreeMap;

public final class ListDataService extends BaseStore{
	/**
	 * Feed lists keyed by the user id from AccountManager, so each signed-in account gets its own
	 * list.
	 */
	private TreeMap<Long, PagedList<MessageItem>> idCache;
	/**
	 * Notice lists keyed by category string; emptied per user by clearAllCaches and removed per
	 * category by removeNoticeCache.
	 */
	private TreeMap<String, PagedList<UserMessage>> nameCache;
	/**
	 * Chat lists keyed by the chat partner id passed to loadChat.
	 */
	private TreeMap<Long, PagedList<UserMessage>> idKeyCache;

	private static ListDataService instance = null;

	/**
	 * Lazily creates the single instance, and later calls ignore the context argument; initCaches
	 * runs again after the constructor, so the instance starts with empty maps.
	 */
	public static ListDataService getInstance(Context context) {
		if (instance == null) {
			instance = new ListDataService(context);
			instance.initCaches();
		}
		return instance;
	}
	
	private ListDataService(Context context) {
		initCaches();
	}

	private void initCaches() {
		idCache = new TreeMap<Long, PagedList<MessageItem>>();
		nameCache = new TreeMap<String, PagedList<UserMessage>>();
		idKeyCache = new TreeMap<Long, PagedList<UserMessage>>();
	}
	
	/**
	 * Looks up the current user's feed; on a miss the empty list is not put into the map, so
	 * anything added to it is not kept.
	 */
	public final PagedList<MessageItem> getFeedCache() {
		long uid = AccountManager.getInstance(context).getUserId();
		return idCache.containsKey(uid) ? idCache.get(uid) : new PagedList<MessageItem>();
	}

	/**
	 * Creates and stores the feed list before the request on first use, so the protocol and
	 * getFeedCache share one object.
	 */
	public final void loadFeed(boolean isUp, ApiConfig callback) {
		final long uid = AccountManager.getInstance(context).getUserId();
		PagedList<MessageItem> model = null;
		if (!idCache.containsKey(uid)) {
			model = new PagedList<MessageItem>();
			idCache.put(uid, model);
		} else {
			model = idCache.get(uid);
		}
		new FeedProtocol(context, isUp, model, callback).request();
	
	}
	
	public final PagedList<UserMessage> getNoticeCache(String name) {
		return nameCache.containsKey(name) ? nameCache.get(name)
				: new PagedList<UserMessage>();
	}
	
	/**
	 * Removing a category that is not cached does nothing.
	 */
	public final void removeNoticeCache(String name) {
		if (nameCache != null)
			nameCache.remove(name);
	}
	
	/**
	 * Same get-or-create step as loadFeed, keyed by category, which is also passed to the request.
	 */
	public final void loadNotices(String category, boolean isUp, ApiConfig callback) {
		PagedList<UserMessage> model = null;
		if (!nameCache.containsKey(category)) {
			model = new PagedList<UserMessage>();
			nameCache.put(category, model);
		} else {
			model = nameCache.get(category);
		}
		new NoticeListProtocol(context, isUp, model, callback).request(category);
	}
	
	public final void loadUnreadCount(long sinceId, ApiConfig callback) {
		new UnreadMessageCountProtocol(context, callback).request(sinceId);
	}

	/**
	 * A miss returns a new list that is not stored, as in getNoticeCache.
	 */
	public final PagedList<UserMessage> getChatCache(long id) {
		return idKeyCache.containsKey(id) ? idKeyCache.get(id) : new PagedList<UserMessage>();
	}
	
	public final void removeChatCache(long id) {
		if (idKeyCache != null)
			idKeyCache.remove(id);
	}

	/**
	 * Get-or-create step for the chat with id, as in loadFeed, before that chat is requested with
	 * the shared list.
	 */
	public final void loadChat(long id, long sinceId, boolean isUp, ApiConfig callback) {
		PagedList<UserMessage> model = null;
		if (!idKeyCache.containsKey(id)) {
			model = new PagedList<UserMessage>();
			idKeyCache.put(id, model);
		} else {
			model = idKeyCache.get(id);
		}
		new ChatMessageListProtocol(context, isUp, model, callback).request(id);

	}

	public final void sendChatMessage(long id, String text, ApiConfig callback) {
		new SendChatMessageProtocol(context, callback).request(id, text);
	}
	
	public final void answerFriendRequest(long id, long sinceId, int type, ApiConfig callback) {
		new AnswerFriendRequestProtocol(context, callback).request(id, sinceId, type);
	}
	
	public final void answerSpaceRecommendation(long id, long sinceId, int type, ApiConfig callback) {
		new AnswerSpaceRecommendationProtocol(context, callback).request(id, sinceId, type);
	}

	public final void markNoticesRead(String category, ApiConfig callback) {
		new MarkNoticesReadProtocol(context, callback).request(category);
	}

	public final void markChatRead(long userId, ApiConfig callback) {
		new MarkChatReadProtocol(context, callback).request(userId);
	}

	/**
	 * Calls removeLocal(uid) on every cached notice list; feed and chat lists are left as they
	 * are, and with no categories cached nothing happens.
	 */
	public final void clearAllCaches(long uid) {
		String key = null;
		for (Iterator<String> it = nameCache.keySet().iterator(); it.hasNext();) {
			key = it.next();
			nameCache.get(key).removeLocal(uid);
		}
	}

	public final void deleteNotice(String category, long begin, long id, ApiConfig callback) {
		new DeleteNoticeProtocol(context, callback).request(category, id);
	}
	
	public final void deleteFeedsByType(String type, ApiConfig callback) {
		new DeleteFeedsByTypeProtocol(context, callback).request(type);
	}

	public final void deleteChatMessage(long userId, long messageId, ApiConfig callback) {
		new DeleteChatMessageProtocol(context, callback).request(userId, messageId);
	}
	
	public final void deleteChat(long userId, ApiConfig callback) {
		new DeleteChatProtocol(context, callback).request(userId);
	}
}
