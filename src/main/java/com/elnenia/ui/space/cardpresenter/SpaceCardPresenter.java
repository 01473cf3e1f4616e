/*
 * Presents one Card in a SpaceCompactCardView. bindData fills the title, subtitle, praise count,
 * user badge, avatar and cover, and wires the click and swipe listeners, each of which is built
 * with this presenter. The presenter is also the callback for repository requests, so onResponse
 * picks the branch by protocol state to refresh the cover or the count, or to show a toast.
 * pickImage must create the ImagePicker before onActivityResult can forward results to it.
 * onResume re-reads the card from DiaryManager.
 */
package com.elnenia.ui.space.cardpresenter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.AddSpaceImageFocusProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceFocusImagesProtocol;
import com.elnenia.base.protocol.SpacePraiseProtocol;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.SpanHighlighter;
import com.elnenia.ui.image.TitleBarHelper;

public class SpaceCardPresenter extends BasePresenter {
    private static final String TAG = SpaceCardPresenter.class.getSimpleName();
    /**
     * Serves as the first cover in bindData and as the placeholder in loadPhoto.
     */
    private int placeholderResId;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener introClickListener;
    private View.OnClickListener adClickListener;
    private View.OnClickListener spaceInfoClickListener;
    /**
     * Null until bindData runs; addPraise and onResume check for that, and onResume may replace it
     * with the cached record.
     */
    Card item;
    private ImageLoader imageLoader;
    DataManager cardRepository;
    /**
     * Only the first entry's image URL is ever shown, as the cover.
     */
    private PagedList<CommentItem> photos;
	SpaceCompactCardView view;
	/**
	 * Replaced on every pickImage call; stays null until the first one.
	 */
	ImagePicker uploadDialog;
    
    public SpaceCardPresenter(BaseActivity paramBaseActivity, SpaceCompactCardView paramSpaceCardView) {
    	super(paramBaseActivity, paramSpaceCardView);
    	this.placeholderResId = R.drawable.space_card_cover_default;
    	// Every listener gets this presenter so it can call back into pickImage, addPraise and
    	// similar package-private methods.
    	this.photoClickListener = new UploadClickListener(this);
    	this.introClickListener = new IntroClickListener(this);
    	this.adClickListener = new AdClickListener(this);
    	this.spaceInfoClickListener = new SpaceInfoClickListener(this);
    	
	    view = paramSpaceCardView;
	    imageLoader = ImageLoader.getInstance();
	    cardRepository = DataManager.getInstance(owner);
    }

    @Override
    public final void bindData(ZmObject paramObject, boolean isPreview) {
    	

        item = (Card)paramObject;

        view.setTitle(item.getName());

        view.setSubtitle(owner.getString(R.string.summary_prefix) + item.getSubtitle());
        
        view.setTag(item.getSignature());
        // Resetting the cover first means a card with no focus image shows the placeholder, not an
        // earlier image.
        view.setCoverResource(placeholderResId);
        view.setCount(String.valueOf(item.getPraiseCount()));
        // The like button is hidden unless the card has a more-info URL, since its listener opens
        // the info screen.
        if (TextUtils.isEmpty(item.getObjectMoreUrl())) {
        	view.setLikeClickListener(null);
        } else {
        	view.setLikeClickListener(spaceInfoClickListener);
        }
        
        UserInfo account = item.getUserInfo();
        if (account == null) {
            view.setBadge(null);
        } else {
            String s = account.getName();
            // With an empty user name the badge is cleared.
            if (TextUtils.isEmpty(s)) {
                view.setBadge(null);
            } else {
                int color = owner.getResources().getColor(R.color.links);
                // The whole name is both the text and the part to highlight, so the full badge is
                // tinted in the links color and carries the user id in its span.
                SpannableString text = SpanHighlighter.highlight(owner, s,
                		s, color, false, new UserLinkSpan(this, account.getId()));
                view.setBadge(text);
            }
        }

        imageLoader.displayImage(item.getImageUrl(), view.getAvatar(), owner.getActivityId(), R.drawable.user_default_logo, "70x70fc");

        // Cached focus images are used directly; otherwise a request is sent and its reply reaches
        // onResponse.
        photos = cardRepository.getComments(item);
        if (photos.isEmpty()) {
            cardRepository.requestComments(item, false, this);
        } else {
            // With cached images only the first URL is used and no request is sent.
            loadPhoto(photos.getItems().get(0).getImageUrl());
        }

        view.getSwipeBar().setThumbResource(R.drawable.bg_swipe_left_blue0);
        view.getSwipeBar().setDragResource(R.drawable.bg_swipe_left_blue0);
        view.getSwipeBar().setOnOrientationListener(new SwipeNavListener(this));
        
        view.setAvatarClickListener(introClickListener);
        view.setBadgeClickListener(adClickListener);

        // Only the card's owner gets the root click that starts an upload; for others the listener
        // is cleared.
        if (item.isOwner()) {
        	view.setRootClickListener(photoClickListener);
        } else {
        	view.setRootClickListener(null);
        }

    }

