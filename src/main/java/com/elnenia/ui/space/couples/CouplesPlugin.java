/*
 * Presents one couple's space on a CoupleHeaderView and handles the network calls behind it.
 * bindData fills the header from a CoupleInfo, loads the avatar and cover, and wires the click and
 * drag listeners. Those listeners call back into addPraise and pickImage, and they read the
 * package fields couple, cardView and coupleManager directly. Requests started through DataManager
 * report back here: onRequestStart shows a progress dialog, and onResponse dismisses it and
 * applies the result according to the handler's state. onActivityResult forwards activity results
 * to the current ImagePicker, whose callback uploads the chosen file.
 */
package com.elnenia.ui.space.couples;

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
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.SpanHighlighter;

/**
 * @ 空间插件展现
 */
public class CouplesPlugin extends BasePresenter {
    /**
     * Logger tag, used when the progress dialog fails to show in onRequestStart().
     */
    private static final String TAG = CouplesPlugin.class.getSimpleName();
    /**
     * cardView, couple, coupleManager and imagePicker are package-visible so the listener and
     * callback classes in this package can read them.
     */
    CoupleHeaderView cardView;
    /**
     * Null until the first bindData call; several listeners check it and fall back to NetworkToast
     * when it is null.
     */
    CoupleInfo couple;
    // 背景视频与图片集
    private PagedList<CommentItem> mediaList;
    // 图片加载器，形象照，背景图片
    private ImageLoader imageLoader;
    DataManager coupleManager;
    // 上传图像
    ImagePicker imagePicker;
    // 背景默认图
    private int placeholderId = R.drawable.couple_cover_default;
    // 用户上传
    private OnClickListener uploadListener = new PhotoPickClickListener(this);
    // 打开视频集合
    private OnClickListener videoListener = new CoupleVideoClickListener(this);
    // 打开资料
    private OnClickListener introListener = new IntroOpenClickListener(this);
    // 显示用户名片
    private OnClickListener infoListener = new InfoClickListener(this);

