// Stand-in: obfuscated protobuf 2 runtime name for ExtensionRegistryLite (no extensions are used).
package com.google.a;

public class cs
{
  static final cs EMPTY = new cs();
}
