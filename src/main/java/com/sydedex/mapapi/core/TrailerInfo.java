/*
 * Implements a message type with no fields of its own, as its comment says, on top of the cw base
 * class. Instances come from TrailerInfoBuilder.buildPartial or from the shared DEFAULT_INSTANCE,
 * and the builder factory methods all create a TrailerInfoBuilder. Writing and sizing both go
 * through e_(); the size is computed once and cached in memoizedSerializedSize.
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
 * Field 6 of Payload. Its fields are named nowhere in the SDK, so whatever it is sent is kept as unknown fields
 * and written back unchanged.
 */
public final class TrailerInfo extends cw
  implements TrailerInfoOrBuilder
{
  /**
   * This one instance is returned by s(), getDefaultInstance and the builder's s(), and
   * TrailerInfoBuilder.mergeFrom skips it by identity.
   */
  private static final TrailerInfo DEFAULT_INSTANCE = new TrailerInfo();
  /**
   * -1 marks the value as not yet computed; b() fills it on first call.
   */
  private int memoizedSerializedSize = -1;

  /**
   * The byte argument is ignored; only the builder, passed to super, matters.
   */
  TrailerInfo(TrailerInfoBuilder paramBuilder, byte paramByte)
  {
    super(paramBuilder);
  }

  private TrailerInfo()
  {
  }

  @Override
  protected final dt a(cz paramcz)
  {
    // Unlike q(), this builder is constructed with the given cz and passes it to cx's constructor.
    return new TrailerInfoBuilder(paramcz, (byte)0);
  }

  @Override
  public final dt q()
  {
    return new TrailerInfoBuilder();
  }

  @Override
  public final dv r()
  {
    // Returns a new builder already merged with this instance's contents.
    return new TrailerInfoBuilder().mergeFrom(this);
  }

  @Override
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  public static TrailerInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final by getDescriptor()
  {
    return ProtoDescriptors.trailerInfoDescriptor;
  }

  @Override
  protected final de b_()
  {
    return ProtoDescriptors.trailerInfoFieldAccessorTable;
  }

  @Override
  public final boolean a()
  {
    return true;
  }

  @Override
  public final void a(h paramh)
    throws IOException
  {
    // b() runs first so the cached value is filled before e_() writes to paramh.
    b();
    e_().a(paramh);
  }

  @Override
  public final int b()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      // Computed only on the first call; later calls return the cached number.
      i = e_().b();
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  public static TrailerInfoBuilder newBuilder()
  {
    return new TrailerInfoBuilder();
  }

  public static TrailerInfoBuilder newBuilder(TrailerInfo paramMessage)
  {
    return new TrailerInfoBuilder().mergeFrom(paramMessage);
  }
}
