// Stand-in: obfuscated protobuf 2 runtime name for ProtocolMessageEnum (only getNumber is used).
package com.google.a;

public interface dy
{
  /** getNumber */
  int y_();
}
