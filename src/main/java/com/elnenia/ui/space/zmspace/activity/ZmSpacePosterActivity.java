/*
 * Shows the poster of a space object, found by the id in the intent extra: a cover image, a
 * caption and three action buttons whose color and labels depend on the object's type code (5, 6,
 * 7 or 8). The buttons route by the same type code. The first opens a type-specific screen. The
 * second opens the diary list for type 5 and, for types 6 to 8, saves the object as a contact or a
 * favorite. The third launches the simple space view. Save requests report back through
 * onRequestStart and onResponse, which show a progress dialog and then a toast chosen by the
 * response state.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.Feedback;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

/**
 * Description: 空间的海报
 */
public class ZmSpacePosterActivity extends BaseActivity implements View.OnClickListener {

    private long spaceId;
    private ZmObject zmObject;
    /**
     * Static, so it holds the activityId of the most recently created poster screen, shared across
     * all instances.
     */
    public static long currentId;
    private ImageView coverImage;
    private TextView titleText;
    private TextView backButton;
    private TextView actionButton1;
    private TextView actionButton2;
    private int objectType;
    private TextView actionButton3;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_zmspace_poster);
        currentId = activityId;
        // onCreate expects this id to resolve to a cached object, because its type, poster image
        // and caption are read from it directly.
        spaceId = getIntent().getLongExtra("activity_extra", -1L);
        zmObject = DiaryManager.getInstance(this).getDiaryById(spaceId);
        objectType = zmObject.getType();
        coverImage = (ImageView) findViewById(R.id.cover_image);
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (TextView) findViewById(R.id.backButton);
        actionButton1 = (TextView) findViewById(R.id.actionButton1);
        actionButton2 = (TextView) findViewById(R.id.actionButton2);
        actionButton3 = (TextView) findViewById(R.id.addButton);
        backButton.setOnClickListener(this);
        actionButton1.setOnClickListener(this);
        actionButton2.setOnClickListener(this);
        actionButton3.setOnClickListener(this);
        // The cover is requested at full screen width and height, with a default drawable as the
        // placeholder.
        ImageLoader.getInstance().displayImage(zmObject.getPosterInfo().getImageUrl(), coverImage, BitmapUtils.screenWidth,
                BitmapUtils.screenHeight, getActivityId(), R.drawable.ic_default_zgguowiki, 0L, 0L);
        titleText.setText(zmObject.getPosterInfo().getContent());
        // Type 5 gets red buttons with its own three labels. Types 6, 7 and 8 share one set of
        // labels and differ only in blue, green or yellow backgrounds. Any other type keeps the
        // layout's default look.
        if (objectType == 5) {
            actionButton1.setBackgroundResource(R.drawable.button_red_selector);
            actionButton2.setBackgroundResource(R.drawable.button_red_selector);
            actionButton3.setBackgroundResource(R.drawable.button_red_selector);
            actionButton1.setText(R.string.flim_dv);
            actionButton2.setText(R.string.blog_share);
            actionButton3.setText(R.string.space_more);
        } else {
            if (objectType == 6) {
                actionButton1.setBackgroundResource(R.drawable.tab_blue_light_background_selector);
                actionButton2.setBackgroundResource(R.drawable.tab_blue_light_background_selector);
                actionButton3.setBackgroundResource(R.drawable.tab_blue_light_background_selector);
                actionButton1.setText(R.string.organ_intro);
                actionButton2.setText(R.string.organ_clc);
                actionButton3.setText(R.string.space_more);
            } else if (objectType == 7) {
                actionButton1.setBackgroundResource(R.drawable.tab_green_light_background_selector);
                actionButton2.setBackgroundResource(R.drawable.tab_green_light_background_selector);
                actionButton3.setBackgroundResource(R.drawable.tab_green_light_background_selector);
                actionButton1.setText(R.string.organ_intro);
                actionButton2.setText(R.string.organ_clc);
                actionButton3.setText(R.string.space_more);
            } else if (objectType == 8) {
                actionButton1.setBackgroundResource(R.drawable.tab_yellow_background_selector);
                actionButton2.setBackgroundResource(R.drawable.tab_yellow_background_selector);
                actionButton3.setBackgroundResource(R.drawable.tab_yellow_background_selector);
                actionButton1.setText(R.string.organ_intro);
                actionButton2.setText(R.string.organ_clc);
                actionButton3.setText(R.string.space_more);
            }
        }
    }

    /**
     * 请求回调
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase request) {
        // Calls the base handler first, then shows a working dialog that onResponse closes.
        super.onRequestStart(request);
        showProgressById(null, R.string.working_please_wait);
    }

    /**
     * 回调接口
     */
    @Override
    public final void onResponse(ProtocolHandlerBase request) {
        super.onResponse(request);
        if (request.isRequestOk()) {
            if (request.isResultOk()) {
                // Only states 47 and 43 produce a success toast; a successful response in any
                // other state just closes the dialog.
                if (request.getState() == 47) {
                    //收藏成功
                    ToastUtil.show(this, R.string.space_collect_success);
                } else if (request.getState() == 43) {
                    //取消收藏成功
                    ToastUtil.show(this, R.string.space_uncollect_success);
                }
            } else {
                // A rejected result shows the server's own message, while a failed request shows
                // the generic network error.
                ToastUtil.show(this, request.getResultMessage(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(this, R.string.network_error);
        }
        // Runs on every path, so the dialog opened in onRequestStart always closes once a response
        // arrives.
        dismissProgress();
    }

    @Override
    public void onClick(View v) {
        Intent intentOrgan;
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.actionButton1:
                // The password check comes before any navigation, so a protected object blocks
                // both the first and the second button. The add button is not checked.
                if (zmObject.isNeedAccessPassword()) {
                    ToastUtil.show(this, R.string.couples_password_needed);
                    return;
                }
                if (objectType == 5) {
                    // 我的影像页面
                    if (zmObject != null) {
                        Intent video = new Intent(this, ZmSpaceVedioImageActivity.class);
                        // Each target screen gets the object's computeId under the same extra key
                        // that this screen reads its own id from.
                        video.putExtra("activity_extra", zmObject.computeId());
                        this.startActivity(video);
                    } else {
                        NetworkToast.checkNetworkAndToast(this);
                    }
                } else if (objectType == 6) {
                    intentOrgan = new Intent(this, ReputationSpaceIntroActivity.class);
                    intentOrgan.putExtra("activity_extra", zmObject.computeId());
                    this.startActivity(intentOrgan);
                } else if (objectType == 7) {
                    intentOrgan = new Intent(this, ZmCardIntroActivity.class);
                    intentOrgan.putExtra("activity_extra", zmObject.computeId());
                    this.startActivity(intentOrgan);
                } else if (objectType == 8) {
                    intentOrgan = new Intent(this, PetIntroActivity.class);
                    intentOrgan.putExtra("activity_extra", zmObject.computeId());
                    this.startActivity(intentOrgan);
                }
                break;
            case R.id.actionButton2:
                if (zmObject.isNeedAccessPassword()) {
                    ToastUtil.show(this, R.string.couples_password_needed);
                    return;
                }
                if (objectType == 5) {
                    if (zmObject != null) {
                        Intent video = new Intent(this, ZmSpaceDiaryListActivity.class);
                        video.putExtra("activity_extra", zmObject.computeId());
                        this.startActivity(video);
                    } else {
                        NetworkToast.checkNetworkAndToast(this);
                    }
                } else {
                    if (zmObject != null) {
                        // These casts rely on the type code matching the concrete class: type 7
                        // must be a Card, 6 a ZmOrganization and 8 a ZmPerson, or the cast throws
                        // ClassCastException.
                        if (zmObject.getType() == 7) {
                            Card card = (Card) zmObject;
                            // Cards and organizations are both saved as contacts built from title,
                            // type, id, phone and image. The only difference is the boolean passed
                            // to saveContact: true here, false for organizations.
                            ContactInfo info = new ContactInfo();
                            info.setTitle(card.getTitle());
                            info.setTargetType(card.getType());
                            info.setTargetId(card.getZmObjectId());
                            info.setTelephone(card.getPhone());
                            info.setImageUrl(card.getImageUrl());
                            ContactManager.getInstance(this).saveContact(info, true, this);
                        } else if (zmObject.getType() == 6) {
                            ZmOrganization organization = (ZmOrganization) zmObject;
                            ContactInfo info = new ContactInfo();
                            info.setTitle(organization.getTitle());
                            info.setTargetType(organization.getType());
                            info.setTargetId(organization.getZmObjectId());
                            info.setTelephone(organization.getTelephone());
                            info.setImageUrl(organization.getImageUrl());
                            ContactManager.getInstance(this).saveContact(info, false, this);
                        } else if (zmObject.getType() == 8) {
                            ZmPerson person = (ZmPerson) zmObject;
                            // Type 8 goes to favorites instead. A Feedback with status 9 carries
                            // the image URL as its extra, and the object id is passed through
                            // setTimestamp.
                            Feedback feedback = new Feedback();
                            feedback.setStatus(9);
                            feedback.setExtra(person.getImageUrl());
                            feedback.setType(person.getType());
                            feedback.setTimestamp(person.getZmObjectId());
                            feedback.setTitle(person.getTitle());
                            feedback.setCreatedTime(person.getCreatedTime());
                            // The save calls pass this activity as the callback for the request.
                            DiaryManager.getInstance(this).addFavorite(feedback, this);
                        } else {
                            // For any type other than 5 to 8, this button only logs and does
                            // nothing else.
                            Log.w("ZmSpacePosterActivity", "未添加当前类型 zmObject:" + zmObject);
                        }
                    } else {
                        NetworkToast.checkNetworkAndToast(this);
                    }
                }
                break;
            case R.id.addButton:
                // Opens the simple space view for this object with false as the flag, without the
                // password check that the other two buttons apply.
                ActivityNavigator.launchSpaceSimple(this, zmObject, false);
                break;
            default:
                break;
        }
    }
}
