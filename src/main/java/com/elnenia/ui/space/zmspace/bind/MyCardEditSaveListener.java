/*
 * Collects every field on the card edit screen into a new Card, runs it through the activity's
 * checkCard, and only when that accepts it attaches a location and asks DataManager to save the
 * space.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.location.Address;
import android.view.View;

import com.elnenia.base.location.LocationService;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.SpaceKind;

final class MyCardEditSaveListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditSaveListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 构建Card
        Card cardParam = new Card();
        // spaceId and spaceType identify which space's card is being saved.
        cardParam.setZmObjectId(this.activity.spaceId);
        cardParam.setSpaceType(this.activity.spaceType);
        cardParam.setTitle(this.activity.titleView.getText().toString());
        // If computing the kind id throws, the kind id is set to 0 (none) and a warning is logged.
        // A null tag leaves it unset.
        try {
            // The type view's tag holds the selected SpaceKind, if any.
            SpaceKind spaceId = (SpaceKind) this.activity.typeView.getTag();
            if (spaceId != null) {
                cardParam.setKindId(spaceId.computeId());
            }
        }
        catch (Exception e) {
            cardParam.setKindId(0);
            Logger.getLogger(MyCardEditActivity.TAG).warn(e.getMessage(), e);
        }
        // Text is copied as shown; empty fields go in as empty strings and are judged by
        // checkCard.
        cardParam.setName(this.activity.nameView.getText().toString());
        cardParam.setPhone(this.activity.phoneView.getText().toString());
        cardParam.setEmail(this.activity.emailView.getText().toString());
        cardParam.setCompany(this.activity.companyView.getText().toString());
        cardParam.setPosition(this.activity.positionView.getText().toString());
        cardParam.setAddress(this.activity.addressView.getText().toString());

        // 验证字段
        if (this.activity.checkCard(cardParam)) {
            // 设置上地址
            Address address = (Address) this.activity.addressView.getTag();
            // An Address tag comes from the map screen opened by MyCardEditLocationListener; when
            // present, its latitude and longitude are set on the info from LocationService,
            // otherwise that info is used unchanged.
            AccountInfo info = LocationService.getInstance().getCurrentLocation();
            if (address != null) {
                info.setLatitude(address.getLatitude());
                info.setLongitude(address.getLongitude());
            }

            cardParam.setGeo(info);

            // 保存名片
            DataManager.getInstance(this.activity.getSelf()).saveSpace(cardParam, this.activity.getSelf());
        }
    }
}
