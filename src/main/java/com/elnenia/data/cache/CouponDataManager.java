/*
 * Caches the coupons, products and events of business spaces in three maps keyed by each group's
 * computeId. Each map holds one PagedList per group, created on first access. The only removal
 * here is deleteSpace dropping a group's coupon list. Each fetch method passes the refresh flag
 * and the same list object its getter returns to a list protocol that requests by the group's
 * zmObjectId. The other methods send single requests; after a deletion, removeCoupon clears the
 * card from the favourites and from every cached coupon list.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.BusinessActivityListProtocol;
import com.elnenia.base.protocol.BusinessCouponListProtocol;
import com.elnenia.base.protocol.BusinessProductListProtocol;
import com.elnenia.base.protocol.CountResponse;
import com.elnenia.base.protocol.DeleteMyCouponProtocol;
import com.elnenia.base.protocol.RetrieveCouponProtocol;
import com.elnenia.base.protocol.CouponStatusProtocol;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.data.model.Article;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmGroupObject;

import java.util.TreeMap;

/**
 * 商家空间的优惠券, 产品和活动缓存 (keyed by the space's computeId), and the coupon requests.
 */
public final class CouponDataManager extends BaseStore {

	private static CouponDataManager instance = null;

	/**
	 * Keys come from computeId while requests use getZmObjectId. Look lists up only through the
	 * getters so both stay consistent.
	 */
	private TreeMap<Long, PagedList<Coupon>> couponMap = new TreeMap<Long, PagedList<Coupon>>();
	private TreeMap<Long, PagedList<Article>> articleMap = new TreeMap<Long, PagedList<Article>>();
	private TreeMap<Long, PagedList<BusinessEvent>> activityMap = new TreeMap<Long, PagedList<BusinessEvent>>();

	private CouponDataManager(Context context) {
		super();
	}

	public static CouponDataManager getInstance(Context context) {
		if (instance == null)
			instance = new CouponDataManager(context);
		return instance;
	}

	/** The cached list of the key, created and kept on first use. */
	private static <T extends com.elnenia.data.model.ZmEntity> PagedList<T> listOf(TreeMap<Long, PagedList<T>> map, long key) {
		// On a miss the new list is put into the map. Repeated calls with the same key then return
		// the same instance, so callers and protocols share one list.
		PagedList<T> list = map.get(key);
		if (list == null) {
			list = new PagedList<T>();
			map.put(key, list);
		}
		return list;
	}

	public final PagedList<Coupon> getCoupons(ZmGroupObject group) {
		return listOf(couponMap, group.computeId());
	}

	public final void fetchCoupons(ZmGroupObject group, boolean refresh, ApiConfig callback) {
		new BusinessCouponListProtocol(context, refresh, getCoupons(group), callback)
				.loadCoupons(group.getZmObjectId());
	}

	public final PagedList<Article> getArticles(ZmGroupObject group) {
		return listOf(articleMap, group.computeId());
	}

	public final void fetchArticles(ZmGroupObject group, boolean refresh, ApiConfig callback) {
		new BusinessProductListProtocol(context, refresh, getArticles(group), callback)
				.loadProducts(group.getZmObjectId());
	}

	public final PagedList<BusinessEvent> getActivities(ZmGroupObject group) {
		return listOf(activityMap, group.computeId());
	}

	public final void fetchActivities(ZmGroupObject group, boolean refresh, ApiConfig callback) {
		new BusinessActivityListProtocol(context, refresh, getActivities(group), callback)
				.loadActivities(group.getZmObjectId());
	}

	/**
	 * 查询商家的优惠券设置状态 (state 30).
	 */
	public final void loadGroupDetails(ZmGroupObject group, ApiConfig callback) {
		new CouponStatusProtocol(context, callback).request(group.getZmObjectId());
	}

	/**
	 * The coupon setting of the business is no longer valid: its cached coupons are dropped and
	 * loaded again.
	 */
	public final void deleteSpace(ZmGroupObject group, boolean refresh, ApiConfig callback) {
		// Removing the key first makes fetchCoupons go through getCoupons, which creates a new
		// empty list. Anyone still holding the old list keeps its stale items.
		couponMap.remove(group.computeId());
		fetchCoupons(group, refresh, callback);
	}

	/**
	 * 删除收藏的优惠券 (state 7); on success the protocol calls removeCoupon.
	 */
	public final void deleteCoupon(long cardId, ApiConfig callback) {
		new DeleteMyCouponProtocol(context, callback).deleteCard(cardId);
	}

	/**
	 * Drops a deleted coupon from every cached list, the user's favourites included.
	 */
	public final void removeCoupon(long cardId) {
		// Favourites are cleaned before the loop, through the ProfileCache singleton.
		ProfileCache.getInstance(context).removeFavorite(cardId);
		for (PagedList<Coupon> list : couponMap.values()) {
			// Both the id index and the item list are cleared in every group's list, because only
			// the card id is known here.
			list.getItemsById().remove(cardId);
			list.removeLocal(cardId);
		}
	}

	/**
	 * 领取优惠券
	 */
	public final void retrieveCoupon(long couponId, ApiConfig callback) {
		new RetrieveCouponProtocol(context, callback).retrieve(couponId);
	}

	/**
	 * 参加活动 (state 31); the reply gives the places left.
	 */
	public final void buy(long activityId, ApiConfig callback) {
		new CountResponse(context, callback).buy(activityId);
	}
}
