package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (shipped obfuscated) that the app shares through. The real
 * service is not rebuilt: no network, no other app is called.
 * A text payload.
 */
public class WXTextObject implements WXMediaMessage.MediaObject {

    public String text;
}
