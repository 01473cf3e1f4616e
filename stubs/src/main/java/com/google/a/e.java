// Stand-in: obfuscated protobuf 2 runtime name for AbstractMessageLite.Builder.
package com.google.a;

import java.io.IOException;

public abstract class e implements dv
{
  /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
  public abstract e b(g in, cs registry) throws IOException;

  /** clone */
  public abstract e c();

  @Override
  public dv c(g in, cs registry) throws IOException
  {
    return b(in, registry);
  }

  /** mergeFrom(byte[]) */
  public e a(byte[] data) throws dp
  {
    try
    {
      g in = g.a(data);
      b(in, cs.EMPTY);
      in.checkLastTagWas(0);
      return this;
    }
    catch (dp x)
    {
      throw x;
    }
    catch (IOException x)
    {
      // Protobuf wraps other IOExceptions in RuntimeException; this stub throws dp.
      throw new dp(x.getMessage());
    }
  }
}
