/*
 * Drives the space card for an organization. bindData fills SpaceCardView from a ZmOrganization,
 * loads the avatar and a cover image, and attaches the avatar, badge, like, swipe-bar and root
 * handlers; these are separate classes that hold this presenter and read its package-private
 * space, view, spaceManager and imagePicker fields. Network results for focus images, praise and
 * focus-image upload all return to onResponse, which updates the cover or the praise count.
 * onActivityResult forwards picker results, and onResume re-reads the space from DiaryManager so
 * edits made on other screens appear.
 */
package com.elnenia.ui.space.card;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.AddSpaceImageFocusProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceFocusImagesProtocol;
import com.elnenia.base.protocol.SpacePraiseProtocol;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.SpanHighlighter;
import com.elnenia.ui.image.TitleBarHelper;

/**
 * 空间介绍Presenter
 */
public final class ProfilePresenter extends BasePresenter {

	private static final String TAG = null;

	SpaceCardView view;

	DataManager spaceManager;

	ZmOrganization space;

	/** 默认的插画设置. <br/> */
	private int defaultImageRes = R.drawable.touxiang_01;

	private ImageLoader imageLoader;

	/**
	 * Holds the focus-image list for the space; the first item's image becomes the cover. It is
	 * set from the cache in bindData and from the server list in onResponse.
	 */
	private PagedList<CommentItem> comments;

	private OnClickListener avatarPickListener = new AvatarPickListener(this);
	private OnClickListener introClickListener = new IntroClickListener(this);
	private OnClickListener certifyClickListener = new CertifyClickListener(
			this);
	private OnClickListener spaceInfoClickListener = new SpaceInfoClickListener(
			this);

	/**
	 * Set by PickDialogCallback when a sheet entry is chosen. It stays null until then, which is
	 * why onActivityResult checks it.
	 */
	ImagePicker imagePicker;

	public ProfilePresenter(BaseActivity owner, SpaceCardView view) {
		super(owner, view);
		this.view = view;

		imageLoader = ImageLoader.getInstance();
		spaceManager = DataManager.getInstance(this.owner);

	}

	@Override
	public final void bindData(ZmObject zmObject, boolean refresh) {

		// The cast requires a ZmOrganization; any other ZmObject throws ClassCastException.
		this.space = (ZmOrganization) zmObject;

		view.setTitle(this.space.getName());
		view
				.setSubtitle(owner.getString(R.string.industry)
						+ this.space.getKindName());
		view.setTag(this.space.getSignature());
		view.setCoverResource(defaultImageRes);
		view.setCount(String.valueOf(this.space.getPraiseCount()));
		// The like area opens SpaceInfoActivity only when the space has a 'more' URL; otherwise
		// its listener is cleared.
		if (TextUtils.isEmpty(this.space.getObjectMoreUrl())) {
			view.setLikeClickListener((OnClickListener) null);
		} else {
			view.setLikeClickListener(spaceInfoClickListener);
		}
		UserInfo userInfo = this.space.getUserInfo();
		// The whole name is highlighted, and a tap opens that user's card; with user info but an
		// empty name, the badge is cleared.
		if (userInfo != null) {
			String userName = userInfo.getName();
			if (!TextUtils.isEmpty(userName)) {
				int color = owner.getResources().getColor(
						R.color.userName_highlight);
				SpannableString span = SpanHighlighter.highlight(owner, userName,
						userName, color, false,
						new UserNameSpan(this, userInfo.getUserId()));
				view.setBadge(span);
			} else {
				view.setBadge((CharSequence) null);
			}
		} else {
			view.setBadge((CharSequence) null);
		}

		imageLoader.displayImage(this.space.getImageUrl(), view.getAvatar(),
				owner.getActivityId(), R.drawable.image_placeholder,
				"70x70fc");

		// Uses the cached list when it has items. An empty cache starts a request whose answer
		// arrives in onResponse under state 59, which sets the cover; until then the cover keeps
		// defaultImageRes.
		comments = spaceManager.getComments(this.space);
		if (comments.isEmpty()) {
			spaceManager.requestComments(this.space, false, this);
		} else {
			loadImage(comments.getItems().get(0).getImageUrl());
		}
		view.getSwipeBar().setThumbResource(R.drawable.ring_4);
		view.getSwipeBar().setDragResource(R.drawable.ring_4);
		view.getSwipeBar().setOnOrientationListener(new SeekBarListener(this));
		view.setAvatarClickListener(introClickListener);
		view.setBadgeClickListener(certifyClickListener);
		// Only the owner gets the cover-change action sheet when tapping the card.
		if (this.space.isOwner())
			view.setRootClickListener(avatarPickListener);
		else
			view.setRootClickListener(null);
	}

