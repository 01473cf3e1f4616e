package com.renren.api.connect.android.photos;

import com.renren.api.connect.android.common.c;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * The answer to a photo upload.
 */
public class PhotoUploadResponseBean extends c {
}
