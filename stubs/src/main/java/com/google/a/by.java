// Stand-in: obfuscated protobuf 2 runtime name for Descriptors.Descriptor. The SDK's descriptor data is
// blank, so a descriptor here only names its file and its index in it; nothing reads fields through it.
package com.google.a;

public final class by
{
  private final cf file;
  private final int index;

  by(cf file, int index)
  {
    this.file = file;
    this.index = index;
  }

  @Override
  public String toString()
  {
    return "message #" + index + " of " + file;
  }
}
