/*
 * Immutable message type paired with GridPageAdapter as its builder. Each factory method here
 * hands out a new GridPageAdapter, either empty or merged from an existing message. One shared
 * DEFAULT_INSTANCE stands for the empty message, and ProtoDescriptors supplies the descriptor and
 * the accessor table. Writing goes through a(h), which first fills the size cache that b() keeps.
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
 * Element of the repeated field 1 of ExtraInfo. Its fields are named nowhere in the SDK, so whatever it is sent is kept as unknown fields
 * and written back unchanged.
 */
public final class CardListener extends cw
  implements IndicatorTask
{
  /**
   * Built with the private constructor and returned by s() and getDefaultInstance(), so every
   * caller shares this one empty message.
   */
  private static final CardListener DEFAULT_INSTANCE = new CardListener();
  private int memoizedSerializedSize = -1;

  /**
   * Takes the builder's state through super; the byte argument is not read here.
   */
  CardListener(GridPageAdapter paramBuilder, byte paramByte)
  {
    super(paramBuilder);
  }

  private CardListener()
  {
  }

  @Override
  protected final dt a(cz paramcz)
  {
    return new GridPageAdapter(paramcz, (byte)0);
  }

  @Override
  public final dt q()
  {
    return new GridPageAdapter();
  }

  @Override
  public final dv r()
  {
    return new GridPageAdapter().mergeFrom(this);
  }

  @Override
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  public static CardListener getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final by getDescriptor()
  {
    return ProtoDescriptors.cardListenerDescriptor;
  }

  @Override
  protected final de b_()
  {
    return ProtoDescriptors.cardListenerFieldAccessorTable;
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
    b();
    e_().a(paramh);
  }

  /**
   * Computes once: e_().b() fills memoizedSerializedSize on the first call, and later calls return
   * the stored number.
   */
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

  public static GridPageAdapter newBuilder()
  {
    return new GridPageAdapter();
  }

  public static GridPageAdapter newBuilder(CardListener paramMessage)
  {
    return new GridPageAdapter().mergeFrom(paramMessage);
  }
}
