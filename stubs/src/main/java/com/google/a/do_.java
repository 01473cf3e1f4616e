// Stand-in: obfuscated protobuf 2 runtime name for Internal.EnumLiteMap (obfuscated "do" is a keyword).
package com.google.a;

public interface do_<T>
{
  /** findValueByNumber */
  T a(int number);
}
