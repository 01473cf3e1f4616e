// Stand-in: obfuscated protobuf 2 runtime name for Internal; hands on to ByteString.isValidUtf8.
package com.google.a;

public final class dm
{
  private dm()
  {
  }

  /** isValidUtf8 */
  public static boolean a(f bytes)
  {
    return bytes.bytes.isValidUtf8();
  }
}