	private void loadImage(String imageUrl) {
		// An empty URL leaves the cover as it is, such as the default set in bindData. Otherwise
		// defaultImageRes serves as the placeholder while the 640x360fc image loads.
		if (!TextUtils.isEmpty(imageUrl)) {
			imageLoader.displayImage(imageUrl, view.getCover(), owner
					.getActivityId(), defaultImageRes, "640x360fc");
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		// A failure to show progress is logged rather than thrown, so the callback returns
		// normally.
		try {
			showProgressById(null, R.string.loading);
		} catch (Exception e) {
			Logger.getLogger(TAG).error(e.getMessage(), e);
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		// The progress dialog is closed before any branch runs, so it goes away even on failed or
		// unknown-state responses.
		dismissProgress();
		if (protocol.isRequestOk()) {
			// The state decides the response type: 59 is read as SpaceFocusImagesProtocol, 15 as
			// SpacePraiseProtocol and 139 as AddSpaceImageFocusProtocol. A failed result for 59 is
			// ignored without a toast.
			if (protocol.getState() == 59) {
				if (protocol.isResultOk()) {
					SpaceFocusImagesProtocol response = (SpaceFocusImagesProtocol) protocol;
					comments = response.getPagedList();

					if (!comments.isEmpty()) {
						CommentItem commentItem = comments.getItems().get(0);
						loadImage(commentItem.getImageUrl());
					}
				}
			} else if (protocol.getState() == 15) {
				if (protocol.isResultOk()) {
					SpacePraiseProtocol response = (SpacePraiseProtocol) protocol;
					// The count shown is the server's new total, not the old count plus one.
					int praiseCount = response.getPraiseCount();
					view.setCount(String.valueOf(praiseCount));
					ToastUtil.show(this.owner, "加赞成功");
				} else {
					ToastUtil.show(this.owner, protocol.getResultMessage());
				}
			} else if (protocol.getState() == 139) {
				if (protocol.isResultOk()) {
					AddSpaceImageFocusProtocol response = (AddSpaceImageFocusProtocol) protocol;
					String imageUrl = response.getImageUrl();
					loadImage(imageUrl);
				} else {
					ToastUtil.show(this.owner, protocol.getResultMessage());
				}
			}
		} else {
			// When the request itself fails, only a praise shows the network toast; failed image
			// requests are silent.
			if (protocol.getState() == 15) {
				NetworkToast.checkNetworkAndToast(this.owner);
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Before any pick the picker is null and nothing is forwarded.
		if (imagePicker != null)
			imagePicker.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// SeekBarListener resets the thumb only after a praise swipe, so when the user returns
		// from a screen it opened, the thumb is reset here.
		TouchSeekBar seek = view.getSwipeBar();
		if (seek != null) {
			seek.resetThumb();
		}

		if (this.space != null) {
			// Re-reads space so edits made elsewhere show; if the lookup finds nothing, the current
			// space is kept.
			ZmOrganization cached = (ZmOrganization) DiaryManager.getInstance(owner)
					.findDiary(this.space.getZmObjectId(),
							this.space.getType());

			if (cached != null) {
				this.space = cached;
				// The title bar is updated too, so a name edited elsewhere shows in both places.
				view.setTitle(this.space.getName());
				// 处理咨询空间编辑之后的标题变更
				TitleBarHelper.setup(owner, this.space.getName(), 8, null);
				imageLoader.displayImage(this.space.getImageUrl(), view
						.getAvatar(), owner.getActivityId(),
						R.drawable.image_placeholder, "70x70fc");
			}
		}

	}

}
