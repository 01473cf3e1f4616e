/*
 * Drives the space detail header. bindData copies the space's name, owner, age, praise count and
 * info link into SpaceHeaderView, loads the avatar and a cover image, and wires the header's click
 * and swipe listeners. The listener classes in this package read the package-private space,
 * spaceRepo, header and photoPicker fields, so they act only after a space is bound. Repository
 * calls report back through onRequestStart and onResponse, which update the cover and count.
 * onActivityResult forwards picker results, and onResume reloads the space from DiaryManager.
 */
package com.elnenia.ui.space.detail;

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
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.SpanHighlighter;
import com.elnenia.ui.image.TitleBarHelper;

public class SpaceDetailPresenter extends BasePresenter {

    private static final String TAG = SpaceDetailPresenter.class.getSimpleName();
    /**
     * Shared with the listeners, which call praise and uploadFocusImage on it with this presenter
     * as the callback.
     */
    DataManager spaceRepo;
    private PagedList<CommentItem> comments;
    private ImageLoader imageLoader;
    /**
     * Set by PhotoSourceListener on each photo choice and null before the first one.
     */
    ImagePicker photoPicker;
    private int defaultCoverRes;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener petClickListener;
    private View.OnClickListener profileClickListener;
    private View.OnClickListener spaceInfoClickListener;
    /**
     * Null until bindData. onResume may set it back to null if DiaryManager no longer finds the
     * space, after which the listeners do nothing or show the network toast.
     */
    ZmPerson space;
    SpaceHeaderView header;

    public SpaceDetailPresenter(BaseActivity activity, SpaceHeaderView view) {
        super(activity, view);
        defaultCoverRes = R.drawable.default_space_cover;
        photoClickListener = new PhotoSourceClickListener(this);
        petClickListener = new PetIntroClickListener(this);
        profileClickListener = new ProfileClickListener(this);
        spaceInfoClickListener = new SpaceInfoClickListener(this);
        header = view;
        imageLoader = ImageLoader.getInstance();
        spaceRepo = DataManager.getInstance(owner);
    }

    @Override
    public final void bindData(ZmObject obj, boolean cached) {
        space = (ZmPerson) obj;
        header.setName(space.getDisplayName());
        // The relation_owner prefix is followed by the user's display name, or by the contact name
        // when the space has no user info.
        header.setNickname(owner.getString(R.string.relation_owner)
                + (space.getUserInfo() != null ? space.getUserInfo().getDisplayName() : space.getContactName()));
        // A birthday of 0 is passed as null, which makes setAge hide the age text.
        header.setAge(space.getBirthday() == 0 ? null : String.valueOf(space.getAge()));
        header.setCoverBackground(defaultCoverRes);
        header.setCount(String.valueOf(space.getPraiseCount()));
        // The action icon is shown only when the space has a more-info URL, because
        // setActionClickListener ties visibility to a non-null listener.
        if (!TextUtils.isEmpty(space.getObjectMoreUrl())) {
            header.setActionClickListener(this.spaceInfoClickListener);
        } else {
            header.setActionClickListener(null);
        }
        UserInfo userInfo = space.getUserInfo();
        if (userInfo != null) {
            String nickname = userInfo.getNickname();
            // With user info but an empty nickname, the info text is cleared.
            if (!TextUtils.isEmpty(nickname)) {
                int linkColor = owner.getResources().getColor(R.color.nickname_text_color);
                // The whole nickname is highlighted in the link color and made clickable by a
                // UserLinkSpan that opens that user's card.
                SpannableString userInfoText = SpanHighlighter.highlight(owner,
                        nickname, nickname, linkColor, false, new UserLinkSpan(
                        this, userInfo.getUserId()));
                header.setInfo(userInfoText);
            } else {
                header.setInfo((CharSequence) null);
            }
        } else {
            header.setInfo((CharSequence) null);
        }
        this.imageLoader.displayImage(space.getImageUrl(), header.getAvatar(),
                owner.getActivityId(), R.drawable.image_placeholder,
                "70x70fc");

        // A non-empty cached list sets the cover immediately. An empty one triggers a request
        // whose response onResponse reads as SpaceFocusImagesProtocol to set the cover.
        comments = this.spaceRepo.getComments(space);
        if (comments.isEmpty()) {
            spaceRepo.requestComments(space, false, this);
        } else {
            CommentItem item = (CommentItem) comments.getItems().get(0);
            loadCover(item.getImageUrl());
        }
        header.getSeekBar().setThumbResource(R.drawable.pet_dradable_other);
        header.getSeekBar().setDragResource(R.drawable.pet_dradable_other);
        header.getSeekBar().setOnOrientationListener(
                new SwipeGestureListener(this));
        header.setAvatarClickListener(petClickListener);
        header.setInfoClickListener(profileClickListener);
        // Only the owner gets the photo picker. setCoverClickListener puts it on the header's root
        // view, so the whole header is the click target.
        if (space.isOwner()) {
            this.header.setCoverClickListener(this.photoClickListener);
        } else {
            this.header.setCoverClickListener(null);
        }
    }

