// Stand-in: obfuscated protobuf 2 runtime name for GeneratedMessage.FieldAccessorTable. Without descriptor
// data no reflection goes through it; it only keeps the descriptor it was made for.
package com.google.a;

public final class de
{
  final by descriptor;

  public de(by descriptor)
  {
    this.descriptor = descriptor;
  }
}
