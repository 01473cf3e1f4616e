// Stand-in: obfuscated protobuf 2 runtime name for MessageOrBuilder.
package com.google.a;

public interface dx
{
  /** isInitialized */
  boolean a();

  /** getDefaultInstanceForType */
  ds s();
}
