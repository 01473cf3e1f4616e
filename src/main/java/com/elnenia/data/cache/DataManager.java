/*
 * Keeps paged lists per object in TreeMap caches and starts server requests through protocol
 * objects. Each request method looks up the list for its key, creating and storing an empty one
 * when absent, and passes that same list with the caller's callback to a protocol; the matching
 * get method later returns that list. Keys are either zob.computeId() or ZmObject.combineIds of an
 * id and a space type. The upload, delete and settings methods only wrap a protocol call and touch
 * no cache. clearCaches empties the maps, and resetCaches also replaces them.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.ActivateSpaceProtocol;
import com.elnenia.base.protocol.AddDefinedRecommendedSpacesProtocol;
import com.elnenia.base.protocol.AddSpaceImageFocusProtocol;
import com.elnenia.base.protocol.AddSpaceImageProtocol;
import com.elnenia.base.protocol.SpaceSwitchProtocol;
import com.elnenia.base.protocol.DeleteSpacePosterProtocol;
import com.elnenia.base.protocol.DeleteSpaceVideoImageProtocol;
import com.elnenia.base.protocol.GetBindSpacesProtocol;
import com.elnenia.base.protocol.ZmObjectRecordsProtocol;
import com.elnenia.base.protocol.SpacePlatformProtocol;
import com.elnenia.base.protocol.SpaceIntroductionProtocol;
import com.elnenia.base.protocol.OfficialNoticeProtocol;
import com.elnenia.base.protocol.OfficialNoticeListProtocol;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.base.protocol.SpaceFocusImagesProtocol;
import com.elnenia.base.protocol.SpaceVideoImageListProtocol;
import com.elnenia.base.protocol.VisitedUserListProtocol;
import com.elnenia.base.protocol.VisitorMessageCountProtocol;
import com.elnenia.base.protocol.VisitorMessageListProtocol;
import com.elnenia.base.protocol.PreActivateSpaceProtocol;
import com.elnenia.base.protocol.SpacePraiseProtocol;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.base.protocol.SpacePrivacySetProtocol;
import com.elnenia.base.protocol.SpaceReplySetProtocol;
import com.elnenia.base.protocol.SpaceVisitPasswordProtocol;
import com.elnenia.base.protocol.WeddingAvatarUploadProtocol;
import com.elnenia.base.protocol.SendVisitorMessageProtocol;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.data.model.BundlingSpaceList;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.ContactPath;
import com.elnenia.data.model.ContentImageType;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.data.model.VisitorMessage;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectVisitedEntry;

import java.util.TreeMap;

/**
 * 空间数据管理类.
 * 缓存分页数据，并通过各协议向服务器发起请求
 */
public final class DataManager extends BaseStore {
	/**
	 * Shared instance; its cache maps are allocated only in getInstance and resetCaches, never in
	 * the constructor.
	 */
	private static DataManager instance = null;
	
	/**
	 * The cache maps are allocated here on the first call, and again by resetCaches. Later calls
	 * return the existing instance as it is. The context argument
	 * is not used.
	 */
	public static DataManager getInstance(Context context) {
		if (instance == null) {
			instance = new DataManager(context);
			instance.sessionInfo = null;
			instance.commentCache = new TreeMap<Long, PagedList<CommentItem>>();
			instance.commentListCache = new TreeMap<Long, PagedList<CommentItem>>();
			instance.imageCache = new TreeMap<Long, PagedList<SpaceContentImage>>();
			instance.zmObjectCache = new TreeMap<Long, PagedList<ZmObject>>();
			instance.zmObjectSecondCache = new TreeMap<Long, PagedList<ZmObject>>();
			instance.zmObjectRecordCache = new TreeMap<Long, PagedList<ZmObject>>();
			instance.visitedEntryCache = new TreeMap<Long, PagedList<ZmObjectVisitedEntry>>();
			instance.visitorMessageCache = new TreeMap<Long, PagedList<VisitorMessage>>();
			instance.contactPathCache = new TreeMap<Long, PagedList<ContactPath>>();
			instance.bsCache = new TreeMap<Long, PagedList<BundlingSpace>>();
			instance.bsListCache = new TreeMap<Long, PagedList<BundlingSpace>>();
		}
		return instance;
	}
	
	/**
	 * Leaves every cache null; instances must come from getInstance, which allocates the maps
	 * right after construction.
	 */
	private DataManager(Context context) {}
	
