/*
 * Builds one content card, an image or a video, from a JSON object. The keys id, title, summary
 * and imageUrl are required; the other keys are optional and keep their defaults when absent or
 * null. Each string passes through TextSanitizer.sanitize. An optional recommended space is built
 * by ZmObjectFactory from the first entry of its array, and any JSONException makes fromJson log
 * it and return null.
 */
package com.elnenia.data.model;

import android.text.TextUtils;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpaceContentImage extends ZmEntity {

    private long contentId = 0;
    private String title = "";
    private String summary = "";
    private String content = "";
    private String imageUrl = "";
    private String contentUrl = "";
    private String videoUrl = "";
    private int targetType = 0;
    private String spaceKind = "";
    private long targetId = 0;
    /**
     * Starts as IMAGE and changes only when an imageType key is present.
     */
    private ContentImageType type = ContentImageType.IMAGE;
    private long createdOn = 0;
    private ZmObject recommendSpace = null;

    /**
     * Identity is the server's "id" value read in fromJson; it stays 0 on instances not built
     * there.
     */
    @Override
    public final long computeId() {
        return contentId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getContentUrl() {
        return contentUrl;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final String getSpaceKind() {
        return spaceKind;
    }

    public final long getTargetId() {
        return targetId;
    }

    public final ContentImageType getType() {
        return type;
    }

    public final ZmObject getRecommendSpace() {
        return recommendSpace;
    }

    public static SpaceContentImage fromJson(JSONObject json) {
        SpaceContentImage contentImage = new SpaceContentImage();
        try {
            contentImage.contentId = json.getLong("id");
            contentImage.title = TextSanitizer.sanitize(json.getString("title"));
            contentImage.summary = TextSanitizer.sanitize(json.getString("summary"));
            // An empty title is replaced by the summary: a title of "" with a summary of "Spring
            // sale" yields the title "Spring sale".
            if (TextUtils.isEmpty(contentImage.title)) {
                contentImage.title = contentImage.summary;
            }
            if (!json.isNull("content")) {
                contentImage.content = TextSanitizer.sanitize(json.getString("content"));
            }

            if (!json.isNull("contentUrl")) {
                contentImage.contentUrl = TextSanitizer.sanitize(json.getString("contentUrl"));
            }

            contentImage.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));


            if (!json.isNull("targetType")) {
                contentImage.targetType = json.getInt("targetType");
            }
            // When neither targetId nor spaceId is present and non-null, targetId stays 0.
            if (!json.isNull("targetId")) {
                contentImage.targetId = json.getLong("targetId");
            } else if (!json.isNull("spaceId")) {
                // fall back to spaceId when targetId is absent
                contentImage.targetId = json.getLong("spaceId");
            }
            if (!json.isNull("spaceKind")) {
                contentImage.spaceKind = TextSanitizer.sanitize(json.getString("spaceKind"));
            }
            if (!json.isNull("imageType")) {
                String type = TextSanitizer.sanitize(json.getString("imageType"));
                // Only the exact text "video" selects VIDEO, so "Video" or "clip" selects IMAGE.
                // videoUrl is read only for videos, which leaves image cards with an empty
                // videoUrl.
                if ("video".equals(type)) {

                    contentImage.type = ContentImageType.VIDEO;
                    if (!json.isNull("videoUrl")) {
                        contentImage.videoUrl = TextSanitizer.sanitize(json.getString("videoUrl"));
                    }
                } else {
                    contentImage.type = ContentImageType.IMAGE;
                }
            }
            if (!json.isNull("createdOn")) {
                contentImage.createdOn = json.getLong("createdOn");
            }
            if (!json.isNull("recommentSpaces")) {
                JSONArray jSpaces = json.getJSONArray("recommentSpaces");
                // getJSONArray either returns an array or throws, and this check skips empty
                // arrays, which leave recommendSpace null. Only the first element is used; later
                // entries are ignored.
                if (jSpaces != null && jSpaces.length() > 0) {
                    contentImage.recommendSpace = ZmObjectFactory.fromJson(jSpaces.getJSONObject(0));
                }
            }

            return contentImage;
        } catch (JSONException e) {
            Logger.getLogger("SpaceContentImage").error(e.getMessage(), e);
            // Callers must handle null, because a single bad required key discards the whole card.
            return null;
        }
    }
}
