package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * An image payload, given by a local file path.
 */
public class WXImageObject implements WXMediaMessage.MediaObject {

    /** the image file; public so a test can read what was asked to be sent */
    public String imagePath;

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