	private PagedList<BundlingSpace> bsHolder;
	/**
	 * Stored by setSessionInfo and set back to null by getInstance and resetCaches.
	 */
	private BundlingSpaceList sessionInfo;
	private TreeMap<Long, PagedList<BundlingSpace>> bsListCache;
	private TreeMap<Long, PagedList<BundlingSpace>> bsCache;		// 绑定空间缓存，以userId为键值
	private TreeMap<Long, PagedList<ContactPath>> contactPathCache;	// 以空间键值为键
	private TreeMap<Long, PagedList<CommentItem>> commentCache;	// 以空间键值为键
	private TreeMap<Long, PagedList<CommentItem>> commentListCache;
	private TreeMap<Long, PagedList<SpaceContentImage>> imageCache;	// 图片缓存，以空间键值为键
	private TreeMap<Long, PagedList<ZmObject>> zmObjectCache;	// 以空间id与空间类型组合的键值为键
	private TreeMap<Long, PagedList<ZmObject>> zmObjectSecondCache;	// 以空间键值为键
	private TreeMap<Long, PagedList<ZmObject>> zmObjectRecordCache;	// 以空间id与空间类型组合的键值为键
	private TreeMap<Long, PagedList<ZmObjectVisitedEntry>> visitedEntryCache;	// 访客记录缓存，以空间键值为键
	private TreeMap<Long, PagedList<VisitorMessage>> visitorMessageCache;	// 访客留言缓存，以空间id与空间类型组合的键值为键
	
	/**
	 * 获取当前用户的绑定空间列表记录.<br/>
	 * 根据当前用户的标识，到缓存中读取并删除该用户的绑定空间列表
	 * @return 当前用户的绑定空间列表，不存在时为null
	 */
	public PagedList<BundlingSpace> removeCurrentBs() {
		// The removed list passes to the caller, and the next requestSessionInfo for this user
		// starts from a new empty list; null comes back when nothing is cached for the user.
		long userId = AccountManager.getInstance(context).getUserId();
		return bsCache.containsKey(userId) ? bsCache.remove(userId) : null;
	}
	
	/**
	 * 请求当前用户的绑定空间列表.<br/>
	 * 结果装入以当前用户标识为键值的缓存中
	 * @param spaceType
	 * @param callback
	 */
	public void requestSessionInfo(int spaceType, ApiConfig callback) {
		long userId = AccountManager.getInstance(context).getUserId();
		// Reusing the cached list lets the protocol add to pages already loaded; storing it before
		// the request lets getBsPage for the same user reach it while the response is pending.
		PagedList<BundlingSpace> zmObjects = bsCache.containsKey(userId) ? bsCache.get(userId) : new PagedList<BundlingSpace>();
		if (!bsCache.containsKey(userId)) {
			bsCache.put(userId, zmObjects);
		}
		// The reset flag is fixed to true here, whereas most other request methods pass on the
		// caller's flag.
		GetBindSpacesProtocol protocol = new GetBindSpacesProtocol(context, true, zmObjects, callback);
		protocol.requestSpaces(0);
	}

	public PagedList<ContactPath> getContactPaths(long spaceId) {
		// When absent, a fresh empty list is returned without being stored, so anything added to
		// it never reaches the cache.
		return contactPathCache.containsKey(spaceId) ? contactPathCache.get(spaceId) : new PagedList<ContactPath>();
	}
	
	public PagedList<BundlingSpace> getBsPage(long userId) {
		// Same fallback as getContactPaths: an unknown user id gives a detached empty list.
		return bsCache.containsKey(userId) ? bsCache.get(userId) : new PagedList<BundlingSpace>();
	}

	/**
	 * 从缓存中删除该空间的评论信息.
	 */
	public PagedList<CommentItem> removeComments(ZmObject zob) {
		// Returns null when the object has no cached comments; otherwise the list leaves the
		// cache, and the next requestComments starts from an empty one.
		if (commentCache.containsKey(zob.computeId())) {
			return commentCache.remove(zob.computeId());
		}
		return null;
	}

	/**
	 * 获取评论信息.<br/>
	 * 从缓存中获取该空间的评论信息
	 * @param zob
	 * @return
	 */
	public PagedList<CommentItem> getComments(ZmObject zob) {
		return commentCache.containsKey(zob.computeId()) ? commentCache.get(zob.computeId()) :
			new PagedList<CommentItem>();
	}
	
