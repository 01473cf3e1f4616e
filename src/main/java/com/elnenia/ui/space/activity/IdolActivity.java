/*
 * Shows one idol profile: text fields, a photo pager, a horizontal gallery of at most 20 related
 * spaces, a fans card and a follower list. onCreate sets up the topbar and views and reads an id
 * and type from the intent. A cached IdolInfo is bound at once by bindIdolData; otherwise
 * fetchDiary is sent, and the state 9 reply binds the result. bindIdolData works only while the
 * network is connected: it binds cached pages and requests the empty ones, and onResponse hands
 * each reply to the matching bind method. Each bind method builds its adapter on first use and
 * afterwards only swaps in new items and notifies.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.protocol.ChannelListByKindProtocol;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.RecommendedSpaceListProtocol;
import com.elnenia.base.protocol.DoPraiseProtocol;
import com.elnenia.base.protocol.GetPraiseCountProtocol;
import com.elnenia.base.protocol.MultimediaListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceFocusImagesProtocol;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ReplyCache;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.IdolInfo;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.CardView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZMGallery;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.adapter.FollowerListAdapter;
import com.elnenia.ui.space.adapter.MediaGridAdapter;
import com.elnenia.ui.space.adapter.PhotoPagerAdapter;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IdolActivity extends BaseActivity {
	private CardView fansCard;
	private ListView followerList;

	private MediaGridAdapter fansAdapter;
	private FollowerListAdapter followerAdapter;
	/**
	 * Created the first time bindPhotoGallery runs; onDestroy releases it and clears the
	 * reference.
	 */
	private PhotoPagerAdapter photoAdapter;

	private TextView nameText;
	private TextView ageText;
	private TextView likesText;
	private TextView jobText;
	private TextView titleText;
	private TextView signatureText;
	private TextView bodyTypeText;
	private TextView birthdayText;
	private ImageView genderIcon;
	ImageView addButton;
	private ImageView moreButton;
	private ImageView avatarView;
	private ImageView praiseIcon;
	/**
	 * Played on the praise icon after a successful praise reply in state 15.
	 */
	private Animation pulseAnim;
	private Gallery photoGallery;

	View contentView;

	private ZMGallery photoPager;

	private ImageLoader imageLoader;

	private PagedList<CommentItem> photoPage;
	private PagedList<MediaItem> friendsPage;
	private PagedList<MediaItem> fansPage;
	private PagedList<ZmObject> visitorPage;

	/**
	 * Gallery items gathered across state 22 replies and capped at 20 in total; onDestroy is the
	 * only place that clears it.
	 */
	private ArrayList<ZmObject> visitorList;

	/**
	 * The DataManager that serves the photo page through getComments and requestComments.
	 */
	private DataManager pageManager;

	private long idolId;
	private int activityType;
	IdolInfo idol;
	DiaryManager diaryManager;
	Animation outAnim;
	Animation inAnim;
	Animation fadeAnim;

	SpaceListAdapter galleryAdapter;
	/**
	 * The ReplyCache that serves the fans page through getReplies and the follower page through
	 * getChildren.
	 */
	private ReplyCache spaceDataManager;

	/**
	 * Each listener is created once and holds this activity; onCreate attaches them to the add
	 * button, the praise icon, the more button and the three topbar slots.
	 */
	private View.OnClickListener addClickListener = new IdolToggleListener(this);
	private View.OnClickListener followListener = new IdolFollowListener(this);
	private View.OnClickListener moreClickListener = new IdolAcquirementClickListener(this);
	private View.OnClickListener backClickListener = new IdolSendClickListener(this);
	private View.OnClickListener topbarRightListener = new IdolCommentClickListener(this);
	private View.OnClickListener topbarLeftListener = new IdolShareClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = View.inflate(this, R.layout.activity_idol_info, null);
		setContentView(contentView);
		TitleBarHelper.setup(this, "知天使", 8, null);

		ZhimaTopbar zhimaTopbar = getTopbar();
		zhimaTopbar.findViewById(R.id.btn_topbar_title).setVisibility(View.GONE);
		// The right view has to be set before the image and button ids inside it can be found.
		zhimaTopbar.setRightView((RelativeLayout) View.inflate(this, R.layout.topbar_right, null));

		((ImageView) zhimaTopbar.findViewById(R.id.img_topbar_rightButton1)).setImageResource(R.drawable.back_btn);

		// The first right-hand slot gets the back image and backClickListener. The attention and
		// collection buttons get the comment and collection images and the two topbar listeners.
		zhimaTopbar.findViewById(R.id.layout_topbar_rightButton1).setOnClickListener(backClickListener);
		zhimaTopbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.VISIBLE);

		zhimaTopbar.findViewById(R.id.btn_topbar_right_attention).setOnClickListener(topbarRightListener);
		((ImageView) zhimaTopbar.findViewById(R.id.img_topbar_rightButton2)).setImageResource(R.drawable.comment_btn);
		zhimaTopbar.findViewById(R.id.btn_topbar_right_attention).setVisibility(View.VISIBLE);

		((ImageView) zhimaTopbar.findViewById(R.id.img_topbar_rightButton3)).setImageResource(R.drawable.collection_btn);

		zhimaTopbar.findViewById(R.id.btn_topbar_right_collection).setOnClickListener(topbarLeftListener);
		zhimaTopbar.findViewById(R.id.btn_topbar_right_collection).setVisibility(View.VISIBLE);

		nameText = (TextView) contentView.findViewById(R.id.name_text);
		genderIcon = (ImageView) contentView.findViewById(R.id.icon_gender);
		titleText = (TextView) contentView.findViewById(R.id.title_text);
		avatarView = (ImageView) contentView.findViewById(R.id.avatar_view);
		birthdayText = (TextView) contentView.findViewById(R.id.birthday_text);
		bodyTypeText = (TextView) contentView.findViewById(R.id.body_type_text);
		jobText = (TextView) contentView.findViewById(R.id.job_text);
		likesText = (TextView) contentView.findViewById(R.id.likes_text);
		ageText = (TextView) contentView.findViewById(R.id.age_text);
		signatureText = (TextView) contentView.findViewById(R.id.signature_text);
		photoPager = (ZMGallery) contentView.findViewById(R.id.photo_pager);
		moreButton = (ImageView) contentView.findViewById(R.id.more_btn);
		photoGallery = (Gallery) contentView.findViewById(R.id.horizontal_gallery);
		followerList = (ListView) contentView.findViewById(R.id.follower_list);
		fansCard = (CardView) contentView.findViewById(R.id.fans_card);
		addButton = (ImageView) contentView.findViewById(R.id.btn_add_idol);
		addButton.setImageResource(R.drawable.addition_button);
		addButton.setOnClickListener(addClickListener);

		praiseIcon = (ImageView) contentView.findViewById(R.id.praise_icon);

		praiseIcon.setOnClickListener(followListener);
		moreButton.setOnClickListener(moreClickListener);

		diaryManager = DiaryManager.getInstance(this);
		imageLoader = ImageLoader.getInstance();
		spaceDataManager = ReplyCache.getInstance(this);
		pageManager = DataManager.getInstance(this);

		inAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_top);
		outAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_top);
		// Each animation is loaded once with the application context and reused for the life of
		// the activity.
		pulseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
		fadeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

		Intent intent = getIntent();
		idolId = intent.getLongExtra("activity_extra", -1L);
		// Both extras default to -1 when absent; they are the keys for the findDiary lookup and
		// the fetchDiary request.
		activityType = intent.getIntExtra("activity_extra2", -1);
		visitorList = new ArrayList<ZmObject>();

		idol = (IdolInfo) diaryManager.findDiary(idolId, activityType);
		// Both branches show the same progress dialog; onResponse dismisses it, and bindIdolData
		// also dismisses it when there is no network.
		if (idol != null) {
			showProgressById("", R.string.wait_please);
			bindIdolData();
		} else {
			showProgressById("", R.string.wait_please);
			DiaryManager.getInstance(this).fetchDiary(idolId, activityType, this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The pager adapter is released and cleared. The gallery adapter was built over
		// visitorList itself, so emptying that list also empties the gallery's data.
		if (photoAdapter != null) {
			photoAdapter.release();
			photoAdapter = null;
		}

		if (visitorList != null) {
			visitorList.clear();
		}
	}

	/**
	 * bind idol data
	 */
	private void bindIdolData() {
		// With no connection, nothing is bound or requested. The dialog is dismissed here because
		// this method then sends no request that could dismiss it through onResponse.
		if (NetworkStatus.isConnected()) {
			// profile image
			int defaultRes = "M".equals(idol.getGender()) ? R.drawable.default_image_male : R.drawable.default_image_female;
			ImageAdapter placeholderAdapter = new ImageAdapter(this, this, defaultRes);
			// This placeholder adapter fills the pager until bindPhotoGallery replaces it.
			// bindPhotoGallery then sets the same start position again.
			photoPager.setAdapter(placeholderAdapter);

			photoPager.setSelection(1073741823);
			// photo list
			photoPage = pageManager.getComments(idol);
			// Photos, fans and followers all follow one rule: a non-empty cached page is bound at
			// once, and an empty one sends a request whose reply onResponse binds through the same
			// method.
			if (photoPage.isEmpty()) {
				pageManager.requestComments(idol, false, this);
			} else {
				bindPhotoGallery(photoPage.getItems());
			}

			// read fans list
			fansPage = spaceDataManager.getReplies(idol);
			if (fansPage.isEmpty()) {
				spaceDataManager.requestReplies(idol, false, this);
			} else {
				bindFansCard(fansPage.getItems());
			}

			friendsPage = spaceDataManager.getChildren(idol);
			if (friendsPage.isEmpty()) {
				spaceDataManager.requestCommentsByTarget(idol, false, this);
			} else {
				bindFollowerList(friendsPage.getItems());
			}

			// read current data
			diaryManager.fetchPraiseCount(idol, this);
			// read gallery data
			diaryManager.fetchDiaryPage(20, idol.getSpaceType(), idol.getZmObjectId(), idol.getGeo(), true, this);

			imageLoader.displayImage(idol.getImageUrl(), avatarView, getActivityId(), R.drawable.zhimajiang_highres_small,
					"110x110fc");

			// information data
			long birthdayData = idol.getBirthday();
			// The birthday value goes to java.util.Date, so it is read as epoch milliseconds. The
			// pattern puts quoted literal characters between year, month and day, and the default
			// locale applies.
			SimpleDateFormat formattor = new SimpleDateFormat("yyyy'年'MM'月'dd日");
			String birthdayStr = formattor.format(new Date(birthdayData));
			String nameStr = idol.getName();
			nameText.setText(nameStr);

			if ("M".equals(idol.getGender())) {
				genderIcon.setImageResource(R.drawable.male_with_friend);
			} else {
				genderIcon.setImageResource(R.drawable.female_with_friend);
			}

			titleText.setText(getString(R.string.idol_title) + ":  " + nameStr);
			// Age is printed with a suffix; the praise replies later overwrite likesText through
			// showPraiseCount.
			ageText.setText(idol.getAge() + "岁");
			birthdayText.setText(getString(R.string.age) + "  " + birthdayStr);
			bodyTypeText.setText(getString(R.string.body_type) + ":  " + idol.getBodyType() + "型");
			jobText.setText(getString(R.string.job) + ":  " + idol.getJob().toString());
			likesText.setText(idol.getLikeCount() + "人喜欢");
			signatureText.setText(idol.getSignature());
		} else {
			dismissProgress();
			ToastUtil.show(getApplicationContext(), R.string.bad_network, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {
		// Every reply dismisses the progress dialog, even one whose request failed.
		dismissProgress();
		if (handler.isRequestOk()) {
			if (handler.getState() == 59) {
				if (handler.isResultOk()) {
					photoPage = ((SpaceFocusImagesProtocol) handler).getPagedList();
					bindPhotoGallery(photoPage.getItems());
				}
			} else if (handler.getState() == 35) {
				if (handler.isResultOk()) {
					fansPage = ((MultimediaListProtocol) handler).getPagedList();
					bindFansCard(fansPage.getItems());
				}
			} else if (handler.getState() == 34) {
				if (handler.isResultOk()) {
					friendsPage = ((ChannelListByKindProtocol) handler).getPagedList();
					bindFollowerList(friendsPage.getItems());
				}
			} else if (handler.getState() == 22) {
				if (handler.isResultOk()) {
					// keep at most 20 visitors in the gallery
					visitorPage = ((RecommendedSpaceListProtocol) handler).getPagedList();
					for (ZmObject visitor : visitorPage.getItems()) {
						// The cap counts the whole gathered list, not just this page: with 15
						// already kept, a page of 10 adds only 5, and once 20 are kept later pages
						// add none.
						if (visitorList.size() >= 20) {
							break;
						}
						visitorList.add(visitor);
					}
					// items is the same object as visitorList, so setItems hands the adapter the
					// full gathered list.
					ArrayList<ZmObject> items = visitorList;
					if (galleryAdapter == null) {
						galleryAdapter = new SpaceListAdapter(this, R.layout.bitmap_item, visitorList);
						photoGallery.setAdapter(galleryAdapter);
						// Selection 1 is set only when there are at least two items, so a one-item
						// gallery keeps its default selection.
						if (galleryAdapter.getCount() >= 2) {
							photoGallery.setSelection(1);
						}
						// The item click listener is attached only once, when the adapter is first
						// built.
						photoGallery.setOnItemClickListener(new IdolItemClickListener(this));
					} else {
						galleryAdapter.setItems(items);
						galleryAdapter.notifyDataSetChanged();
					}
				}
			} else if (handler.getState() == 14) {
				if (handler.isResultOk()) {
					KindCounts praise = ((GetPraiseCountProtocol) handler).getPraise();
					showPraiseCount(praise);
				} else {
					// A praise-count reply with a failed result shows the server's message; the
					// count already on screen stays.
					ToastUtil.show(this, handler.getResultMessage());
				}
			} else if (handler.getState() == 43) {
				if (handler.isResultOk()) {
					ToastUtil.show(getApplicationContext(), R.string.follow_success);
				} else {
					ToastUtil.show(getApplicationContext(), handler.getResultMessage(), Toast.LENGTH_SHORT);
				}
			} else if (handler.getState() == 15) {
				if (handler.isResultOk()) {
					KindCounts praise = ((DoPraiseProtocol) handler).getPraise();
					// A successful result with no praise object is handled like a failure and
					// shows the server's message.
					if (praise != null) {
						praiseIcon.startAnimation(pulseAnim);
						showPraiseCount(praise);
						ToastUtil.show(this, R.string.praise_success);
					} else {
						ToastUtil.show(getApplicationContext(), handler.getResultMessage(), Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtil.show(getApplicationContext(), handler.getResultMessage(), Toast.LENGTH_SHORT);
				}

			} else if (handler.getState() == 9) {
				if (handler.isResultOk()) {
					idol = (IdolInfo) ((SpaceFetchProtocol) handler).getZmObject();
					bindIdolData();
				}
			}

		} else {
			// For a failed request, only state 15 shows a network toast; every other state fails
			// without any message.
			if (handler.getState() == 15) {
				ToastUtil.show(getApplicationContext(), R.string.bad_network, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Both the praise-count reply and the praise reply update the like text through this method,
	 * replacing the count that bindIdolData set from the idol.
	 */
	private void showPraiseCount(KindCounts praise) {
		likesText.setText(praise.getCount(4) + "人喜欢");
	}

	/**
	 * The body is empty and does not call super.onRequestStart, so the base class's request-start
	 * handling never runs for this activity.
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {
	}

	/**
	 * display all the photos
	 * 
	 * @param images the photos to show
	 */
	private void bindPhotoGallery(ArrayList<CommentItem> images) {
		// The first call replaces the placeholder adapter set in bindIdolData and resets the start
		// position; every later call only swaps items and notifies.
		if (photoAdapter == null) {
			photoAdapter = new PhotoPagerAdapter(this, images);
			photoPager.setAdapter(photoAdapter);
			// The placeholder follows the same gender test as bindIdolData: "M" gives male, and
			// anything else gives female.
			if ("M".equals(idol.getGender())) {
				photoAdapter.setPlaceholder(R.drawable.default_image_male);
			} else {
				photoAdapter.setPlaceholder(R.drawable.default_image_female);
			}

			photoPager.setSelection(1073741823);
		} else {
			photoAdapter.setItems(images);
			photoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * bind follower list
	 * 
	 * @param followers the followers to show
	 */
	private void bindFollowerList(ArrayList<MediaItem> followers) {
		// The more button shows only when there are more than three followers, to match the limit
		// of 3 set on the adapter: 4 followers show it, 3 hide it.
		if (followers.size() > 3) {
			moreButton.setVisibility(View.VISIBLE);
		} else {
			moreButton.setVisibility(View.GONE);
		}

		if (followerAdapter == null) {
			followerAdapter = new FollowerListAdapter(this, R.layout.follower_item, followers);
			followerAdapter.setLimit(3);
			followerList.setAdapter(followerAdapter);
			// The click listener keeps the list passed on this first call; later calls give the
			// adapter new items but leave this listener in place.
			followerList.setOnItemClickListener(new IdolPhotoItemClickListener(this, followers));
			// stretch the list so that all items show without scrolling
			ListView view = followerList;
			ListAdapter listAdapter = view.getAdapter();
			if (listAdapter != null) {
				// Every row is measured with an unspecified size and the heights are added up,
				// with a divider between each pair of rows. Three 60 px rows and a 1 px divider
				// give 180 + 2 = 182 px, and Math.max makes the divider term 0 for an empty
				// adapter.
				int totalHeight = 0;
				for (int index = 0; index < listAdapter.getCount(); index++) {
					View itemView = listAdapter.getView(index, null, view);
					itemView.measure(0, 0);
					totalHeight += itemView.getMeasuredHeight();
				}
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.height = view.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1) + totalHeight;
				// Setting a fixed height lets the list show all its rows without scrolling; this
				// is computed only on the first bind.
				view.setLayoutParams(layoutParams);
			}
		} else {
			followerAdapter.setItems(followers);
			followerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * bind fans card
	 * 
	 * @param fans the fans to show
	 */
	private void bindFansCard(ArrayList<MediaItem> fans) {
		// The first call builds the grid adapter and the card callback; later calls only swap
		// items and notify, and the callback keeps the list it was first given.
		if (fansAdapter == null) {
			fansAdapter = new MediaGridAdapter(this, R.layout.idol_fans_item, fans);
			fansCard.setAdapter(fansAdapter);
			fansCard.setCardListener(new IdolPhotoCallback(this, fans));
		} else {
			fansAdapter.setItems(fans);
			fansAdapter.notifyDataSetChanged();
		}
	}
}
