/*
 * Uploads an image file to a space as a multipart UPLOAD, either as its poster with optional text
 * or as its focus image, then updates the space cached in DiaryManager. Each upload method records
 * spaceId, spaceKind and isFocus, and uploadPoster also records the text, before submitting;
 * handleSuccess later reads those fields. parseSuccess stores the first string of the reply's
 * "items" as imageUrl. getImageUrl returns that URL, and the poster branch of handleSuccess writes
 * it into the space.
 */
package com.elnenia.base.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ImageContent;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

/**
 * 添加焦点图或者海报图片接口
 */
public final class AddSpaceImageFocusProtocol extends ProtocolHandlerBase {

    private long spaceId;
    /**
     * Used both to resolve the space type name for the URL and as the kind passed to
     * DiaryManager.findDiary.
     */
    private int spaceKind;
    private String imageUrl;// 返回url
    private String content; // 海报图备注
    private boolean isFocus;// 焦点图还是海报图,true for 焦点图，false for 海报图

    public AddSpaceImageFocusProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * 添加海报图
     */
    public final void uploadPoster(long spaceId, int spaceKind, String poster, String posterPath) {
        this.spaceId = spaceId;
        this.spaceKind = spaceKind;
        this.content = poster;
        isFocus = false;
        String url;
        // Empty or null poster text leaves out the content query. Otherwise the text is
        // URL-encoded as UTF-8, e.g. "hello" for type name T and id 5 gives baseUrl +
        // "space/T/5/image/poster?content=hello".
        if (TextUtils.isEmpty(poster)) {
            path = "space/%s/%d/image/poster";
            url = baseUrl + String.format(path, SpaceTypeLookup.getSpaceTypeName(spaceKind),
                    spaceId, UrlEncoder.encode(poster, "utf-8"));
        } else {
            path = "space/%s/%d/image/poster?content=%s";
            url = baseUrl + String.format(path, SpaceTypeLookup.getSpaceTypeName(spaceKind),
                    spaceId, UrlEncoder.encode(poster, "utf-8"));
        }

        final HttpRequest request = new HttpRequest(url);
        // The file at posterPath is attached as the single multipart part.
        request.addPart(new UploadFile(posterPath));
        request.setMethod(HttpMethod.UPLOAD);
        state = 143;
        setRequest(request);

        dataStore.submitRequest(this);
    }

    /**
     * 添加焦点图
     */
    public final void uploadFocusImage(long spaceId, int spaceKind, String imgPath) {
        this.spaceId = spaceId;
        this.spaceKind = spaceKind;
        isFocus = true;
        path = "space/%s/%d/image/focus";
        // The focus upload carries no text, so the URL has only the type name and the id.
        final String url = baseUrl + String.format(path, SpaceTypeLookup.getSpaceTypeName(spaceKind), spaceId);

        final HttpRequest request = new HttpRequest(url);
        request.addPart(new UploadFile(imgPath));
        request.setMethod(HttpMethod.UPLOAD);
        state = 139;
        setRequest(request);

        dataStore.submitRequest(this);
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public final boolean parseSuccess() {
        // Success needs resultCode 0 and at least one entry in "items"; an empty array leaves
        // imageUrl unchanged and fails.
        boolean success = false;
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    final JSONArray array = responseJson.getJSONArray("items");
                    if (array != null) {
                        if (array.length() > 0) {
                            imageUrl = array.getString(0);
                            success = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger("AddSpaceImageFocus").error("接收到的数据包:<" + responseBody + ">", e);
        }
        return success;
    }

    @Override
    public final void handleSuccess() {
        // For a focus image the cached space is handed to removeComments, and only if DiaryManager
        // still has it. For a poster, the new URL and the poster text replace the space's poster info.
        // That branch also updates the space only if DiaryManager still has it.
        if (isFocus) {
            ZmObject space = DiaryManager.getInstance(context).findDiary(spaceId, spaceKind);
            if (space != null) {
                DataManager.getInstance(context).removeComments(space);
            }
        } else {
            ZmObject space = DiaryManager.getInstance(context).findDiary(spaceId, spaceKind);
            final ImageContent img = new ImageContent();
            img.setImageUrl(imageUrl);
            img.setContent(content);
            if (space != null) {
                space.setPosterInfo(img);
            }
        }
    }

}
