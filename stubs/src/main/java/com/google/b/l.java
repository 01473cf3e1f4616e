package com.google.b;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.io.Serializable;

/**
 * Stand-in for the decode-result class of the shipped, obfuscated copy of the zxing decoder
 * library. It wraps what the served zxing core's {@link Result} holds (text, raw bytes, corner
 * points, format); {@link #l(Result)} takes a result decoded by zxing core. Serializable because
 * the app keeps one in VcardData, a Serializable intent extra: the points are kept as plain x/y
 * pairs for that. Plain data, no network.
 */
public final class l implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String text;
    private final byte[] rawBytes;
    /** x0, y0, x1, y1, ...; null when there are no points */
    private final float[] pointCoords;
    private final a_2 format;

    /** Points may be plain zxing points or n; they come back from {@link #c()} as n. */
    public l(String text, byte[] rawBytes, ResultPoint[] points, a_2 format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.format = format;
        if (points == null) {
            this.pointCoords = null;
        } else {
            this.pointCoords = new float[points.length * 2];
            for (int i = 0; i < points.length; i++) {
                this.pointCoords[2 * i] = points[i].getX();
                this.pointCoords[2 * i + 1] = points[i].getY();
            }
        }
    }

    /** Takes a result decoded by zxing core. */
    public l(Result result) {
        this(result.getText(), result.getRawBytes(), result.getResultPoints(),
                a_2.of(result.getBarcodeFormat()));
    }

    /** decoded text */
    public String a() {
        return text;
    }

    /** raw bytes, or null */
    public byte[] b() {
        return rawBytes;
    }

    /** corner points, or null */
    public n[] c() {
        if (pointCoords == null) {
            return null;
        }
        n[] points = new n[pointCoords.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new n(pointCoords[2 * i], pointCoords[2 * i + 1]);
        }
        return points;
    }

    /** barcode format, or null */
    public a_2 d() {
        return format;
    }
}
