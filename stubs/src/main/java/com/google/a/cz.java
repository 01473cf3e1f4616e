// Stand-in: obfuscated protobuf 2 runtime name for GeneratedMessage.BuilderParent.
package com.google.a;

public interface cz
{
  /** markDirty */
  void a();
}
