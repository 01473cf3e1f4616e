// Stand-in: obfuscated protobuf 2 runtime name for Message.
package com.google.a;

public interface ds extends du, dx
{
  /** newBuilderForType */
  dt q();
}
