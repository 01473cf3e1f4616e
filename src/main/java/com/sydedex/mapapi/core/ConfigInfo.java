/*
 * Immutable message paired with ConfigInfoBuilder. The static newBuilder methods, a(cz), q() and
 * r() all return a fresh ConfigInfoBuilder, either empty or merged from a message. s() and
 * getDefaultInstance() return one shared empty instance. The descriptor and accessor table come
 * from ProtoDescriptors, and a(h) writes e_() after b() has cached the size.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cw;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.h;

import java.io.IOException;

/**
 * Field 3 of Payload. Its fields are named nowhere in the SDK, so whatever it is sent is kept as unknown fields
 * and written back unchanged.
 */
public final class ConfigInfo extends cw
  implements ConfigInfoOrBuilder
{
  private static final ConfigInfo DEFAULT_INSTANCE = new ConfigInfo();
  /**
   * -1 means not yet computed; b() sets it once, and no code here clears it.
   */
  private int memoizedSerializedSize = -1;

  ConfigInfo(ConfigInfoBuilder paramBuilder, byte paramByte)
  {
    // ConfigInfoBuilder.buildPartial passes itself here; the byte argument is not read.
    super(paramBuilder);
  }

  private ConfigInfo()
  {
  }

  @Override
  protected final dt a(cz paramcz)
  {
    return new ConfigInfoBuilder(paramcz, (byte)0);
  }

  @Override
  public final dt q()
  {
    return new ConfigInfoBuilder();
  }

  @Override
  public final dv r()
  {
    return new ConfigInfoBuilder().mergeFrom(this);
  }

  @Override
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  public static ConfigInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final by getDescriptor()
  {
    return ProtoDescriptors.configInfoDescriptor;
  }

  @Override
  protected final de b_()
  {
    return ProtoDescriptors.configInfoFieldAccessorTable;
  }

  @Override
  public final boolean a()
  {
    // Returns true for every instance.
    return true;
  }

  @Override
  public final void a(h paramh)
    throws IOException
  {
    b();
    e_().a(paramh);
  }

  @Override
  public final int b()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      i = e_().b();
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  public static ConfigInfoBuilder newBuilder()
  {
    return new ConfigInfoBuilder();
  }

  public static ConfigInfoBuilder newBuilder(ConfigInfo paramMessage)
  {
    return new ConfigInfoBuilder().mergeFrom(paramMessage);
  }
}
