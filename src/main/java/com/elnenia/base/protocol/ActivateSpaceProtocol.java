/*
 * Sends a space's details to the server as a UTF-8 POST, either to bind it with an activation code
 * or to save it under its own id. The JSON body depends on the space's concrete type. Each entry
 * method stores the space, builds the URL from the inherited path and baseUrl, sets the request
 * and state, and hands this handler to dataStore. parseSuccess reads the first boolean of the
 * reply's "items" into activated. That one flag is also what supportsRetry reports and what lets
 * handleSuccess mark MyCodeActivity for reloading.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.vo.VoCardSpaceInfo;
import com.elnenia.base.protocol.vo.VoGeoCoord;
import com.elnenia.base.protocol.vo.VoOrganizationSpaceInfo;
import com.elnenia.base.protocol.vo.VoPetSpaceInfo;
import com.elnenia.base.protocol.vo.VoWeddingSpaceInfo;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.json.JSONArray;

public final class ActivateSpaceProtocol extends ProtocolHandlerBase {

    /**
     * Stays false until parseSuccess reads a true first item; read by supportsRetry, parseSuccess
     * and handleSuccess, so a false or unreadable reply keeps all three on the false path.
     */
    private boolean activated = false;
    /**
     * Set by both request methods; no method in this class reads it back.
     */
    private ZmObject space;

    public ActivateSpaceProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * Fills the space type name and the activation code into the two placeholders, e.g. type name
     * T and code ABC gives baseUrl + "user/bundling/space/T?activationCode=ABC".
     */
    public final void bindSpace(ZmObject space, String activationCode) {
        this.space = space;
        // path is the inherited field and is overwritten on every call, so the URL always follows
        // the format of the latest request.
        path = "user/bundling/space/%s?activationCode=%s";
        final String spaceTypeName = SpaceTypeLookup.getSpaceTypeName(space.getSpaceType());
        final String url = baseUrl + String.format(path, spaceTypeName, activationCode);
        final HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.POST);
        request.setCharset("utf-8");
        // The body comes from the same space object, so a space type with no case in
        // buildRequestBody is sent with an empty body.
        request.setBody(ActivateSpaceProtocol.buildRequestBody(space));
        setRequest(request);
        state = 11;
        dataStore.submitRequest(this);
    }

    /**
     * Same POST as bindSpace, but the URL names the space by its id instead of carrying an
     * activation code, e.g. type name T and id 42 gives baseUrl + "space/T/42".
     */
    public final void saveSpace(ZmObject space) {
        path = "space/%s/%d";
        this.space = space;
        final String spaceTypeName = SpaceTypeLookup.getSpaceTypeName(space.getSpaceType());
        final String url = baseUrl + String.format(path, spaceTypeName, space.getZmObjectId());
        final HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.POST);
        request.setCharset("utf-8");
        request.setBody(ActivateSpaceProtocol.buildRequestBody(space));
        setRequest(request);
        state = 11;
        dataStore.submitRequest(this);
    }

    /**
     * 获取提交到服务器的space json数据
     */
    private static String buildRequestBody(ZmObject space) {
        // Picks a value object by getSpaceType(), copies the matching model's fields into it and
        // serializes it with the shared Gson instance; a type other than 8, 7, 6 or 5 falls to
        // default and returns the empty string.
        String json = "";
        // Each case casts space to the class that goes with its type code, so a space whose
        // runtime class does not match its type throws ClassCastException out of bindSpace or
        // saveSpace.
        switch (space.getSpaceType()) {
            case 8:
                final ZmPerson pSpace = (ZmPerson) space;
                final VoPetSpaceInfo vo = new VoPetSpaceInfo();
                vo.setId(pSpace.getZmObjectId());
                vo.setZmid(pSpace.getZmid());
                vo.setName(pSpace.getName());
                // The single name is sent both as name and as displayName.
                vo.setDisplayName(pSpace.getName());
                vo.setGender(pSpace.getGender());
                vo.setKindId((int) pSpace.getKindId());
                vo.setBirthday(pSpace.getBirthday());
                vo.setTelephone(pSpace.getTelephone());
                vo.setAddress(pSpace.getAddress());
                vo.setSignature(pSpace.getSignature());
                json = GsonHolder2.gson.toJson(vo);
                break;
            case 7:
                final Card cSpace = (Card) space;
                final VoCardSpaceInfo vCard = new VoCardSpaceInfo();
                vCard.setId(cSpace.getZmObjectId());
                vCard.setZmid(cSpace.getZmid());
                vCard.setName(cSpace.getName());
                vCard.setContactName(cSpace.getName());
                vCard.setKindId(cSpace.getKindId());
                vCard.setPost(cSpace.getPosition());
                vCard.setCompanyName(cSpace.getCompany());
                vCard.setTelephone(cSpace.getPhone());
                vCard.setEmail(cSpace.getEmail());
                vCard.setAddress(cSpace.getAddress());
                // Card coordinates are wrapped in a new VoGeoCoord built from the card's geo
                // value.
                vCard.setGeoCoord(new VoGeoCoord(cSpace.getGeo()));
                vCard.setQqnumber(cSpace.getQq());
                vCard.setWeibo(cSpace.getWeibo());
                vCard.setWeixin(cSpace.getWechat());
                vCard.setRenren(cSpace.getRenren());
                vCard.setTencentweibo(cSpace.getQqWeibo());
                json = GsonHolder2.gson.toJson(vCard);
                break;
            case 6:
                final ZmOrganization oSpace = (ZmOrganization) space;
                final VoOrganizationSpaceInfo oVo = new VoOrganizationSpaceInfo();
                oVo.setId(oSpace.getZmObjectId());
                oVo.setZmid(oSpace.getZmid());
                oVo.setName(oSpace.getName());
                oVo.setKindId(oSpace.getKindId());
                // The organization's name doubles as its fullName.
                oVo.setFullName(oSpace.getName());
                oVo.setContactName(oSpace.getContactName());
                oVo.setTelephone(oSpace.getTelephone());
                oVo.setEmail(oSpace.getEmail());
                oVo.setAddress(oSpace.getAddress());
                oVo.setGeoCoord(new VoGeoCoord(oSpace.getGeo()));
                oVo.setIntroduce(oSpace.getIntroduce());
                oVo.setWebsiteUrl(oSpace.getWebsiteUrl());
                oVo.setWeibo(oSpace.getWeibo());
                oVo.setWeixin(oSpace.getWeixin());
                oVo.setTencentweibo(oSpace.getTencentWeibo());
                json = GsonHolder2.gson.toJson(oVo);
                break;
            case 5:
                final CoupleInfo coupleInfo = (CoupleInfo) space;
                final VoWeddingSpaceInfo vWedding = new VoWeddingSpaceInfo();
                vWedding.setId(coupleInfo.getZmObjectId());
                vWedding.setZmid(coupleInfo.getZmid());
                final StringBuilder displayName = new StringBuilder();
                // The wedding space name joins both names with "&", e.g. "A" and "B" give "A&B"; a
                // null name is appended by StringBuilder as the text "null".
                displayName.append(coupleInfo.getFirstName()).append("&").append(coupleInfo.getSecondName());
                vWedding.setName(displayName.toString());
                // All first-* values fill the female fields and all second-* values fill the male
                // fields.
                vWedding.setFemaleName(coupleInfo.getFirstName());
                vWedding.setFemaleCityName(coupleInfo.getFirstOption());
                vWedding.setFemalebloodType(coupleInfo.getFirstValue());
                vWedding.setFemaleDateOfBirth(coupleInfo.getFirstDate());
                vWedding.setFemaleConstallation(coupleInfo.getFirstDetail());
                vWedding.setMaleName(coupleInfo.getSecondName());
                vWedding.setMaleCityName(coupleInfo.getSecondOption());
                vWedding.setMalebloodType(coupleInfo.getSecondValue());
                vWedding.setMaleDateOfBirth(coupleInfo.getSecondDate());
                vWedding.setMaleConstallation(coupleInfo.getSecondDetail());
                vWedding.setSignature(coupleInfo.getSignature());
                json = GsonHolder2.gson.toJson(vWedding);
                break;
            default:
                break;
        }
        return json;
    }

    @Override
    public final boolean supportsRetry() {
        // Reports the last parsed activation flag, so it is false until a reply has returned true.
        return activated;
    }

    @Override
    public final boolean parseSuccess() {
        // Only resultCode 0 with a non-null "items" array whose first element is non-null sets
        // activated and returns it. Any other shape, or a JSONException such as a first item that
        // is not a boolean, falls through and returns the previous value of activated.
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    final JSONArray array = responseJson.getJSONArray("items");
                    if (array != null) {
                        if (array.length() > 0) {
                            if (!array.isNull(0)) {
                                this.activated = array.getBoolean(0);
                                return this.activated;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The log entry keeps the raw response body for diagnosing unparseable replies.
            Logger.getLogger("ActivateSpaceProtocol").error("接收到的数据包:<" + responseBody + ">", e);
        }
        return activated;
    }

    @Override
    public final void handleSuccess() {
        if (this.activated) {
            // Set only on a true activation and never cleared here.
            MyCodeActivity.reloadPending = true;
        }
    }

}