    /**
     * 空间插件
     *
     * @param activity
     * @param cardView
     */
    public CouplesPlugin(BaseActivity activity, CoupleHeaderView cardView) {
        super(activity, cardView);
        this.cardView = cardView;
        imageLoader = ImageLoader.getInstance();
        coupleManager = DataManager.getInstance(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void bindData(ZmObject data, boolean soft) {
        // data must be a CoupleInfo: any other ZmObject fails this cast, and a null data fails on
        // the next line.
        couple = (CoupleInfo) data;
        cardView.setTitle(couple.getTitle());
        cardView.setSubtitle(activity.getString(R.string.couples_span_prefix)
                + couple.getName());
        cardView.setCount(couple.getSignature());
        // The cover is reset to the placeholder first, so a previous couple's cover is not left
        // showing until loadImage replaces it.
        cardView.setCoverBackground(placeholderId);
        // A successful praise response later replaces this summary with the count returned by the
        // server.
        cardView.setSummary(String.valueOf(couple.getPraiseCount()));
        // 如果用户信息为空，不显示
        UserInfo userInfo = couple.getUserInfo();
        if (userInfo != null) {
            String nickname = userInfo.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                int descColor = activity.getResources().getColor(
                        R.color.solid_gray);// 灰色
                SpannableString desc = SpanHighlighter.highlight(activity,
                        nickname, nickname, descColor, false,
                        new ProfileClickSpan(this, userInfo.getUserId()));
                // The tag holds the gray nickname text, whose ProfileClickSpan carries that user's
                // id. Null is set in the other branches so a rebind does not keep the previous
                // couple's text.
                cardView.setTag(desc);
            } else {
                cardView.setTag(null);
            }
        } else {
            cardView.setTag(null);
        }

        // 异步显示形象照
        imageLoader.displayImage(couple.getImageUrl(),
                cardView.getAvatarView(), activity.getActivityId(),
                R.drawable.default_avatar, "70x70fc");
        // 显示背景媒体
        mediaList = coupleManager.getComments(couple);
        // With nothing cached, the focus images are requested and the cover is set later in
        // onResponse(). Otherwise the cached list is used directly.
        if (mediaList.isEmpty()) {
            // 如果背景图列表为空，则刷新
            coupleManager.requestComments(couple, false, this);
        } else {
            // Only the first cached item's image becomes the cover.
            loadImage(mediaList.getItems().get(0).getImageUrl());
        }
        cardView.getSeekBar().setThumbResource(R.drawable.space_zm_arrows);
        cardView.getSeekBar().setDragResource(R.drawable.space_zm_arrows);
        // A new CoupleSeekListener is attached on each bind. Because it reads plugin.couple when
        // the drag happens, it sees whichever couple was bound last.
        cardView.getSeekBar().setOnOrientationListener(
                new CoupleSeekListener(this));
        cardView.setOnBottomClickListener(videoListener);
        cardView.setOnAvatarClickListener(introListener);
        cardView.setOnTagClickListener(infoListener);
        // Only the owner gets the upload sheet on a root click. Visitors get null, which also
        // removes a listener left over from an earlier owner's bind.
        if (couple.isOwner()) {
            cardView.setOnRootClickListener(uploadListener);
        } else {
            cardView.setOnRootClickListener(null);
        }
    }

    // 图片处理
    private void loadImage(String url) {
        // A null or empty URL is skipped, leaving the cover as it is.
        if (!TextUtils.isEmpty(url)) {
            imageLoader.displayImage(url, cardView.getCoverView(),
                    activity.getActivityId(), placeholderId, "640x360fc");
        }
    }

    // 加赞
    void addPraise() {
        if (couple != null) {
            // The outcome of this request is handled in onResponse under state 15.
            coupleManager.praise(couple, this);
        } else {
            NetworkToast.checkNetworkAndToast(activity);
        }
    }

    // 选择背景图来源："camera" 拍照，"gallery" 本地相册
    void pickImage(String source) {
        // A new picker is made for each call and kept in the field, because onActivityResult must
        // reach the picker that started the camera or gallery.
        imagePicker = new ImagePicker(activity);
        // The crop is fixed at a 4:3 aspect with a 400 by 300 output, which is the same ratio.
        imagePicker.setAspectX(4);
        imagePicker.setAspectY(3);
        imagePicker.setOutputWidth(400);
        imagePicker.setOutputHeight(300);
        imagePicker.setCrop(true);
        imagePicker.setCallback(new ImagePickCallback(this));
        // A source other than "camera" or "gallery" starts nothing, even though the new picker has
        // already replaced the old one.
        if ("camera".equals(source)) {
            imagePicker.takePhoto();
        } else if ("gallery".equals(source)) {
            imagePicker.pickFromGallery();
        }
    }

    @Override
    public void onRequestStart(ProtocolHandlerBase handler) {
        try {
            // Exceptions from showing the dialog are logged here rather than propagated out of the
            // callback.
            showProgressById(null, R.string.waiting);
        } catch (Exception e) {
            Logger.getLogger(TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public void onResponse(ProtocolHandlerBase handler) {
        // The progress dialog is dismissed first, whatever the outcome, to match onRequestStart().
        dismissProgress();
        if (handler.isRequestOk()) {
            // 59: 背景图列表，15: 加赞，139: 上传背景图
            if (handler.getState() == 59) {
                // A failed list result shows nothing and keeps the previous mediaList.
                if (handler.isResultOk()) {
                    mediaList = ((SpaceFocusImagesProtocol) handler)
                            .getPagedList();
                    // An empty list leaves the placeholder cover in place.
                    if (!mediaList.isEmpty()) {
                        loadImage(mediaList.getItems().get(0).getImageUrl());
                    }
                }
            } else if (handler.getState() == 15) {
                if (handler.isResultOk()) {
                    SpacePraiseProtocol praiseProtocol = (SpacePraiseProtocol) handler;
                    // The summary takes the count from the response instead of incrementing the
                    // value already shown.
                    cardView.setSummary(String.valueOf(praiseProtocol.getPraiseCount()));
                    ToastUtil.show(activity, "加赞成功");
                } else {
                    ToastUtil.show(activity, handler.getResultMessage());
                }
            } else if (handler.getState() == 139) {
                if (handler.isResultOk()) {
                    // On a successful upload, the returned URL becomes the cover directly; the
                    // list is not fetched again and mediaList is left unchanged.
                    loadImage(((AddSpaceImageFocusProtocol) handler)
                            .getImageUrl());
                } else {
                    ToastUtil.show(activity, handler.getResultMessage());
                }
            }
        } else {
            // Of the three requests, only a failed praise request shows a toast. Failed list and
            // upload requests only dismiss the dialog.
            if (handler.getState() == 15) {
                NetworkToast.checkNetworkAndToast(activity);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TouchSeekBar seekBar = cardView.getSeekBar();
        // The seek bar is checked for null before its thumb is reset.
        if (seekBar != null) {
            seekBar.resetThumb();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePicker is null until pickImage runs, so results that arrive before any pick are not
        // forwarded.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
