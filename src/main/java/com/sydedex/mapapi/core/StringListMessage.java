/*
 * Holds one repeated list, items, set by StringListBuilder.buildPartial, or for the default
 * instance by the static block. a() and b() cache their results in fields where -1 means not yet
 * computed. a(output) calls b() first, then passes each item to output.a with 1 as the first
 * argument, and then writes e_().
 */
package com.sydedex.mapapi.core;

import com.google.a.dq;
import com.google.a.dr;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;

public final class StringListMessage extends com.google.a.cw
  implements StringListOrBuilder
{
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;
  dr items;
  private static final StringListMessage DEFAULT_INSTANCE = new StringListMessage();

  StringListMessage(StringListBuilder paramStringListBuilder, byte marker)
  {
    this(paramStringListBuilder);
  }

  protected final dt a(com.google.a.cz parent)
  {
    return new StringListBuilder(parent, (byte)0);
  }

  public final dt q()
  {
    return StringListBuilder.create();
  }

  public final dv r()
  {
    return StringListBuilder.create().mergeFrom(this);
  }

  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  private StringListMessage(StringListBuilder paramStringListBuilder)
  {
    super(paramStringListBuilder);
  }

  private StringListMessage() {
  }

  public static StringListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.by getDescriptor()
  {
    return MapProtoDescriptors.stringListDescriptor;
  }

  protected final com.google.a.de b_()
  {
    return MapProtoDescriptors.stringListFieldTable;
  }

  /**
   * Always ends true. The first call stores 1, and later calls return b == 1.
   */
  public final boolean a()
  {
    byte b = memoizedIsInitialized;
    if (b == -1)
    {
      memoizedIsInitialized = 1;
      return true;
    }
    return b == 1;
  }

  public final void a(com.google.a.h output) throws IOException
  {
    b();
    for (int i = 0; i < items.size(); i++)
    {
      output.a(1, items.a(i));
    }
    e_().a(output);
  }

  public final int b()
  {
    int i = memoizedSize;
    if (i != -1)
      return i;
    int j = 0;
    for (int k = 0; k < items.size(); k++)
    {
      j += com.google.a.h.b(items.a(k));
    }
    // Adds one byte per item to the sum of the items' h.b sizes. Example: two items sized 4 and 6
    // give 4 + 6 + 2, plus the size from e_().b().
    i = 0 + j + 1 * items.size() + e_().b();
    memoizedSize = i;
    return i;
  }

  /**
   * Runs after the DEFAULT_INSTANCE initializer in textual order, so the instance already exists.
   * Its items, null after the private constructor, becomes dq.a.
   */
  static
  {
    DEFAULT_INSTANCE.items = dq.a;
  }
}
