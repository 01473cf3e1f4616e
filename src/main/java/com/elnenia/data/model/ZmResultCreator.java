/*
 * Rebuilds a ZmResult from a Parcel. Each of four parts, the text, the format ordinal, an n array
 * and raw bytes, is preceded by a presence marker checked with ZmResult.readPresence. A missing
 * part becomes null, or ordinal -1. Reads must follow the write order exactly.
 */
package com.elnenia.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.b.n;

final class ZmResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    String contents = ZmResult.readPresence(in) ? in.readString() : null;
    int ordinal = ZmResult.readPresence(in) ? in.readInt() : -1;
    n[] points = null;
    if (ZmResult.readPresence(in)) {
      // A count comes first, then two floats for each element.
      int count = in.readInt();
      points = new n[count];
      for (int i = 0; i < count; i++) {
        float x = in.readFloat();
        float y = in.readFloat();
        points[i] = new n(x, y);
      }
    }
    byte[] rawBytes = null;
    if (ZmResult.readPresence(in)) {
      int n = in.readInt();
      rawBytes = new byte[n];
      in.readByteArray(rawBytes);
    }
    return new ZmResult(contents, ZmResult.formatFromOrdinal(ordinal), points, rawBytes);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ZmResult[size];
  }
}
