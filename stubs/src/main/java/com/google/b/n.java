package com.google.b;

import com.google.zxing.ResultPoint;

/**
 * Stand-in for the result-point class of the shipped, obfuscated copy of the zxing decoder
 * library. It extends the served zxing core's {@link ResultPoint}, so an n is a zxing point.
 * Plain data, no network.
 */
public class n extends ResultPoint {

    public n(float x, float y) {
        super(x, y);
    }

    /** x coordinate */
    public final float a() {
        return getX();
    }

    /** y coordinate */
    public final float b() {
        return getY();
    }
}