	/**
	 * 请求获取评论信息.<br/>
	 * 到网络上异步获取该空间的信息，并将结果装入缓存中，以供使用
	 * @param zob 空间
	 * @param reset 是否重置
	 * @param callback 应用层回调
	 */
	public void requestComments(ZmObject zob, boolean reset, ApiConfig callback) {
		// The comment list is filled through SpaceFocusImagesProtocol.requestFocusImages and kept
		// under zob.computeId(), the same key getComments and removeComments use.
		PagedList<CommentItem> zmObjectImages = commentCache.containsKey(zob.computeId()) ? commentCache.get(zob.computeId()) :
			new PagedList<CommentItem>();
		if (!commentCache.containsKey(zob.computeId())) {
			commentCache.put(zob.computeId(), zmObjectImages);
		}
		SpaceFocusImagesProtocol protocol = new SpaceFocusImagesProtocol(context, reset, zmObjectImages, callback);
		protocol.requestFocusImages(zob);
	}
	
	/**
	 * 获取空间列表.<br/>
	 * 从缓存中获取该空间对应的空间列表
	 * @param zob 空间
	 * @return 该空间对应的空间列表
	 */
	public PagedList<ZmObject> getZmObjects(ZmObject zob) {
		// Reads the entry under zob.computeId(); requestZmObjectPage stores under whatever key its
		// caller supplies.
		return zmObjectCache.containsKey(zob.computeId()) ? zmObjectCache.get(zob.computeId()) :
			new PagedList<ZmObject>();
	}
	
	/**
	 * 请求空间列表.<br/>
	 * 根据空间的类型和标识，到网络上异步获取该空间对应的空间列表。<br/>
	 * 获取到的列表被装入缓存中，以供使用
	 * @param zob 空间
	 * @param reset 是否重置
	 * @param callback 应用层回调接口
	 */
	public void requestZmObjectsByObject(ZmObject zob, boolean reset, ApiConfig callback) {
		// Takes the id and space type from zob, and the cache key is built from both.
		requestZmObjectsByIds(zob.getZmObjectId(), zob.getSpaceType(), reset, callback);
	}
	
	/**
	 * 请求空间列表
	 * @param zmObjectId 空间标识
	 * @param spaceType 空间类型
	 * @param reset 是否重置
	 * @param callback 应用层回调接口
	 */
	public void requestZmObjectsByIds(long zmObjectId, int spaceType, boolean reset, 
			ApiConfig callback) {
		// The key combines id and type through ZmObject.combineIds, so the cache entry depends on
		// both.
		requestZmObjectPage(spaceType, ZmObject.combineIds(zmObjectId, spaceType),
				zmObjectId, reset, callback);
	}
	
	/**
	 * 读取空间列表
	 * @param spaceType 空间类型
	 * @param key 键值
	 * @param zmObjectId 空间标识
	 * @param reset 是否重置
	 * @param callback 应用层回调接口
	 */
	public void requestZmObjectPage(int spaceType, long key, long zmObjectId,
			boolean reset, ApiConfig callback) {
		// 从缓存中获取列表，获取失败则新建一个列表，并放入缓存中
		PagedList<ZmObject> zmObjects = !zmObjectCache.containsKey(key) ? 
				new PagedList<ZmObject>() : zmObjectCache.get(key);
		// Stored only when absent, so repeated calls for one key keep sharing one list; the reset
		// flag is passed on to the protocol.
		if (!zmObjectCache.containsKey(key)) {
			zmObjectCache.put(key, zmObjects);
		}
		// 从服务器读取本页数据，每页20项
		ZmObjectListProtocol protocol = new ZmObjectListProtocol(context, reset, zmObjects, callback);
		protocol.requestPage(spaceType, 
				zmObjectId,
				20);
	}
	
	/**
	 * 获取空间的第二级列表.<br/>
	 * 将该列表装入缓存中以供使用。<br/>
	 * @param zob 空间
	 * @param reset 
	 * @param callback
	 */
	public void requestSecondZmObjects(ZmObject zob, boolean reset, ApiConfig callback) {
		int spaceType = zob.getSpaceType();
		// Kept apart from zmObjectCache under zob.computeId(), and fetched with protocol.request
		// rather than the paged requestPage, so no page size is given.
		PagedList<ZmObject> zmObjectBubbleList = !zmObjectSecondCache.containsKey(zob.computeId()) ? 
				new PagedList<ZmObject>() : zmObjectSecondCache.get(zob.computeId());
		if (!zmObjectSecondCache.containsKey(zob.computeId())) {
			zmObjectSecondCache.put(zob.computeId(), zmObjectBubbleList);
		}
		ZmObjectListProtocol protocol = new ZmObjectListProtocol(context, reset, zmObjectBubbleList, callback);
		protocol.request(spaceType, zob.getZmObjectId());
	}
	
