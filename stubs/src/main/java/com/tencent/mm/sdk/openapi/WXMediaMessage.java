package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * The body of a message: a payload (text or image) with its title, description and thumbnail.
 */
public class WXMediaMessage {

    /** common type of the payloads, WXTextObject and WXImageObject */
    public interface MediaObject {
    }

    public MediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;
}
