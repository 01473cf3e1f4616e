/*
 * Shows a vehicle space profile. A cached MerchantProfile is bound at once; otherwise it is
 * fetched, and its response binds it. bindVehicle fills the views and starts requests for notices,
 * replies, the praise count and a sync. Every response returns to onResponse, which branches on
 * the handler state and updates the matching card. Click listeners are built in an instance
 * initializer before onCreate runs. A progress indicator is shown while loading and is dismissed
 * by the next response.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.RelatedSpaceListProtocol;
import com.elnenia.base.protocol.GetPraiseCountProtocol;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.OfficialNoticeListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.MerchantProfile;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.ActivityImageListAdapter;
import com.elnenia.ui.common.view.CardView;
import com.elnenia.ui.common.view.ListCardView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;
import com.elnenia.ui.space.controller.NormalCardView;
import com.elnenia.ui.space.controller.PraiseView;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.TitleBarHelper;

import java.util.ArrayList;

/**
 * 
 * @ClassName: VehicleActivity
 * @Description: 车辆管理界面
 */
public class VehicleActivity extends BaseActivity {

	/**
	 * The profile now on screen. A state 9 response replaces it and rebinds the views.
	 */
	MerchantProfile vehicle;

	/**
	 * spaceId and extraType default to -1 when the extras are absent and are passed on to
	 * findDiary or fetchDiary without a check.
	 */
	private long spaceId;
	/**
	 * bindVehicle fills ownerId from getCityId, and syncDiary receives it.
	 */
	private long ownerId;
	DiaryManager dataRepository;

	private PagedList<Notice> commentPage;
	private CardView trafficCard;
	private PagedList<ZmObject> trafficPage;
	/**
	 * Created on the first state 25 response; later responses reuse it.
	 */
	private SpaceListAdapter trafficAdapter;

	private NormalCardView imageCard;
	private NormalCardView infoCard;

	private ImageView avatarView;

	private TextView nameText;
	private TextView plateText;
	private TextView modelText;

	private View rootView;

	private int extraType;
	private CardView recordCard;
	private PagedList<CommentItem> recordPage;
	PraiseView praiseView;
	

	/**
	 * Holds the latest praise counts and stays null until a state 14 response carries them.
	 */
	KindCounts praiseInfo = null;

	private com.elnenia.ui.space.controller.OnPraiseClickListener praiseListener;
	private View.OnClickListener topLeftListener;
	private View.OnClickListener topRightListener;
	private android.view.View.OnClickListener avatarClickListener;
	private View.OnClickListener listClickListener;

	private com.elnenia.ui.space.controller.OnCardClickListener imageListener;
	private com.elnenia.ui.space.controller.OnCardClickListener infoListener;
	private ListCardView commentList;
	
	private ImageLoader imageLoader;
	
	{
		// The instance initializer runs before the constructor body. Each listener already holds
		// this activity when onCreate wires the views.
		listClickListener = new VehicleNoticeClickListener(this);
		avatarClickListener = new VehiclePublicSpaceClickListener(this);
		infoListener = new VehicleMapLocationListener(this);
		imageListener = new VehicleDialListener(this);
		topLeftListener = new VehicleCollectClickListener(this);
		topRightListener = new VehicleShareClickListener(this);
		praiseListener=new VehicleItemChangeListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.vehicle_activity, null);

		setContentView(rootView);

		// set title
		TitleBarHelper.setup(this, "交通工具", 8, null);

		// get the uiLayout
		nameText = (TextView) rootView.findViewById(R.id.txt_name);
		plateText = (TextView) rootView.findViewById(R.id.plate_text);
		avatarView = (ImageView) rootView.findViewById(R.id.avatar_image);
	
		praiseView = (PraiseView) rootView.findViewById(R.id.praise_view);
		praiseView.setPraiseListener(praiseListener);
		
		modelText = (TextView) rootView.findViewById(R.id.model_text);