    private void loadPhoto(String s) {
        // An empty or null URL leaves the cover as it is.
        if (!TextUtils.isEmpty(s)) {
        	imageLoader.displayImage(s, view.getCover(), owner.getActivityId(), placeholderResId, "640x360fc");
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase paramProtocol) {
        // A failure while showing the progress dialog is logged so it does not escape the callback.
        try {
        	showProgressById(null, R.string.zm_loading_doing);
        } catch (Exception localException) {
            Logger.getLogger(TAG).error(localException.getMessage(), localException);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase paramProtocol) {
        // The progress shown in onRequestStart is dismissed before any branch, failures included.
        dismissProgress();
        if (paramProtocol.isRequestOk()) {
            // A state-59 reply is read as SpaceFocusImagesProtocol and replaces photos; an empty
            // list keeps the current cover.
            if (paramProtocol.getState() == 59) {
                if (paramProtocol.isResultOk()) {
                    photos = ((SpaceFocusImagesProtocol) paramProtocol).getPagedList();
                    if (!photos.isEmpty()) {
                        loadPhoto(photos.getItems()
                                .get(0).getImageUrl());
                    }
                }
            } else if (paramProtocol.getState() == 15) {
            	if (paramProtocol.isResultOk()) {
            		SpacePraiseProtocol praise = (SpacePraiseProtocol)paramProtocol;
                    // The count comes from the reply, not from adding one locally, so it matches
                    // the server's total.
                    view.setCount(String.valueOf(praise.getPraiseCount()));                    
        			ToastUtil.show(owner, "加赞成功");            	              		                
            	} else {
        			ToastUtil.show(owner, paramProtocol.getResultMessage());
            	}
            } else if (paramProtocol.getState() == 139) {
                if (paramProtocol.isResultOk()) {
                	 // A successful state-139 reply shows the uploaded image as the new cover
                	 // right away.
                	 loadPhoto(((AddSpaceImageFocusProtocol)paramProtocol).getImageUrl());
                } else {
        			ToastUtil.show(owner, paramProtocol.getResultMessage());
                }
            } 
        } else if (paramProtocol.getState()==15) {
             NetworkToast.checkNetworkAndToast(owner);
        }
        
    }

    // Opens the picker for a 4:3 cropped 400x300 image from the camera or the gallery
    void pickImage(String source) {
    	// The picker crops to 4:3 and outputs 400x300, and its result goes to ImagePickListener.
    	uploadDialog = new ImagePicker(owner);
    	uploadDialog.setAspectX(4);
    	uploadDialog.setAspectY(3);
    	uploadDialog.setOutputWidth(400);
    	uploadDialog.setOutputHeight(300);
    	uploadDialog.setCrop(true);
    	uploadDialog.setCallback(new ImagePickListener(this));
    	// A source other than "camera" or "gallery" still builds the picker but launches nothing.
    	if ("camera".equals(source)) {
    		uploadDialog.takePhoto();
    	} else if ("gallery".equals(source)) {
    		uploadDialog.pickFromGallery();
    	}
    }

    void addPraise() {
    	if (item != null) {
    		// The presenter is the request's listener, so the new count arrives in onResponse.
    		cardRepository.praise(item, this);
    	} else {
    		NetworkToast.checkNetworkAndToast(owner);
    	}
    }
    
	@Override
	public final void onActivityResult(int requestCode,
			int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		 // Forwarding lets the picker handle its camera or gallery result; before any pickImage
		 // call, results go only to the superclass.
		 if (uploadDialog != null) {
			 uploadDialog.onActivityResult(requestCode, resultCode, intent);
		 }

	}

	@Override
	public final void onResume() {
		super.onResume();
        TouchSeekBar sw = view.getSwipeBar();
        if (sw != null) {
        	// The thumb is reset so the swipe bar starts from its rest position when the screen
        	// returns.
        	sw.resetThumb();
        }
        
        if (item != null) {
        	// The card is re-read from DiaryManager so title and avatar follow the cached record;
        	// a null result keeps the current item.
        	Card cached = (Card)com.elnenia.data.cache.DiaryManager.getInstance(owner).findDiary(item.getZmObjectId(), item.getSpaceType());
        	if (cached != null) {
        		item = cached;
        		view.setTitle(item.getName());
        		// The title bar gets the refreshed name as well as the card view.
        		TitleBarHelper.setup(owner, item.getName(), 8, null);
        		imageLoader.displayImage(item.getImageUrl(), view.getAvatar(), owner.getActivityId(), R.drawable.user_default_logo, "70x70fc");
        	}
        }
	}
}
