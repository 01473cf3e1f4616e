// Stand-in: obfuscated protobuf 2 runtime name for MessageLite.
package com.google.a;

import java.io.IOException;

public interface du
{
  /** writeTo */
  void a(h out) throws IOException;

  /** getSerializedSize */
  int b();

  /** newBuilderForType */
  dv q();

  /** toBuilder */
  dv r();
}
