/*
 * Builds a detail page for one group object. The page has a header with title, fan count, address,
 * logo and three praise counters, plus cards for info, website, notices, articles, events and
 * related spaces. onCreate takes the object from DiaryManager by the "activity_extra" id and the
 * "activity_extra2" type, or requests it and waits for the state-9 reply; either way bindBusiness
 * fills the header and starts the section loads. Every load reports back to the single onResponse,
 * which dispatches on the response state and fills the matching card. Listener fields are built
 * when the activity is constructed, before onCreate wires them to views.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.protocol.BusinessActivityListProtocol;
import com.elnenia.base.protocol.BusinessCouponListProtocol;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.RelatedSpaceListProtocol;
import com.elnenia.base.protocol.GetPraiseCountProtocol;
import com.elnenia.base.protocol.OfficialNoticeListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.CouponStatusProtocol;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Article;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.DiaryListAdapter;
import com.elnenia.ui.common.view.CardView;
import com.elnenia.ui.common.view.ListCardView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;
import com.elnenia.ui.space.controller.NormalCardView;
import com.elnenia.ui.space.controller.OnCardClickListener;
import com.elnenia.ui.space.controller.OnPraiseClickListener;
import com.elnenia.ui.space.controller.PraiseView;

import java.util.ArrayList;

public class BusinessActivity extends BaseActivity {
	
	/**
	 * Id and type from the intent, each -1 when missing. Together they identify the object for
	 * findDiary and fetchDiary.
	 */
	private long objectId;
	private int objectType;
	ZmGroupObject business;
	private com.elnenia.data.model.AccountInfo geo;
	View rootView;
	private ZhimaTopbar topbar;
	private com.elnenia.ui.image.ImageLoader imageLoader;
	private com.elnenia.base.location.LocationService locationService;
    /**
     * Collects related spaces across state-25 replies. Each reply appends to it, so it grows
     * instead of being replaced, and onDestroy clears it.
     */
    private ArrayList<ZmObject> zmObjectList;
    private CardView businessCard;
	private ListCardView noticeListCard;
	com.elnenia.data.cache.DiaryManager spaceDataManager;
	private com.elnenia.data.model.PagedList<Notice> noticePage;
	private com.elnenia.ui.adapter.DiaryListAdapter diaryAdapter;
	com.elnenia.data.cache.CouponDataManager couponDataManager;
	private com.elnenia.data.model.PagedList<com.elnenia.data.model.Article> articlePage;
	private com.elnenia.ui.adapter.TextImageListAdapter textImageAdapter;
	private com.elnenia.data.model.PagedList<com.elnenia.data.model.BusinessEvent> activityPage;
	private CardView activityCard;
	private NormalCardView infoCard;
	private NormalCardView websiteCard;
	TextView titleView;
	PraiseView praiseView;
	private TextView countView;
	private TextView subtitleView;
	private ImageView logoView;
	private CardView productCard;
	SpaceListAdapter spaceAdapter;
	private com.elnenia.data.model.PagedList<ZmObject> zmObjectPage;
	/**
	 * Latest praise counts from a state-14 reply. It stays null until a reply with a non-null
	 * result arrives.
	 */
	KindCounts praiseInfo = null;
	/**
	 * Makes loadGroupDetails run only on the first bindBusiness call of this activity instance,
	 * even if bindBusiness runs again.
	 */
	private boolean firstLoad = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.business_activity, null);
		setContentView(rootView);
		
		TitleBarHelper.setup(this, "商业空间", 8, null);
		
		titleView = (TextView)rootView.findViewById(R.id.spacename);
		countView = (TextView)rootView.findViewById(R.id.space_desc);
		subtitleView = (TextView)rootView.findViewById(R.id.view_count);
		logoView = (ImageView)rootView.findViewById(R.id.logo_img);
		praiseView = (PraiseView)rootView.findViewById(R.id.praise);
		praiseView.setPraiseListener(praiseListener);
		infoCard = (NormalCardView)rootView.findViewById(R.id.business_info);
		websiteCard = (NormalCardView)rootView.findViewById(R.id.business_site);
		noticeListCard = (ListCardView)rootView.findViewById(R.id.business_notice);
		businessCard = (CardView)rootView.findViewById(R.id.mybusiness);
		activityCard = (CardView)rootView.findViewById(R.id.sales_promotion);
		productCard = (CardView)rootView.findViewById(R.id.loan_rate);
		
		// Registers praise items 1, 2 and 3. bindBusiness later appends counts to these same
		// indexes, so this call has to come first.
		praiseView.addItems(1, 2, 3);
		
		topbar = getTopbar();
		View back = topbar.findViewById(R.id.back);
		// The default back button is hidden, and the inflated right-side layout supplies the
		// collect and share buttons.
		back.setVisibility(View.GONE);
		RelativeLayout rightView = (RelativeLayout)View.inflate(this,R.layout.topbar_base_right, null);
		topbar.setRightView(rightView);
		View bView = topbar.findViewById(R.id.button2);
		bView.setOnClickListener(collectClickListener);
		View cView = topbar.findViewById(R.id.therad_button);
		cView.setOnClickListener(shareClickListener);
		topbar.findViewById(R.id.button2).setVisibility(View.VISIBLE);
		topbar.findViewById(R.id.therad_button).setVisibility(View.VISIBLE);
		
		spaceDataManager = DiaryManager.getInstance(this);
		couponDataManager = CouponDataManager.getInstance(this);
		imageLoader = ImageLoader.getInstance();
		locationService = LocationService.getInstance();
		
		Intent intent = getIntent();
		objectId = intent.getLongExtra("activity_extra", -1);
		objectType = intent.getIntExtra("activity_extra2", -1);
		zmObjectList = new ArrayList<ZmObject>();
		
		// The cast relies on the object found for this id and type being a ZmGroupObject.
		business = (ZmGroupObject)spaceDataManager.findDiary(objectId, objectType);
		if (business != null) {
			// Progress is shown in both branches. It is dismissed at the start of each onResponse
			// or, when offline, inside bindBusiness.
			showProgressById("", R.string.please_wait);
			bindBusiness();
		} else {
			showProgressById("", R.string.please_wait);
			// The fetched object comes back as a state-9 reply and is bound in onResponse.
			com.elnenia.data.cache.DiaryManager.getInstance(this).fetchDiary(objectId, objectType, this);
		}
	}
	
	@Override
	public final void onRequestStart(ProtocolHandlerBase request) { }
	
	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		// Progress is dismissed on every reply, so the first reply of any state ends the dialog
		// even if other loads are still pending.
		dismissProgress();
		if(response.isRequestOk()) {
			// Each state value selects the reply type it is cast to. States with no branch here
			// are ignored.
			if(response.getState() == 27) {
				if(response.isResultOk()) {
					com.elnenia.base.protocol.BusinessProductListProtocol resp = (com.elnenia.base.protocol.BusinessProductListProtocol)response;
					articlePage = resp.getPagedList();
					showBusinessList(articlePage.getItems());
				}
			} else if(response.getState() == 14) {
				if (response.isResultOk()) {
					final GetPraiseCountProtocol resp = (GetPraiseCountProtocol)response;
					praiseInfo = resp.getPraise();
					if (praiseInfo != null) {
						praiseView.refreshCounts(praiseInfo);
					}
				}
			} else if(response.getState() == 28) {
				if(response.isResultOk()) {
					BusinessActivityListProtocol resp = (BusinessActivityListProtocol)response;
					activityPage = resp.getPagedList();
					showCouponList(activityPage.getItems());
				}
			} else if(response.getState() == 25) {
				if(response.isResultOk()) {
					RelatedSpaceListProtocol resp = (RelatedSpaceListProtocol)response;
					zmObjectPage = resp.getPagedList();
					// New items are appended to zmObjectList, which still holds the earlier pages,
					// and the whole list is then handed to the adapter.
					for(ZmObject item : zmObjectPage.getItems()) {
						zmObjectList.add(item);
					}
					// temp is the same list, not a copy, so the adapter and zmObjectList share one
					// instance.
					ArrayList<ZmObject> temp = zmObjectList;
					if(spaceAdapter == null) {
						spaceAdapter = new SpaceListAdapter(this, R.layout.wonderfulmoment_list_item3, temp);
						productCard.setAdapter(spaceAdapter);
						productCard.setCardListener(new BusinessItemSelectListener(this));
					}
					else {
						spaceAdapter.setItems(temp);
						spaceAdapter.notifyDataSetChanged();
					}
				}
			
			} else if(response.getState() == 16) {
				if(response.isResultOk()) {
					OfficialNoticeListProtocol resp = (OfficialNoticeListProtocol)response;
					noticePage = resp.getPagedList();
					ArrayList<Notice> items = noticePage.getItems();
					// The click listener is set on the notice card before the items are bound.
					noticeListCard.setOnClickListener(noticeClickListener);
					noticeListCard.bindItems(items);
				}
			} else if(response.getState() == 47) {
				if(response.isResultOk()) {
				    // State 47 is the only state that shows a toast on both a good and a bad
				    // result, and also on a failed request in the else branch.
				    ToastUtil.show(getApplicationContext(), R.string.toast_collected_sucess);
				} else {
				    ToastUtil.show(getApplicationContext(), response.getResultMessage(), 0);
				}
			} else if (response.getState() == 9) {
				if (response.isResultOk()) {
					SpaceFetchProtocol resp = ((SpaceFetchProtocol) response);
					business = (ZmGroupObject)resp.getZmObject();
					bindBusiness();
				}
			} else if(response.getState() == 30) {
				if(response.isResultOk()) {
					CouponStatusProtocol protocol = (CouponStatusProtocol)response;
					// Only an enabled status posts HANDLER_PRECHECK to the handler; a disabled
					// status does nothing.
					if(protocol.isEnabled())
						handler.sendEmptyMessage(HANDLER_PRECHECK);
				}
			}  else if(response.getState() == 33) {
				if (response.isResultOk()) {
					BusinessCouponListProtocol resp = (BusinessCouponListProtocol)response;
					PagedList<Coupon> couponPage = resp.getPagedList();
					ArrayList<Coupon> coupons = couponPage.getItems();
					// An empty coupon page opens nothing. A non-empty one opens CouponListActivity
					// with the object's computeId(), which that screen uses for its own
					// getDiaryById lookup.
					if(coupons.size() > 0) {
		        		Intent intent = new Intent(this, CouponListActivity.class);
		        		intent.putExtra("activity_extra", business.computeId());
		        		startActivity(intent);
					}
				}
			}
		}
		else {
			// Among failed requests only state 47 gives feedback, and the others fail silently.
			if(response.getState() == 47)
			    ToastUtil.show(this, R.string.toast_no_network, 0);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the related-space list, which the space adapter also references.
		if(zmObjectList!=null)
			zmObjectList.clear();
	}
	
	/**
	 * Fills the header and starts every section's load. When offline it only hides the progress and
	 * shows a toast, even if the group is cached.
	 */
	private void bindBusiness() {
		if (NetworkStatus.isConnected()) {
			titleView.setText(business.getTitle());
			countView.setText(getString(R.string.title_fans) + business.getCount());
			subtitleView.setText(getText(R.string.address) + ":" + business.getSubtitle());
			imageLoader.displayImage(business.getImageUrl(), logoView, getActivityId(), R.drawable.icon_studio_avatar, "s");
			infoCard.setTitle(business.getCardTitle());
			infoCard.setClickCallback(infoCardListener);
			String url = business.getLink();
			// A null or empty link makes the website card unclickable, and its title is left as it
			// was.
			if(TextUtils.isEmpty(url)) {
				websiteCard.setClickable(false);
			} else {
				websiteCard.setTitle(url);
				websiteCard.setClickable(true);
				websiteCard.setClickCallback(websiteCardListener);
			}
			// Indexes 1 to 3 match the items registered in onCreate.
			praiseView.appendToItem(1, business.getFirstCount());
			praiseView.appendToItem(2, business.getSecondCount());
			praiseView.appendToItem(3, business.getThirdCount());
			
			logoView.setOnClickListener(infoClickListener);

			if (firstLoad) {
				firstLoad = false;
				couponDataManager.loadGroupDetails(business, this);
			}
			geo = business.getGeo();
			// A fresh notice page is created on each bind and handed to requestNotices, and the
			// state-16 reply then replaces noticePage.
			noticePage = new com.elnenia.data.model.PagedList<Notice>();
			DataManager.getInstance(this).requestNotices(business.getCityId(), business.getType(), noticePage, this);
            // Articles and events are cache-first: a cached page is drawn at once, and an empty
            // page is requested and drawn from the state-27 or state-28 reply.
            articlePage = couponDataManager.getArticles(business);
            if(articlePage.isEmpty()) {
                couponDataManager.fetchArticles(business, true, this);
            }
            else {
                showBusinessList(articlePage.getItems());
            }
            activityPage = couponDataManager.getActivities(business);
            if(activityPage.isEmpty()) {
                couponDataManager.fetchActivities(business, true, this);
            }
            else {
                showCouponList(activityPage.getItems());
            }
			// Praise counts are requested on every bind and arrive as a state-14 reply.
			spaceDataManager.fetchPraiseCount(business, this);
			spaceDataManager.syncDiary(1, business, business.getCityId(), business.getGeo(), this);
		}
		else {
		    dismissProgress();
		    ToastUtil.show(getApplicationContext(), R.string.toast_no_network, 0);
		}
	}

	/**
	 * Creates the article adapter and card listener on the first call only; later calls swap the
	 * items and notify.
	 */
	private void showBusinessList(ArrayList<Article> items) {
		if(textImageAdapter == null) {
			textImageAdapter = new com.elnenia.ui.adapter.TextImageListAdapter(this, R.layout.wonderfulmoment_list_item3, items);
			businessCard.setAdapter(textImageAdapter);
			businessCard.setCardListener(new BusinessProductClickListener(this));
		}
		else {
			textImageAdapter.setItems(items);
			textImageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fills activityCard with event items through a DiaryListAdapter that is created once; later
	 * calls swap the items.
	 */
	private void showCouponList(ArrayList<com.elnenia.data.model.BusinessEvent> items) {
		if(diaryAdapter == null) {
			diaryAdapter = new DiaryListAdapter(this, R.layout.diary_list_item, items);
			activityCard.setAdapter(diaryAdapter);
			activityCard.setCardListener(new BusinessPromotionClickListener(this));
		}
		else {
			diaryAdapter.setItems(items);
			diaryAdapter.notifyDataSetChanged();
		}
	}
	
//////////////////////////////////// Listeners /////////////////////////////////////////////////////////////

	private static final int HANDLER_PRECHECK = 10;
	/**
	 * Field initializers run before onCreate, so these listeners already exist when views are
	 * wired. Each listener receives this activity.
	 */
	private Handler handler = new BusinessMessageHandler( this );
	
	private View.OnClickListener noticeClickListener = new BusinessNoticeClickListener(this);
	private View.OnClickListener collectClickListener = new BusinessCollectClickListener(this);
	private View.OnClickListener shareClickListener = new BusinessShareClickListener(this);
	private View.OnClickListener infoClickListener = new BusinessInfoClickListener(this);
	
	private OnPraiseClickListener praiseListener = new BusinessItemChangeListener(this);
	
	private OnCardClickListener infoCardListener = new BusinessMapLocationListener(this);
	
	private OnCardClickListener websiteCardListener = new BusinessDialListener(this);


}
