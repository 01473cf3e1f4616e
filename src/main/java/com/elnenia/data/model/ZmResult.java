/*
 * Wraps text, a format, points and raw bytes so they can pass through an Android Parcel, and
 * converts them to and from an l object. writeToParcel writes each field after a presence marker.
 * readPresence reads those markers, and formatFromOrdinal turns a stored ordinal back into a
 * format constant.
 */
package com.elnenia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.b.a_2;
import com.google.b.l;
import com.google.b.n;

public class ZmResult implements Parcelable {
    private String text;
    private byte[] rawBytes;
    private n[] points;
    private a_2 format;
    public static final Parcelable.Creator<ZmResult> CREATOR = new ZmResultCreator();

    public ZmResult(l resultData) {
        this.text = resultData.a();
        this.format = resultData.d();
        this.points = resultData.c();
        this.rawBytes = resultData.b();
    }

    public ZmResult(String text, a_2 format, n[] points, byte[] rawBytes) {
        this.text = text;
        this.format = format;
        this.points = points;
        this.rawBytes = rawBytes;
    }

    public final String getText() {
        return this.text;
    }

    public final a_2 getFormat() {
        return this.format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order (text, format, points, rawBytes), each after its 1
        // or -1 marker. A reader must follow the same order, or every later value shifts.
        if (writePresence(this.text, dest)) {
            dest.writeString(this.text);
        }
        if (writePresence(this.format, dest)) {
            // format is stored as its ordinal, which formatFromOrdinal maps back to the constant.
            dest.writeInt(this.format.ordinal());
        }
        if (writePresence(this.points, dest)) {
            // Points are written as a count, then two floats each from a() and b(), so three
            // points take 1 int and 6 floats.
            dest.writeInt(this.points.length);
            for (final n point : this.points) {
                dest.writeFloat(point.a());
                dest.writeFloat(point.b());
            }
        }
        if (writePresence(this.rawBytes, dest)) {
            dest.writeInt(this.rawBytes.length);
            dest.writeByteArray(this.rawBytes);
        }
    }

    /** Writes a presence marker (1 when present, -1 when null) and returns whether the value is present. */
    private static boolean writePresence(final Object object, final Parcel dest) {
        final boolean isPresent = object != null;
        dest.writeInt(isPresent ? 1 : -1);
        return isPresent;
    }

    /** Reads the marker written by {@link #writePresence(Object, Parcel)}. */
    static boolean readPresence(Parcel source) {
        return source.readInt() == 1;
    }

    /** Looks up the format constant with the given ordinal, or {@code null} if there is none. */
    static a_2 formatFromOrdinal(int ordinal) {
        for (a_2 value : a_2.values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }
        return null;
    }

    public static l toResultData(ZmResult ZmResult) {
        // l takes the fields in the order text, rawBytes, points, format, which differs from the
        // order this class's constructor uses.
        return new l(ZmResult.text, ZmResult.rawBytes, ZmResult.points,
                ZmResult.format);
    }
}
