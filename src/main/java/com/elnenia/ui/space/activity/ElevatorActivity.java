/*
 * Shows one public space: a header with title, visitor count, avatar, description, link, type and
 * praise counts, a photo card, a notice card, and a pull-to-refresh joke list below the header.
 * onCreate builds the views and reads a space id and kind from the intent. If the diary cache
 * already holds the object, bindSpaceData binds it straight away; otherwise fetchDiary is sent,
 * and the state 9 branch of onResponse binds the reply later. bindSpaceData binds any cached page
 * that is non-empty and sends a request for each empty one. Every reply comes back to onResponse,
 * which dismisses the progress dialog and dispatches on handler.getState().
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.GetJokeListProtocol;
import com.elnenia.base.protocol.GetPraiseCountProtocol;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.OfficialNoticeListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.Joke;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmEventObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.ActivityImageListAdapter;
import com.elnenia.ui.common.view.CardView;
import com.elnenia.ui.common.view.ListCardView;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.adapter.JokeListAdapter;
import com.elnenia.ui.space.controller.NormalCardView;
import com.elnenia.ui.space.controller.OnCardClickListener;
import com.elnenia.ui.space.controller.OnPraiseClickListener;
import com.elnenia.ui.space.controller.PraiseView;

import java.util.ArrayList;

public class ElevatorActivity extends BaseActivity {
	private View contentView;
	private View headerView;

	/**
	 * Taken from the intent extra "activity_extra"; it is -1 when the extra is missing.
	 */
	private long spaceId;

	/**
	 * Set from the diary cache in onCreate or from a state 9 reply; every bind in bindSpaceData
	 * reads it, so it must be non-null before that method runs.
	 */
	ZmEventObject spaceInfo;
	private CardView cardView;
	private JokeListAdapter adapter;
	private ListView listView;
	PullToRefreshListView refreshListView;

	/**
	 * photoPage comes from the reply cache or a state 13 reply, commentPage from the joke cache or
	 * a state 18 reply, and cardPage from a state 16 reply; each is replaced whenever a matching
	 * reply arrives.
	 */
	private PagedList<CommentItem> photoPage;
	private PagedList<Joke> commentPage;

	private PagedList<Notice> cardPage;

	KindCounts praiseInfo = null;
	private TextView nameText;
	private TextView typeText;
	private TextView infoText;
	private ImageView avatarView;

	private NormalCardView linkCard;
	private NormalCardView descCard;
	private ListCardView listCard;

	PraiseView praiseView;

	/**
	 * The items of commentPage; the joke adapter is built over this list the first time
	 * bindListAdapter runs.
	 */
	private ArrayList<Joke> comments;

	private ImageLoader imageLoader;

	DiaryManager diaryManager;

	private AccountInfo currentUser;

	/**
	 * Each listener is created once per activity and holds this activity; onCreate, bindSpaceData,
	 * bindPhotos and onResponse attach them to their widgets.
	 */
	private View.OnClickListener cardClickListener = new ElevatorNoticeClickListener(this);
	private View.OnClickListener avatarClickListener = new ElevatorPublicSpaceClickListener(this);
	private OnCardClickListener descCardListener = new ElevatorMapLocationListener(this);
	private OnCardClickListener linkCardListener = new ElevatorDialListener(this);
	private View.OnClickListener firstTopbarListener = new ElevatorSaveContactListener(this);
	private View.OnClickListener secondTopbarListener = new ElevatorShareListener(this);
	private OnPraiseClickListener praiseListener = new ElevatorActionListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The header is inflated without a parent because it goes into the list as a header view,
		// not into the activity layout.
		contentView = View.inflate(this, R.layout.activity_layout, null);
		headerView = View.inflate(this, R.layout.activity_header_2, null);

		setContentView(contentView);
		TitleBarHelper.setup(this, "公共空间", 8, null);

		nameText = (TextView) headerView.findViewById(R.id.name_text);
		infoText = (TextView) headerView.findViewById(R.id.info_text);
		avatarView = (ImageView) headerView.findViewById(R.id.avatar_view);
		praiseView = (PraiseView) headerView.findViewById(R.id.praiseView);
		praiseView.setPraiseListener(praiseListener);

		typeText = (TextView) headerView.findViewById(R.id.type_text);
		descCard = (NormalCardView) headerView.findViewById(R.id.desc_card);
		linkCard = (NormalCardView) headerView.findViewById(R.id.link_card);

		listCard = (ListCardView) headerView.findViewById(R.id.notice_list);

		cardView = (CardView) headerView.findViewById(R.id.photo_card);
		refreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
		listView = (ListView) refreshListView.getRefreshableView();
		// The header is added to this inner ListView just below, before bindListAdapter can set an
		// adapter; older Android versions reject addHeaderView once an adapter has been set.
		listView.setCacheColorHint(0);
		listView.setFadingEdgeLength(0);

		// header
		listView.addHeaderView(headerView);

		// set the praise icon and labels
		praiseView.addItems(1, 2, 3);

		// This is the same singleton as the DiaryManager.getInstance(this) calls further down; it
		// is kept in a field for bindSpaceData.
		diaryManager = DiaryManager.getInstance(this);
		imageLoader = ImageLoader.getInstance();

		// customize the toolbar
		ZhimaTopbar zhimaTopbar = getTopbar();
		zhimaTopbar.findViewById(R.id.btn_topbar_title).setVisibility(View.GONE);
		// The right-hand topbar view has to be set before the attention and collection buttons
		// inside it can be found with findViewById.
		zhimaTopbar.setRightView((RelativeLayout) View.inflate(this, R.layout.topbar_right, null));
		zhimaTopbar.findViewById(R.id.btn_topbar_right_attention).setOnClickListener(firstTopbarListener);
		zhimaTopbar.findViewById(R.id.btn_topbar_right_collection).setOnClickListener(secondTopbarListener);
		zhimaTopbar.findViewById(R.id.btn_topbar_right_attention).setVisibility(View.VISIBLE);
		zhimaTopbar.findViewById(R.id.btn_topbar_right_collection).setVisibility(View.VISIBLE);

		listView.setOnItemClickListener(new ElevatorJokeItemClickListener(this));

		refreshListView.setOnRefreshListener(new ElevatorRefreshListener(this));

		Intent intent = getIntent();
		// Both extras default to -1 when absent and are passed unchanged to findDiary and
		// fetchDiary.
		spaceId = intent.getLongExtra("activity_extra", -1L);
		final int kindName = intent.getIntExtra("activity_extra2", -1);

		spaceInfo = (ZmEventObject) DiaryManager.getInstance(this).findDiary(spaceId, kindName);
		// Both branches show the same progress dialog, and the first reply to reach onResponse
		// dismisses it. The cached branch always sends at least requestNotices and
		// fetchPraiseCount, so a reply does arrive.
		if (spaceInfo != null) {
			showProgressById("", R.string.wait_please);
			bindSpaceData();
		} else {
			showProgressById("", R.string.wait_please);
			// When a successful state 9 reply arrives, onResponse takes the object from
			// SpaceFetchProtocol and then calls bindSpaceData.
			DiaryManager.getInstance(this).fetchDiary(spaceId, kindName, this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * request the backend data according to the id
	 */
	private void bindSpaceData() {
		currentUser = LocationService.getInstance().getCurrentLocation();

		// An empty page is handed to requestNotices; a successful state 16 reply then replaces
		// cardPage with the page held by the protocol.
		cardPage = new PagedList<Notice>();
		DataManager.getInstance(this).requestNotices(spaceInfo.getCityId(), spaceInfo.getSpaceType(),
				cardPage, this);

		// Replies cached under computeId() are bound at once. Only an empty cache sends a fetch,
		// answered as state 13.
		photoPage = diaryManager.getReplies(spaceInfo.computeId());
		if (photoPage.isEmpty()) {
			diaryManager.fetchReplies(spaceInfo, true, this);
		} else {
			// process the cached images
			bindPhotos(photoPage.getItems());
		}

		// bind the header data
		diaryManager.fetchPraiseCount(spaceInfo, this);

		commentPage = diaryManager.getJokes();
		comments = commentPage.getItems();
		// An empty cached list sends fetchJokes(true, ...), and the state 18 reply binds it; a
		// non-empty list is bound at once.
		if (comments.isEmpty()) {
			diaryManager.fetchJokes(true, this);
		} else {
			bindListAdapter();
		}
		nameText.setText(spaceInfo.getTitle());
		// Shows the resource label directly followed by the visit count; for a count of 42 the
		// text is the label plus "42".
		infoText.setText(getString(R.string.space_visitors) + spaceInfo.getCount());

		imageLoader.displayImage(spaceInfo.getImageUrl(), avatarView, getActivityId(), R.drawable.zhimajiang_highres_small,
				"s");

		avatarView.setOnClickListener(avatarClickListener);

		descCard.setTitle(spaceInfo.getDescription());
		descCard.setClickCallback(descCardListener);
		String linkURL = spaceInfo.getLinkUrl();
		// TextUtils.isEmpty is true for both null and an empty string, so a missing link leaves
		// the card unclickable, with no title and no callback.
		if (TextUtils.isEmpty(linkURL)) {
			linkCard.setClickable(false);
		} else {
			linkCard.setTitle(linkURL);
			linkCard.setClickable(true);
			linkCard.setClickCallback(linkCardListener);
		}
		typeText.setText("类型:" + spaceInfo.getSpaceType());

		// Items 1 to 3 were created by addItems in onCreate; here they get the object's first,
		// second and third counts. A later state 14 reply updates them through refreshCounts.
		praiseView.appendToItem(1, spaceInfo.getFirstCount());
		praiseView.appendToItem(2, spaceInfo.getSecondCount());
		praiseView.appendToItem(3, spaceInfo.getThirdCount());
	}

	/**
	 * The first call builds the adapter over comments and attaches it to the list; every later
	 * call only notifies the existing adapter.
	 */
	private void bindListAdapter() {
		if (adapter == null) {
			adapter = new JokeListAdapter(this, R.layout.joke_item, comments);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * display all the photos
	 * 
	 * @param images the photos to show
	 */
	private void bindPhotos(ArrayList<CommentItem> images) {
		// Every call builds a new adapter and a new card listener, whether it comes from the
		// cached path or from a state 13 reply.
		ActivityImageListAdapter photoAdapter = new ActivityImageListAdapter(this, R.layout.bitmap_item, images);

		cardView.setAdapter(photoAdapter);
		cardView.setCardListener(new ElevatorImageClickListener(this));
	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {
		// The progress dialog is dismissed for every reply, whatever its state and outcome.
		dismissProgress();
		if (handler.isRequestOk()) {
			// A reply that fails isRequestOk goes to the network-failure branch at the end.
			// Otherwise getState() picks the branch, and isResultOk decides whether the reply's
			// data is used.
			if (handler.getState() == 16) {
				if (handler.isResultOk()) {
					// for the cardList
					cardPage = ((OfficialNoticeListProtocol) handler).getPagedList();

					ArrayList<Notice> cardItems = cardPage.getItems();

					listCard.setOnClickListener(cardClickListener);
					listCard.bindItems(cardItems);
				}
			} else if (handler.getState() == 14) {
				if (handler.isResultOk()) {
					praiseInfo = ((GetPraiseCountProtocol) handler).getPraise();
					// A successful reply that carries no praise object shows the server's message
					// instead of counts.
					if (praiseInfo != null) {
						praiseView.refreshCounts(praiseInfo);
					} else {
						ToastUtil.show(this, handler.getResultMessage());
					}

				}
			} else if (handler.getState() == 13) {
				if (handler.isResultOk()) {
					// for the photoList
					photoPage = ((GetZMObjectAlbumListProtocol) handler).getPagedList();
					bindPhotos(photoPage.getItems());
				}
			} else if (handler.getState() == 47) {
				// The state 47 reply changes no data: it shows a long toast on success and the
				// server's message otherwise.
				if (handler.isResultOk()) {
					ToastUtil.show(getApplicationContext(), getText(R.string.toast_collected_sucess).toString(),
							Toast.LENGTH_LONG);
				} else {
					ToastUtil.show(getApplicationContext(), handler.getResultMessage());
				}
			} else if (handler.getState() == 18) {
				if (handler.isResultOk()) {
					commentPage = ((GetJokeListProtocol) handler).getPagedList();
					comments = commentPage.getItems();
					bindListAdapter();
	                // The list view receives the page's own end flag.
	                refreshListView.setReachedEnd(commentPage.isReachedEnd());
				}
				// Both loading indicators end even when the result is not ok, so a failed joke
				// reply does not leave the list stuck in a loading state.
				refreshListView.onRefreshComplete();
				refreshListView.onLoadMoreComplete();
			} else if (handler.getState() == 9) {
				if (handler.isResultOk()) {
					spaceInfo = (ZmEventObject) ((SpaceFetchProtocol) handler).getZmObject();
					bindSpaceData();
				}
			}

		} else {
			// On any failed request, whatever its state, the pull-to-refresh view is reset and a
			// network toast appears.
			refreshListView.resetState();
			ToastUtil.show(getApplicationContext(), R.string.bad_network);
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {
		super.onRequestStart(handler);
	}
}