    private void loadCover(String imageUrl) {
        // An empty or null URL keeps the cover already shown, which at first is the default
        // background set in bindData.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageLoader.displayImage(imageUrl, header.getCover(),
                    owner.getActivityId(), defaultCoverRes,
                    "640x360fc");
        }
    }

    @Override
    public void onRequestStart(ProtocolHandlerBase request) {
        // Failures while showing the progress indicator are logged rather than thrown to the
        // caller.
        try {
            showProgressById(null, R.string.connect_time_out_put_message);
        } catch (Exception e) {
            Logger.getLogger(TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public void onResponse(ProtocolHandlerBase response) {
        // Dismissed before any branching, so every response, failed or not, closes the progress
        // shown in onRequestStart.
        this.dismissProgress();
        if (response.isRequestOk()) {
            // Responses are routed by getState(): 59 is read as SpaceFocusImagesProtocol, 15 as
            // SpacePraiseProtocol and 139 as AddSpaceImageFocusProtocol. Other states are ignored.
            if (response.getState() == 59) {
                if (response.isResultOk()) {
                    SpaceFocusImagesProtocol protocol = (SpaceFocusImagesProtocol) response;
                    this.comments = protocol.getPagedList();
                    if (!comments.isEmpty()) {
                        CommentItem item = (CommentItem) comments.getItems().get(0);
                        loadCover(item.getImageUrl());
                    }
                }
            } else if (response.getState() == 15) {
                if (response.isResultOk()) {

                    SpacePraiseProtocol protocol = (SpacePraiseProtocol) response;
                    header.setCount(String.valueOf(protocol.getPraiseCount()));
                    ToastUtil.show(owner, "加赞成功");
                } else {
                    ToastUtil.show(owner, response.getResultMessage());
                }

            } else if (response.getState() == 139) {
                if (response.isResultOk()) {
                    AddSpaceImageFocusProtocol protocol = (AddSpaceImageFocusProtocol) response;
                    loadCover(protocol.getImageUrl());
                } else {
                    ToastUtil.show(owner, response.getResultMessage());
                }
            }
        } else {
            // On a failed request only state 15 shows the network toast; other failures show
            // nothing.
            if (response.getState() == 15) {
                NetworkToast.checkNetworkAndToast(owner);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any photo choice there is no picker, so nothing is forwarded.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TouchSeekBar seek = this.header.getSeekBar();
        if (seek != null) {
            // Swipes that open another screen leave the thumb where it stopped, so it is put back
            // on resume; the praise swipe resets it itself.
            seek.resetThumb();
        }
        if (this.space != null) {
            // Reloads the space by object id and space type. The result may be null, in which case
            // the header is left as it was.
            space = (ZmPerson) DiaryManager.getInstance(owner).findDiary(space.getZmObjectId(), space.getSpaceType());
            if (space != null) {
                header.setName(space.getDisplayName());
                this.header.setAge(space.getBirthday() == 0 ? null : String.valueOf(space.getAge()));
                TitleBarHelper.setup(owner, space.getDisplayName(), View.GONE,
                        null);
                this.imageLoader.displayImage(space.getImageUrl(),
                        this.header.getAvatar(), owner.getActivityId(),
                        R.drawable.image_placeholder,
                        "70x70fc");
            }
        }
    }
}