	/**
	 * 请求空间的记录列表.<br/>
	 * 读取空间的记录列表，并将获取到的信息装入缓存中
	 * @param startPosition 从第几项数据开始读取
	 * @param spaceType 空间类型
	 * @param zobId 绑定空间标识
	 * @param updItemPage 读取数据的项目数
	 * @param account 账号信息
	 * @param reset 是否重置
	 * @param callback 应用层回调接口
	 */
	public void requestZmObjectRecords(int startPosition, int spaceType, 
			long zobId, int updItemPage, long zmObjectId, 
			AccountInfo account, boolean reset, ApiConfig callback) {
		// The cache key uses zobId and spaceType; zmObjectId is only forwarded to the protocol and
		// does not choose which list is filled.
		long key = ZmObject.combineIds(zobId, spaceType);
		PagedList<ZmObject> zmObjects = !zmObjectRecordCache.containsKey(key) ? 
				new PagedList<ZmObject>() : zmObjectRecordCache.get(key);
		if (!zmObjectRecordCache.containsKey(key)) {
			zmObjectRecordCache.put(key, zmObjects);
		}
		ZmObjectRecordsProtocol protocol = new ZmObjectRecordsProtocol(context, reset, zmObjects, callback);
		SpaceTypeLookup.getSpaceTypeName(spaceType);
		// startPosition and updItemPage are forwarded unchanged; this method applies no paging of
		// its own.
		protocol.request(startPosition, updItemPage, zobId, account, zmObjectId);
	}
	
	/**
	 * 请求通知
	 * @param noticeId
	 */
	public void requestNotice(long noticeId, ApiConfig callback) {
		// A single notice is not cached here.
		OfficialNoticeProtocol protocol = new OfficialNoticeProtocol(context, callback);
		protocol.requestNotice(noticeId);
	}
	
	/**
	 * 请求通知列表
	 */
	public void requestNotices(long cityId, int noticeType, PagedList<Notice> list, ApiConfig callback) {
		// The caller owns the notice list; it is passed straight to the protocol and never placed
		// in a cache, so clearCaches does not touch it.
		OfficialNoticeListProtocol protocol = new OfficialNoticeListProtocol(context, list, callback);
		protocol.requestNotices(cityId, noticeType);
	}
	
	public void requestVisitedRecords(ZmObject zob, boolean reset, ApiConfig callback) {
		// A null zob returns without creating a protocol, so the callback is never invoked.
		PagedList<ZmObjectVisitedEntry> visitedEntries = null;
		if (zob != null) { 
			visitedEntries = !visitedEntryCache.containsKey(zob.computeId()) ? 
					new PagedList<ZmObjectVisitedEntry>() : visitedEntryCache.get(zob.computeId());
			if (!visitedEntryCache.containsKey(zob.computeId())) {
				visitedEntryCache.put(zob.computeId(), visitedEntries);
			}
			VisitedUserListProtocol protocol = new VisitedUserListProtocol(context, reset, visitedEntries, callback);
			protocol.requestVisitedUsers(zob);
		}
	}
	
	/**
	 * 切换绑定空间的请求
	 * @param zob
	 * @param imageId
	 * @param sessionInfoId
	 * @param callback
	 */
	public void switchSpace(ZmObject zob, String imageId, long sessionInfoId, ApiConfig callback) {
		// No cache is involved; imageId and sessionInfoId are forwarded unchanged.
		SpaceSwitchProtocol protocol = new SpaceSwitchProtocol(context, callback);
		protocol.switchSpace(zob, imageId, sessionInfoId);
	}
	
	/**
	 * 请求访客留言数
	 * @param spaceType
	 * @param zmObjectId
	 * @param callback
	 */
	public void requestVisitCount(int spaceType, long zmObjectId, ApiConfig callback) {
		// Only the count is requested; no cache entry is created.
		VisitorMessageCountProtocol protocol = new VisitorMessageCountProtocol(context, callback);
		protocol.requestVisitCount(spaceType, zmObjectId);
	}
	
