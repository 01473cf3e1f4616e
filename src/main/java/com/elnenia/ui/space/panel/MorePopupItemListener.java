/*
 * Handles taps in the "more" action sheet by comparing the tapped entry's id; entries with any
 * other id are ignored. The add-contact entry stores the object locally. Cards and organizations
 * become ContactInfo records saved through ContactManager, while couples and persons become
 * Feedback records added as favorites through DiaryManager. The privacy and poster entries open
 * their settings screens for the bound object. The card section is passed to the managers as the
 * callback for their results.
 */
package com.elnenia.ui.space.panel;

import android.content.Intent;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.Feedback;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.space.zmspace.activity.PosterSettingActivity;
import com.elnenia.ui.space.zmspace.activity.ZmCardPrivacySetActivity;

final class MorePopupItemListener implements PopupActionSheetListener {
    final MorePopupClickListener owner;

    MorePopupItemListener(MorePopupClickListener morePopupClickListener) {
        this.owner = morePopupClickListener;
    }

    @Override
    public final void onItemClick(ActionSheetItem item, int position) {
        // One entry id covers all four object types. The bound object's type code picks both the
        // branch and the cast, so a code that does not match the object's class fails with
        // ClassCastException.
        if (item.getId() == R.id.zmkit_add_phone_contact) {
            if (owner.owner.item != null) {
                if (owner.owner.item.getType() == 7) {
                    Card card = (Card) owner.owner.item;
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setTitle(card.getTitle());
                    contactInfo.setTargetType(card.getType());
                    contactInfo.setTargetId(card.getZmObjectId());
                    contactInfo.setUserId(card.getUserId());
                    contactInfo.setImageUrl(card.getImageUrl());
                    // Cards pass true and organizations pass false as the second argument; its
                    // effect is decided inside saveContact.
                    ContactManager.getInstance(owner.owner.activity)
                            .saveContact(contactInfo, true, owner.owner);
                } else if (owner.owner.item.getType() == 6) {
                    ZmOrganization org = (ZmOrganization) owner.owner.item;
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setTitle(org.getTitle());
                    contactInfo.setTargetType(org.getType());
                    contactInfo.setTargetId(org.getZmObjectId());
                    contactInfo.setUserId(org.getUserId());
                    contactInfo.setImageUrl(org.getImageUrl());
                    ContactManager.getInstance(owner.owner.activity)
                            .saveContact(contactInfo, false, owner.owner);
                } else if (owner.owner.item.getType() == 5) {
                    CoupleInfo couple = (CoupleInfo) owner.owner.item;
                    Feedback feedback = new Feedback();
                    // Couples use status 8 and persons use status 9. In both cases the object id
                    // goes into the timestamp field and the image URL into extra.
                    feedback.setStatus(8);
                    feedback.setExtra(couple.getImageUrl());
                    feedback.setType(couple.getType());
                    feedback.setTimestamp(couple.getZmObjectId());
                    feedback.setTitle(couple.getTitle());
                    feedback.setContent(couple.getContent());
                    DiaryManager.getInstance(owner.owner.activity)
                            .addFavorite(feedback, owner.owner);
                } else if (owner.owner.item.getType() == 8) {
                	ZmPerson person = (ZmPerson) owner.owner.item;
                    Feedback feedback = new Feedback();
                    feedback.setStatus(9);
                    feedback.setExtra(person.getImageUrl());
                    feedback.setType(person.getType());
                    feedback.setTimestamp(person.getZmObjectId());
                    feedback.setTitle(person.getTitle());
                    feedback.setContent(person.getContent());
                    DiaryManager.getInstance(owner.owner.activity)
                            .addFavorite(feedback, owner.owner);
                } else {
                	 // Unknown type codes throw, matching the check in MorePopupClickListener.
                	 throw new UnsupportedOperationException(
                             "未添加当前类型 zmObject:" + owner.owner.item);
                }
            } else {
                // With no bound object, the tap only triggers the network check and toast.
                NetworkToast.checkNetworkAndToast(owner.owner.activity);
            }
        } else if (item.getId() == R.id.zmkit_setting_privacy) {// 隐私设置
            if (owner.owner.item != null) {
                // The privacy screen gets the raw object id and the type code, not the computed id
                // that the poster screen below receives.
                Intent intent = new Intent(owner.owner.activity,
                        ZmCardPrivacySetActivity.class);
                intent.putExtra("activity_extra",
                		owner.owner.item.getZmObjectId());
                intent.putExtra("activity_extra2", 
                		owner.owner.item.getType());
                owner.owner.startActivity(intent);
            }
        } else if (item.getId() == R.id.zmkit_space_photo_upload_info) {// 海报设置
            if (owner.owner.item != null) {
                // The poster settings screen is opened with the computed id only.
                Intent intent = new Intent(owner.owner.activity,
                        PosterSettingActivity.class);
                intent.putExtra("activity_extra",
                		owner.owner.item.computeId());
                owner.owner.startActivity(intent);
            }
        }
    }
}
