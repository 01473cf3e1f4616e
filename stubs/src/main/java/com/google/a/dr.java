// Stand-in: obfuscated protobuf 2 runtime name for LazyStringList.
package com.google.a;

import java.util.List;

public interface dr extends List<String>
{
  /** getByteString */
  f a(int index);

  /** add(ByteString) */
  void a(f element);
}
