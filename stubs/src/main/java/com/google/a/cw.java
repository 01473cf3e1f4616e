// Stand-in: obfuscated protobuf 2 runtime name for GeneratedMessage. The SDK's descriptors are blank,
// so equality and hash go through the serialized form instead of descriptor reflection.
package com.google.a;

import java.io.IOException;
import java.util.Arrays;

public abstract class cw
  implements ds
{
  /** alwaysUseFieldBuilders */
  public static boolean a = false;

  private final ek unknownFields;

  protected cw()
  {
    this.unknownFields = ek.DEFAULT;
  }

  protected cw(cx builder)
  {
    this.unknownFields = builder.e_();
  }

  /** getUnknownFields */
  public ek e_()
  {
    return unknownFields;
  }

  /** internalGetFieldAccessorTable */
  protected abstract de b_();

  /** newBuilderForType(BuilderParent) */
  protected abstract dt a(cz parent);

  public byte[] toByteArray()
  {
    return toBytes(this);
  }

  static byte[] toBytes(du message)
  {
    try
    {
      byte[] result = new byte[message.b()];
      h out = h.a(result);
      message.a(out);
      out.checkNoSpaceLeft();
      return result;
    }
    catch (IOException x)
    {
      throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", x);
    }
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (other == null || other.getClass() != getClass())
      return false;
    return Arrays.equals(toByteArray(), ((cw)other).toByteArray());
  }

  @Override
  public int hashCode()
  {
    return getClass().hashCode() * 31 + Arrays.hashCode(toByteArray());
  }
}