	/**
	 * 请求获取访客留言
	 * @param spaceType
	 * @param zmObjectId
	 * @param reset
	 * @param callback
	 */
	public void requestVisitorMessages(int spaceType, long zmObjectId, boolean reset, ApiConfig callback) {
		// Keyed by combineIds(zmObjectId, spaceType), the same scheme as the object page cache.
		long key = ZmObject.combineIds(zmObjectId, spaceType);
		PagedList<VisitorMessage> zmObjects = !visitorMessageCache.containsKey(key) ? 
				new PagedList<VisitorMessage>() : visitorMessageCache.get(key);
		if (!visitorMessageCache.containsKey(key)) {
			visitorMessageCache.put(key, zmObjects);
		}
		VisitorMessageListProtocol protocol = new VisitorMessageListProtocol(context, reset, zmObjects, callback);
		protocol.requestVisitorMessages(spaceType, zmObjectId);
	}
	
	/**
	 * 赞
	 * @param zob
	 * @param callback
	 */
	/**
	 * 给空间留言 (state 63); replyId is the message replied to, -1 for none.
	 */
	public void sendVisitorMessage(ZmObject zob, String content, long replyId, ApiConfig callback) {
		SendVisitorMessageProtocol protocol = new SendVisitorMessageProtocol(context, callback);
		// zob must not be null; its type and id select the target, and content and replyId are
		// sent unchanged.
		protocol.sendMessage(zob.getSpaceType(), zob.getZmObjectId(), content, replyId);
	}

	public void praise(ZmObject zob, ApiConfig callback) {
		SpacePraiseProtocol protocol = new SpacePraiseProtocol(context, callback);
		protocol.praise(zob);
	}
	
	/**
	 * 请求该空间的平台信息，并装入缓存中
	 * @param zob
	 * @param callback
	 */
	public void requestContactPaths(ZmObject zob, ApiConfig callback) {
		// Stored under zob.computeId(), and the protocol's reset flag is always true here.
		PagedList<ContactPath> zmObjectBubbles = contactPathCache.containsKey(zob.computeId()) ? 
				contactPathCache.get(zob.computeId()) : new PagedList<ContactPath>();
		if (!contactPathCache.containsKey(zob.computeId())) {
			contactPathCache.put(zob.computeId(), zmObjectBubbles);
		}
		SpacePlatformProtocol protocol = new SpacePlatformProtocol(context, true, zmObjectBubbles, callback);
		protocol.requestPlatform(zob);
	}
	
	/**
	 * 上传焦点图信息
	 * @param zobId
	 * @param zobType
	 * @param imagePath
	 * @param callback
	 */
	public void uploadFocusImage(long zobId, int zobType, String imagePath, ApiConfig callback) {
		AddSpaceImageFocusProtocol protocol = new AddSpaceImageFocusProtocol(context, callback);
		protocol.uploadFocusImage(zobId, zobType, imagePath);
	}
	
	/**
	 * 上传homePoster信息
	 * @param zobId
	 * @param zobType
	 * @param imagePath
	 * @param callback
	 */
	public void uploadPoster(long zobId, int zobType, String imagePath, String position, ApiConfig callback) {
		// Focus image and poster uploads both use AddSpaceImageFocusProtocol; the poster call also
		// sends a position.
		AddSpaceImageFocusProtocol protocol = new AddSpaceImageFocusProtocol(context, callback);
		protocol.uploadPoster(zobId, zobType, imagePath, position);
	}
	
	/**
	 * 删除海报信息
	 * @param position
	 * @param zobId
	 * @param callback
	 */
	public void deletePoster(int position, long zobId, ApiConfig callback) {
		DeleteSpacePosterProtocol protocol = new DeleteSpacePosterProtocol(context, callback);
		protocol.deletePoster(position, zobId);
	}
	public void addDefinedRecommended(String title, long spaceid, long kind,
			String image, ApiConfig callback) {
		AddDefinedRecommendedSpacesProtocol protocol = new AddDefinedRecommendedSpacesProtocol(context, callback);
		// Title, id, kind and image are forwarded as given; no cache is updated.
		protocol.addDefinedRecommended(title, spaceid, kind, image);
	}
	
