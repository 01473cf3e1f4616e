// Stand-in: obfuscated protobuf 2 runtime name for InvalidProtocolBufferException.
package com.google.a;

import java.io.IOException;

public class dp extends IOException
{
  public dp(String message)
  {
    super(message);
  }
}
