/*
 * Caches user profiles and several paged lists keyed by user or type, and starts the network
 * requests that fill or change them. Most request methods find or create the target list in a map,
 * then hand it to a protocol object with the caller's callback. The matching getter therefore
 * returns the same list the request fills. Getters return a fresh empty list, not stored anywhere,
 * when no request has created one yet. Local add and remove methods change cached lists without a
 * request, and the current user is read from AccountManager on every call.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.AddAlbumPhotoProtocol;
import com.elnenia.base.protocol.AddRelationProtocol;
import com.elnenia.base.protocol.BundlingSpaceProtocol;
import com.elnenia.base.protocol.DeleteAlbumImageProtocol;
import com.elnenia.base.protocol.DeleteLatticeProductProtocol;
import com.elnenia.base.protocol.DeleteMyCouponProtocol;
import com.elnenia.base.protocol.DeleteRelationProtocol;
import com.elnenia.base.protocol.DeleteUserRecordProtocol;
import com.elnenia.base.protocol.GetAlbumImageListProtocol;
import com.elnenia.base.protocol.GetGroupProtocol;
import com.elnenia.base.protocol.GetMyCouponListProtocol;
import com.elnenia.base.protocol.GetNamedGroupProtocol;
import com.elnenia.base.protocol.GetUserHavingsProtocol;
import com.elnenia.base.protocol.GetUserInfoProtocol;
import com.elnenia.base.protocol.GetUserRelationsProtocol;
import com.elnenia.base.protocol.SearchCardProtocol;
import com.elnenia.base.protocol.UpdateUserAvatarProtocol;
import com.elnenia.base.protocol.UpdateRelationProtocol;
import com.elnenia.base.protocol.UpdateUserInfoProtocol;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.Product;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.db.controller.UserDao;

import java.util.Iterator;
import java.util.TreeMap;

public final class ProfileCache extends BaseStore
{
    private static ProfileCache instance;
    private UserDao profileTable;
    private PagedList<UserInfo> profileList;

    /**
     * One shared list for search results; every requestSearch writes into it whatever the keyword.
     */
    PagedList<Coupon> listFeed;
    /**
     * One shared list that requestNamedGroup fills for every name and type.
     */
    private PagedList<UserRecordEntry> itemList;

    /**
     * Coupon lists keyed by the account id that was current when the request was made.
     */
    private TreeMap<Long, PagedList<Coupon>> feedByUser;
    /**
     * Keyed by group type only, so requests for different users or parents with the same type
     * share one list.
     */
    private TreeMap<Integer, PagedList<UserRecordEntry>> groupsByType;
    /**
     * Album photo lists keyed by owner id.
     */
    private TreeMap<Long, PagedList<AlbumPhoto>> itemsByUser;
    /**
     * Product lists keyed by user id; addRelation uses the product's own user id as the key.
     */
    private TreeMap<Long, PagedList<Product>> relationsByUser;

    static 
    {
        instance = null;
    }

    private ProfileCache(Context context)
    {
        profileList = new PagedList<UserInfo>();
        itemList = new PagedList<UserRecordEntry>();
        listFeed = new PagedList<Coupon>();
        profileTable = new UserDao(appContext);

        feedByUser = new TreeMap<Long, PagedList<Coupon>>();
        itemsByUser = new TreeMap<Long, PagedList<AlbumPhoto>>();
        relationsByUser = new TreeMap<Long, PagedList<Product>>();
        groupsByType = new TreeMap<Integer, PagedList<UserRecordEntry>>();
    }

    public static ProfileCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ProfileCache(context);
            // This replaces the empty list from the constructor with one built from every row the
            // user table returns.
            instance.profileList = new PagedList<UserInfo>(instance.profileTable.queryAllMap());
        }
        return instance;
    }

    /**
     * Only the in-memory list is updated here, not the user table. For the logged-in user the
     * account record is updated as well.
     */
    public final void saveProfile(UserInfo userInfo)
    {
        profileList.upsert(userInfo);
        if(isCurrentUser(userInfo.getUserId()))
            AccountManager.getInstance(appContext).saveAccount(userInfo);
    }

    public final UserInfo getProfile(long userId)
    {
        return profileList.getById(userId);
    }

    public final void requestProfile(long userId, ApiConfig callback)
    {
        new GetUserInfoProtocol(appContext, callback).loadUserInfo(userId);
    }

    /**
     * Returns null until a profile with the current account id is in the list.
     */
    public final UserInfo getCurrentProfile()
    {
        long userId = AccountManager.getInstance(appContext).getUserId();
        return profileList.getItemsById().get(Long.valueOf(userId));
    }

    public final boolean isCurrentUser(long userId)
    {
        long ownId = AccountManager.getInstance(appContext).getUserId();
        return userId == ownId;
    }

    public final void requestCurrentProfile(ApiConfig callback)
    {
        new GetUserInfoProtocol(appContext,callback).loadOwnInfo();
    }

    /**
     * When the current profile is not cached nothing changes. Otherwise both the cached profile
     * and the account get the new image url.
     */
    public final void setCurrentName(String imageName)
    {
        UserInfo userInfo = getCurrentProfile();
        if (userInfo != null)
        {
            userInfo.setImageUrl(imageName);
            AccountManager.getInstance(appContext).setImageUrl(imageName);
        }
    }

    public final void uploadAvatar(String avatarUrl, ApiConfig callback)
    {
        new UpdateUserAvatarProtocol(appContext, callback).uploadAvatar(avatarUrl);
    }

    public final void bindActivationCode(long type, String salt, ApiConfig callback)
    {
        new BundlingSpaceProtocol(appContext, callback).bindActivationCode(type, salt);
    }

    /**
     * A null profile builds no protocol, so no request is sent.
     */
    public final void updateProfile(UserInfo userInfo, ApiConfig callback)
    {
        if (userInfo != null)
            new UpdateUserInfoProtocol(appContext, callback).updateUserInfo(userInfo);
    }

    /**
     * Always reads the current account's list. If none exists, the new empty list returned is not
     * stored, so changes to it are lost.
     */
    public final PagedList<Coupon> getFavorites()
    {
        long userId = AccountManager.getInstance(appContext).getUserId();
        if (feedByUser.containsKey(Long.valueOf(userId)))
            return feedByUser.get(Long.valueOf(userId));
        else
            return new PagedList<Coupon>();
    }

    public final void requestFavorites(boolean read, ApiConfig callback)
    {
        long userId = AccountManager.getInstance(appContext).getUserId();
        PagedList<Coupon> cards = null;
        // The list is stored before the request starts, so getFavorites returns this same list
        // while it is being filled.
        if (!feedByUser.containsKey(Long.valueOf(userId)))
        {
            cards = new PagedList<Coupon>();
            feedByUser.put(Long.valueOf(userId), cards);
        } else
        {
            cards = feedByUser.get(Long.valueOf(userId));
        }
        new GetMyCouponListProtocol(appContext, read, cards, callback).loadMyCoupons();
    }

    /**
     * Only the current account's list is touched; if it has no list, this does nothing.
     */
    public final void removeFavorite(long cardId)
    {
        long userId = AccountManager.getInstance(appContext).getUserId();
        if (feedByUser.containsKey(Long.valueOf(userId)))
        {
            (feedByUser.get(Long.valueOf(userId))).removeLocal(cardId);
        }
    }

    public final void requestRemoveFavorite(long cardId, ApiConfig callback)
    {
        new DeleteMyCouponProtocol(appContext, callback).deleteCard(cardId);
    }

    public final PagedList<UserRecordEntry> getGroup(int groupType)
    {
        if (groupsByType.containsKey(Integer.valueOf(groupType)))
        {
            return groupsByType.get(Integer.valueOf(groupType));
        } else
        {
            return new PagedList<UserRecordEntry>();
        }
    }

    public final void removeGroup(int groupType)
    {
        groupsByType.remove(Integer.valueOf(groupType));
    }

    public final void removeGroupItem(int groupType, long itemId)
    {
        if (groupsByType.containsKey(Integer.valueOf(groupType)))
        {
            PagedList<UserRecordEntry> list = groupsByType.get(Integer.valueOf(groupType));
            list.removeLocal(itemId);
        }
    }

    public final void requestGroupRemove(int type, long recordId, ApiConfig callback)
    {
        new DeleteUserRecordProtocol(appContext, callback).deleteRecord(type, recordId);
    }

    /**
     * The list is chosen by groupType alone. beginId, parentId and userId only shape the request.
     */
    public final void requestGroup(int groupType, long beginId, long parentId, long userId, boolean read, ApiConfig callback)
    {
        PagedList<UserRecordEntry> entries = null;
        if (!this.groupsByType.containsKey(Integer.valueOf(groupType)))
        {
            entries = new PagedList<UserRecordEntry>();
            this.groupsByType.put(Integer.valueOf(groupType), entries);
        } else
        {
            entries = this.groupsByType.get(Integer.valueOf(groupType));
        }
        new GetGroupProtocol(appContext, read, entries, callback).loadGroup(groupType, beginId, parentId, userId);
    }

    public final void requestNamedGroup(String originalName, int groupType, long parentId, boolean read, ApiConfig callback)
    {
        new GetNamedGroupProtocol(appContext, read, itemList, callback).loadNamedGroup(groupType, originalName, 0L);
    }

    public final void requestSearch(String keyword, boolean read, ApiConfig callback)
    {
        new SearchCardProtocol(appContext, read, listFeed, callback).searchCards(keyword);
    }

    public final void requestRelations(long userId, boolean read, ApiConfig callback)
    {
        PagedList<Product> relations = null;
        long ownId = AccountManager.getInstance(appContext).getUserId();
        if (!relationsByUser.containsKey(Long.valueOf(userId)))
        {
            relations = new PagedList<Product>();
            relationsByUser.put(Long.valueOf(userId), relations);
        } else
        {
            relations = relationsByUser.get(Long.valueOf(userId));
        }
        GetUserRelationsProtocol protocol = new GetUserRelationsProtocol(appContext, read, relations, callback);
        // The own-user path is chosen by comparing with the account id. Both paths fill the list
        // stored under userId.
        if ( ownId == userId)
        {
            protocol.loadOwnRelations();
        } else
        {
            protocol.loadRelations(userId);
        }
    }

    public final PagedList<Product> getRelations(long userId)
    {
        PagedList<Product> relations;
        if (relationsByUser.containsKey(Long.valueOf(userId)))
            relations = relationsByUser.get(Long.valueOf(userId));
        else
            relations = new PagedList<Product>();
        return relations;
    }

    public final void addRelation(Product product)
    {
        // A null product is ignored; otherwise the product is upserted into its owner's list,
        // which is created if needed.
        if (product != null)
        {
            PagedList<Product> relations = null;
            long userId = product.getUserId();
            if (!relationsByUser.containsKey(Long.valueOf(userId)))
            {
                relations = new PagedList<Product>();
                relationsByUser.put(Long.valueOf(userId), relations);
            } else
            {
                relations = relationsByUser.get(Long.valueOf(userId));
            }
            relations.upsert(product);
        }
    }

    public final void requestAddRelation( Product product, ApiConfig callback)
    {
        new AddRelationProtocol(appContext, callback).addRelation(product);
    }

    /**
     * 修改宝贝 (state 93). The edited product is the cached object itself, so the cache needs no
     * change.
     */
    public final void requestUpdateRelation(Product product, ApiConfig callback)
    {
        new UpdateRelationProtocol(appContext, callback).updateRelation(product);
    }

    public final void requestRemoveRelation(Product product, ApiConfig callback)
    {
        new DeleteRelationProtocol(appContext, callback).deleteRelation(product);
    }

    /**
     * Removes the product from the first user list whose id map contains it, then stops.
     */
    public final void removeRelationLocal(long productId)
    {
        for (Iterator<Long> iterator = relationsByUser.keySet().iterator(); iterator.hasNext();)
        {
            long key = iterator.next().longValue();
            PagedList<Product> list = relationsByUser.get(Long.valueOf(key));
            // Keys are visited in ascending user id. Only the id map decides a match, and the
            // entry is removed from that map as well as through removeLocal.
            if (list.getItemsById().containsKey(Long.valueOf(productId)))
            {
                list.getItemsById().remove(Long.valueOf(productId));
                list.removeLocal(productId);
                break;
            }
        }
    }

    public final void deleteProduct(long productId, ApiConfig callback)
    {
        new DeleteLatticeProductProtocol(appContext, callback).deleteProduct(productId);
    }

    public final PagedList<AlbumPhoto> getItems(long userId)
    {
        PagedList<AlbumPhoto> photos = null;
        if (itemsByUser.containsKey(Long.valueOf(userId)))
        {
            photos = itemsByUser.get(Long.valueOf(userId));
        } else
        {
            photos = new PagedList<AlbumPhoto>();
        }
        return photos ;
    }

    public final void requestItems(long ownerId, boolean read, ApiConfig callback)
    {
        PagedList<AlbumPhoto> photos = null;
        if (!itemsByUser.containsKey(Long.valueOf(ownerId)))
        {
            photos = new PagedList<AlbumPhoto>();
            itemsByUser.put(Long.valueOf(ownerId), photos);
        } else
        {
            photos = itemsByUser.get(Long.valueOf(ownerId));
        }
        new GetAlbumImageListProtocol(appContext, read, photos, callback).loadAlbumImages(ownerId);
    }

    /**
     * Here a new list enters the map only after the upsert. The put runs in both branches, so an
     * existing entry is replaced by itself.
     */
    public final void addItem(long ownerId, AlbumPhoto photo)
    {
        PagedList<AlbumPhoto> photos = null;
        if (!itemsByUser.containsKey(Long.valueOf(ownerId)))
        {
            photos = new PagedList<AlbumPhoto>();
        } else
        {
            photos = itemsByUser.get(Long.valueOf(ownerId));
        }
        photos.upsert(photo);
        itemsByUser.put(Long.valueOf(ownerId), photos);
    }

    public final void requestAddItem(AlbumPhoto photo, ApiConfig callback)
    {
        // The request always targets the current account, whatever owner id a local addItem call
        // uses.
        long userId = AccountManager.getInstance(appContext).getUserId();
        new AddAlbumPhotoProtocol(appContext, callback).addPhoto(userId, photo);
    }

    public final void removeItem(long photoId)
    {
        for (Iterator<Long> iterator = itemsByUser.keySet().iterator(); iterator.hasNext();)
        {
            // Same scan as removeRelationLocal: owners are visited in ascending id, and the first
            // list whose id map holds the photo loses it before the loop stops.
            long key = iterator.next();
            PagedList<AlbumPhoto> photos = itemsByUser.get(Long.valueOf(key));
            if (photos.getItemsById().containsKey(Long.valueOf(photoId)))
            {
                photos.getItemsById().remove(Long.valueOf(photoId));
                photos.removeLocal(photoId);
                break;
            }
        }
    }

    public final void requestDeleteItem(long photoId, ApiConfig callback)
    {
        new DeleteAlbumImageProtocol(appContext, callback).deleteAlbumImage(photoId);
    }

    public final void requestHavings(long userId, ApiConfig callback)
    {
        new GetUserHavingsProtocol(appContext, callback).loadHavings(userId);
    }

    /**
     * The null checks let this run again after destroy has nulled most fields.
     */
    public final void clearCaches()
    {
        if (itemsByUser != null)
            itemsByUser.clear();
        if (relationsByUser != null)
            relationsByUser.clear();
        if (feedByUser != null)
            feedByUser.clear();
        if (profileList != null)
            profileList.clear();
        if (groupsByType != null)
            groupsByType.clear();
        if (itemList != null)
            itemList.clear();
        if (listFeed != null)
            listFeed.clear();
    }

    /**
     * The maps are nulled and the instance is dropped, so the next getInstance builds a new one.
     */
    public final void destroy()
    {
        // After this, feedByUser is empty but still set, and profileTable is kept. No garbage
        // collection is requested here.
        clearCaches();
        itemsByUser = null;
        relationsByUser = null;
        profileList = null;
        groupsByType = null;
        itemList = null;
        listFeed = null;
        instance = null;
    }
}
