// Stand-in: obfuscated protobuf 2 runtime name for UnknownFieldSet; hands on to
// com.google.protobuf.UnknownFieldSet.
package com.google.a;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ek
{
  static final ek DEFAULT = new ek(UnknownFieldSet.getDefaultInstance());

  final UnknownFieldSet fields;

  ek(UnknownFieldSet fields)
  {
    this.fields = fields;
  }

  /** newBuilder(UnknownFieldSet) */
  public static el a(ek copyFrom)
  {
    return new el(UnknownFieldSet.newBuilder(copyFrom.fields));
  }

  /** writeTo */
  public void a(h out) throws IOException
  {
    fields.writeTo(out.out);
  }

  /** getSerializedSize */
  public int b()
  {
    return fields.getSerializedSize();
  }
}