	/**
	 * 设置隐私权限
	 * @param zmObject
	 * @param privacy
	 * @param callback
	 */
	public void setPrivacy(ZmObject zmObject, int privacy, ApiConfig callback) {
		// The setting goes to the server through the protocol; cached lists for this object are
		// not updated here, and the same holds for setReply and setAccessPassword.
		SpacePrivacySetProtocol protocol = new SpacePrivacySetProtocol(context, callback);
		protocol.setPrivacy(zmObject, privacy);
	}
	
	/**
	 * 设置回复权限
	 * @param zmObject
	 * @param replyAcl
	 * @param callback
	 */
	public void setReply(ZmObject zmObject, int replyAcl, ApiConfig callback) {
		SpaceReplySetProtocol protocol = new SpaceReplySetProtocol(context, callback);
		protocol.setReply(zmObject, replyAcl);
	}
	
	/**
	 * 设置访问密码
	 * @param zmObject
	 * @param accessPassword
	 * @param callback
	 */
	public void setAccessPassword(ZmObject zmObject, String accessPassword, ApiConfig callback) {
		SpaceVisitPasswordProtocol protocol = new SpaceVisitPasswordProtocol(context, callback);
		protocol.setAccessPassword(zmObject, accessPassword);
	}
	
	/**
	 * 上传Logo信息
	 * @param zobId
	 * @param zobType
	 * @param imagePath
	 * @param callback
	 */
	public void uploadLogo(long zobId, int zobType, String imagePath, ApiConfig callback) {
		// No cached list is updated after the upload.
		SpaceLogoUploadProtocol protocol = new SpaceLogoUploadProtocol(context, callback);
		protocol.uploadLogo(zobId, zobType, imagePath);
	}
	
	public void removeImage(long imageId, long spaceId) {
		// Changes only the local cache: the image id leaves the id map and removeLocal is called
		// with the same id. Nothing happens when the space or image is not cached; deleteMedia is
		// the server-side call.
		if (imageCache.containsKey(spaceId)) {
			PagedList<SpaceContentImage> list = imageCache.get(spaceId);
			if (list.getItemsById().containsKey(imageId)) {
				list.getItemsById().remove(imageId);
				list.removeLocal(imageId);
			}
		}
	}
	
	/**
	 * 删除媒体
	 */
	public void deleteMedia(String tokenId, long zmObjecId, long imageId, ContentImageType type, ApiConfig callback) {
		DeleteSpaceVideoImageProtocol protocol = new DeleteSpaceVideoImageProtocol(context, callback);
		protocol.deleteMedia(tokenId, zmObjecId, imageId, type);
	}
	
	/**
	 * 上传媒体
	 */
	public void uploadImage(String tokenId, String name, long spaceId, String localPath, ApiConfig callback) {
		AddSpaceImageProtocol protocol = new AddSpaceImageProtocol(context, callback);
		// The protocol takes the arguments in another order: localPath first and name last.
		protocol.uploadImage(localPath, tokenId, spaceId, name);
	}
	
	/**
	 * 获取媒体列表
	 * @param zmObject
	 * @return
	 */
	public PagedList<SpaceContentImage> getImages(ZmObject zmObject) {
		return imageCache.containsKey(zmObject.computeId()) ? imageCache.get(zmObject.computeId()) : 
			new PagedList<SpaceContentImage>();
	}
	
	/**
	 * 请求获取图片
	 * @param zmObject
	 * @param reset
	 * @param callback
	 */
	public void requestImages(ZmObject zmObject, boolean reset, ApiConfig callback) {
		// Keyed by zmObject.computeId(), matching getImages.
		PagedList<SpaceContentImage> zmObjectImages = imageCache.containsKey(zmObject.computeId()) ?
				imageCache.get(zmObject.computeId()) : new PagedList<SpaceContentImage>();
		if (!imageCache.containsKey(zmObject.computeId())) {
			imageCache.put(zmObject.computeId(), zmObjectImages);
		}
		SpaceVideoImageListProtocol protocol = new SpaceVideoImageListProtocol(context, reset, zmObjectImages, callback);
		protocol.requestVideoImages(zmObject.getZmObjectId(), zmObject.getSpaceType());
	}
	
	/**
	 * 请求访问空间
	 * @param zobId
	 * @param spaceType
	 * @param callback
	 */
	public void requestSpace(String zobId, String spaceType, ApiConfig callback) {
		// Both ids are passed on as strings, as given.
		PreActivateSpaceProtocol protocol = new PreActivateSpaceProtocol(context, callback);
		protocol.requestSpace(zobId, spaceType);
	}
	
