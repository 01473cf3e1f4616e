/*
 * Models a photo in a user album, either parsed from a server payload or filled in before upload.
 * computeId exposes the photo id as the entity key. fromJson copies id, albumId, description and
 * imageUrl, passing the strings through TextSanitizer.sanitize. It returns null when a value
 * cannot be read as the expected type.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相册中的照片; 上传时也作为请求内容.
 */
public final class AlbumPhoto extends ZmEntity {

	private long photoId = 0;
	private long albumId = 0;
	private String description = "";
	private String imageUrl = "";
	/**
	 * Local file of the image; fromJson never sets it, so it stays empty for photos read from the
	 * server.
	 */
	private String imagePath = "";

	@Override
	public final long computeId() {
		return photoId;
	}

	public final void setId(long id) {
		this.photoId = id;
	}

	public final void setAlbumId(long albumId) {
		this.albumId = albumId;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getImagePath() {
		return imagePath;
	}

	public final void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static AlbumPhoto fromJson(JSONObject json) {
		AlbumPhoto albumPhoto = new AlbumPhoto();
		try {
			if (!json.isNull("id")) {
				albumPhoto.photoId = json.getLong("id");
			}
			if (!json.isNull("albumId")) {
				albumPhoto.albumId = json.getLong("albumId");
			}
			if (!json.isNull("description")) {
				// sanitize trims the value and turns the literal "null" into an empty string.
				albumPhoto.description = TextSanitizer.sanitize(json.getString("description"));
			}
			if (!json.isNull("imageUrl")) {
				albumPhoto.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
		} catch (JSONException e) {
			Logger.getLogger("AlbumPhoto").error(e.getMessage(), e);
			albumPhoto = null;
		}
		return albumPhoto;
	}
}