		infoCard = (NormalCardView) rootView.findViewById(R.id.info_card);
		imageCard = (NormalCardView) rootView.findViewById(R.id.image_card);
		commentList = (ListCardView) rootView.findViewById(R.id.comment_list_card);
		recordCard = (CardView) rootView.findViewById(R.id.record_card);
		trafficCard = (CardView) rootView.findViewById(R.id.traffic_card);

		// The keys 1, 2 and 3 created here are the ones bindVehicle appends parking, available and
		// total spot counts to, so the keys in both places must match.
		praiseView.addItems(1, 2, 3);
		ZhimaTopbar topbar = getTopbar();
		topbar.findViewById(R.id.title_name).setVisibility(View.GONE);
		
		RelativeLayout rightViewLayout = (RelativeLayout) View.inflate(
				VehicleActivity.this, R.layout.topbar_right_buttons, null);
		topbar.setRightView(rightViewLayout);
		
		
		// The collect and share buttons live in the inflated right view. They can be found through
		// the top bar only after setRightView has attached it.
		topbar.findViewById(R.id.private_space_collect).setOnClickListener(topLeftListener);
		topbar.findViewById(R.id.private_space_share).setOnClickListener(topRightListener);
		topbar.findViewById(R.id.private_space_collect).setVisibility(View.VISIBLE);
		topbar.findViewById(R.id.private_space_share).setVisibility(View.VISIBLE);
		
		dataRepository = DiaryManager.getInstance(this);
		imageLoader = ImageLoader.getInstance();

		Intent intent = getIntent();
		spaceId = intent.getLongExtra("activity_extra", -1L);
		extraType = intent.getIntExtra("activity_extra2", -1);