	/**
	 * 绑定空间
	 * @param zmObject
	 * @param visitKey
	 * @param callback
	 */
	public void bindSpace(ZmObject zmObject, String visitKey, ApiConfig callback) {
		// bindSpace and saveSpace share ActivateSpaceProtocol and differ only in the method called
		// on it.
		ActivateSpaceProtocol protocol = new ActivateSpaceProtocol(context, callback);
		protocol.bindSpace(zmObject, visitKey);
	}
	
	/**
	 * 保存空间
	 * @param zmObject
	 * @param callback
	 */
	public void saveSpace(ZmObject zmObject, ApiConfig callback) {
		ActivateSpaceProtocol protocol = new ActivateSpaceProtocol(context, callback);
		protocol.saveSpace(zmObject);
	}
	
	public void setSessionInfo(BundlingSpaceList spaceList) {
		sessionInfo = spaceList;
	}
	
	/**
	 * 请求空间介绍
	 */
	public void requestIntroduction(ApiConfig callback) {
		SpaceIntroductionProtocol protocol = new SpaceIntroductionProtocol(context, callback);
		protocol.requestIntroduction();
	}
	
	/**
	 * 上传婚礼头像
	 * @param zmObjectId
	 * @param spaceType
	 * @param resource
	 * @param callback
	 */
	public void uploadAvatar(long zmObjectId, int spaceType,
			String resource, ApiConfig callback) {
		// No cached list is updated after the avatar upload.
		WeddingAvatarUploadProtocol protocol = new WeddingAvatarUploadProtocol(context, callback);
		protocol.uploadAvatar(zmObjectId, spaceType, resource);
	}
	
	/**
	 * 清空所有缓存
	 */
	public void clearCaches() {
		// Each field is null-checked; resetCaches nulls bsHolder. Clearing drops map entries
		// only; a protocol still running keeps filling its list, but the getters no longer reach
		// it.
		if (commentCache != null) {
			commentCache.clear();
		}
		if (commentListCache != null) {
			commentListCache.clear();
		}
		if (imageCache != null) {
			imageCache.clear();
		}
		if (zmObjectCache != null) {
			zmObjectCache.clear();
		}
		if (zmObjectSecondCache != null) {
			zmObjectSecondCache.clear();
		}
		if (visitedEntryCache != null) {
			visitedEntryCache.clear();
		}
		if (zmObjectRecordCache != null) {
			zmObjectRecordCache.clear();
		}
		if (visitorMessageCache != null) {
			visitorMessageCache.clear();
		}
		if (contactPathCache != null) {
			contactPathCache.clear();
		}
		if (bsHolder != null) {
			bsHolder.clear();
		}
		if (bsListCache != null) {
			bsListCache.clear();
		}
		if (bsCache != null) {
			bsCache.clear();
		}
	}
	
	public void resetCaches() {
		// Clearing must come first, because clearCaches skips fields that are already null.
		// Afterwards the maps are assigned again as empty maps, so the get and request methods
		// keep working on the shared instance.
		clearCaches();
		// Each map is replaced with a new empty instance; lists already handed to running
		// protocols are no longer reachable from here.
		commentCache = new TreeMap<Long, PagedList<CommentItem>>();
		commentListCache = new TreeMap<Long, PagedList<CommentItem>>();
		imageCache = new TreeMap<Long, PagedList<SpaceContentImage>>();
		zmObjectCache = new TreeMap<Long, PagedList<ZmObject>>();
		zmObjectSecondCache = new TreeMap<Long, PagedList<ZmObject>>();
		zmObjectRecordCache = new TreeMap<Long, PagedList<ZmObject>>();
		visitorMessageCache = new TreeMap<Long, PagedList<VisitorMessage>>();
		visitedEntryCache = new TreeMap<Long, PagedList<ZmObjectVisitedEntry>>();
		contactPathCache = new TreeMap<Long, PagedList<ContactPath>>();
		// bsHolder stays null after a reset; the null check in clearCaches covers this.
		bsHolder = null;
		bsCache = new TreeMap<Long, PagedList<BundlingSpace>>();
		bsListCache = new TreeMap<Long, PagedList<BundlingSpace>>();
		sessionInfo = null;
	}
	
	
}
