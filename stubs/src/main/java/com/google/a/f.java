// Stand-in: obfuscated protobuf 2 runtime name for ByteString; hands on to com.google.protobuf.ByteString.
package com.google.a;

import com.google.protobuf.ByteString;

public final class f
{
  public static final f a = new f(ByteString.EMPTY);

  final ByteString bytes;

  f(ByteString bytes)
  {
    this.bytes = bytes;
  }

  /** copyFromUtf8 */
  public static f a(String text)
  {
    return new f(ByteString.copyFromUtf8(text));
  }

  /** toStringUtf8 */
  public String c()
  {
    return bytes.toStringUtf8();
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof f) && ((f)o).bytes.equals(bytes);
  }

  @Override
  public int hashCode()
  {
    return bytes.hashCode();
  }
}