		//1如果缓存有先显示
		vehicle = (MerchantProfile) DiaryManager.getInstance(this).findDiary(spaceId, extraType);
		// On a cache hit, the views are bound immediately. On a miss, fetchDiary reports to this
		// activity, and the state 9 branch binds the views. Both paths show progress, which the
		// next response dismisses.
		if(vehicle!=null ){
			showProgressById("", R.string.progress_please_wait);
			bindVehicle();
		}else{
			showProgressById("", R.string.progress_please_wait);
			//2然后请求网络数据
			DiaryManager.getInstance(this).fetchDiary(spaceId, extraType, this);
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	private void bindVehicle() {

		// bindVehicle is reached from the cache-hit path and from each state 9 response. Each run
		// starts the notice, reply, praise and sync requests again.
		ownerId = vehicle.getCityId();

		// A fresh page goes to requestNotices. The state 16 response replaces it with the
		// protocol's own list.
		commentPage = new PagedList<Notice>();

		DataManager.getInstance(this).requestNotices(vehicle.getCityId(),
				vehicle.getType(), commentPage, this);

		// Cached replies keyed by computeId are shown directly. Only an empty cache triggers a
		// fetch, whose state 13 response binds the records.
		recordPage = dataRepository.getReplies(vehicle.computeId());
		if (recordPage.isEmpty()) {
			dataRepository.fetchReplies(vehicle, true, this);
		} else {
			bindRecords(recordPage.getItems());
		}
		
		dataRepository.fetchPraiseCount(vehicle, this);

		dataRepository.syncDiary(2, vehicle, ownerId,
				vehicle.getGeo(), this);

		// set textView
		nameText.setText(vehicle.getName());
		plateText.setText(getString(R.string.summary_prefix) + vehicle.getSubtitle());
		modelText.setText(getText(R.string.vehicle_model) + ":" + vehicle.getKindName());

		// set imageView
		imageLoader.displayImage(vehicle.getImageUrl(), avatarView, getActivityId(), R.drawable.image_placeholder,"s");

		infoCard.setTitle(vehicle.getDescription());
		// The description card is display only: it has no callback and is not clickable.
		infoCard.setClickCallback(null);
		infoCard.setClickable(false);

		String phoneNumber = vehicle.getTelephone();

		// The phone card gets a title and a callback only when a telephone number exists. With an
		// empty number it stays unclickable and untitled.
		if (TextUtils.isEmpty(phoneNumber)) {
			imageCard.setClickable(false);
		} else {
			imageCard.setTitle(phoneNumber);
			imageCard.setClickable(true);
			imageCard.setClickCallback(imageListener);
		}

		// set praiseView
		praiseView.appendToItem(1, vehicle.getParkingSpots());
		praiseView.appendToItem(2, vehicle.getAvailableSpots());
		praiseView.appendToItem(3, vehicle.getTotalSpots());

		// set clickLitsener
		avatarView.setOnClickListener(avatarClickListener);
	}

	/**
	 * Each call builds a new adapter and card listener, both for cached replies and for every
	 * state 13 response.
	 */
	private void bindRecords(ArrayList<CommentItem> beans) {
		ActivityImageListAdapter imageAdapter = new ActivityImageListAdapter(
				VehicleActivity.this, R.layout.vehicle_card_item,
				beans);
		recordCard.setAdapter(imageAdapter);
		recordCard.setCardListener(new VehicleImageClickListener(this));

	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {

	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {
		// Progress is dismissed for every response, failed ones included. When isRequestOk is
		// false, nothing else happens.
		dismissProgress();

		if (handler.isRequestOk()) {
			// Each state is handled with the protocol type its handler is cast to. In most
			// branches a result that is not ok is ignored silently.
			if (handler.getState() == 16) {
				if (handler.isResultOk()) {
					OfficialNoticeListProtocol protocol = (OfficialNoticeListProtocol) handler;
					commentPage = protocol.getPagedList();

					ArrayList<Notice> notices = commentPage.getItems();
					commentList.setOnClickListener(listClickListener);
					commentList.bindItems(notices);

				}
			} else if (handler.getState() == 14) {
				if (handler.isResultOk()) {
					GetPraiseCountProtocol protocol = (GetPraiseCountProtocol) handler;
					praiseInfo = protocol.getPraise();
					// An ok result without praise data shows the server's result message instead
					// of updating the counts.
					if (praiseInfo != null) {
						praiseView.refreshCounts(praiseInfo);
					} else {
						ToastUtil.showText(this, handler.getResultMessage());
					}
				}
			} else if (handler.getState() == 13) {
				if (handler.isResultOk()) {
					GetZMObjectAlbumListProtocol protocol = (GetZMObjectAlbumListProtocol) handler;
					recordPage = protocol.getPagedList();
					bindRecords(recordPage.getItems());
				}
			} else if (handler.getState() == 25) {
				if (handler.isResultOk()) {
					RelatedSpaceListProtocol protocol = (RelatedSpaceListProtocol) handler;
					trafficPage = protocol.getPagedList();

					ArrayList<ZmObject> diarys = trafficPage.getItems();

					// The first related list creates the adapter and the card listener. Later
					// lists only swap the adapter's items and notify the adapter.
					if (trafficAdapter == null) {
						// 需要新建Adapter
						trafficAdapter = new SpaceListAdapter(
								VehicleActivity.this, R.layout.vehicle_card_item, diarys);
						trafficCard.setAdapter(trafficAdapter);
						trafficCard
								.setCardListener(new VehicleItemSelectListener(this, diarys));
					} else {
						trafficAdapter.setItems(diarys);
						trafficAdapter.notifyDataSetChanged();
					}

				}
			} else if (handler.getState() == 47) {
				if (handler.isResultOk()) {
					// A state 47 response always gives a toast: a fixed success text when the
					// result is ok, otherwise the server's message. Both use the application
					// context.
					ToastUtil.showTextRes(getApplicationContext(),
							R.string.save_succeeded);
				} else {
					ToastUtil.showTextDuration(getApplicationContext(),
							handler.getResultMessage(), Toast.LENGTH_SHORT);
				}
			} else if (handler.getState() == 9) {
				if (handler.isResultOk()) {
					// A fetched profile replaces the cached one, and the views are rebound through
					// bindVehicle.
					vehicle = (MerchantProfile) ((SpaceFetchProtocol) handler).getZmObject();
					bindVehicle();
				}
			}
		}
	}
}
