// Stand-in: obfuscated protobuf 2 runtime name for AbstractMessage.Builder.
package com.google.a;

import java.io.IOException;

public abstract class c extends e
  implements dt
{
  /**
   * mergeFrom(Message): without descriptors the fields are merged through the wire format, which
   * gives the same result for a message of this builder's type.
   */
  public c a(ds other)
  {
    if (other.s().getClass() != s().getClass())
      throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
    try
    {
      return a(g.a(cw.toBytes(other)), cs.EMPTY);
    }
    catch (IOException x)
    {
      throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", x);
    }
  }

  /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
  public abstract c a(g in, cs registry) throws IOException;

  /** clone */
  public abstract c b();

  @Override
  public e b(g in, cs registry) throws IOException
  {
    return a(in, registry);
  }

  @Override
  public e c()
  {
    return b();
  }

  @Override
  public dt c(ds other)
  {
    return a(other);
  }

  /** newUninitializedMessageException */
  protected static em b(ds message)
  {
    return new em("Message missing required fields: " + message.getClass().getName());
  }
}
