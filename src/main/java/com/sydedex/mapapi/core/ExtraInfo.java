/*
 * Message with one repeated field, number 1, read through getItems. Its validity check and its
 * encoded size are each worked out once and kept in memo fields. Writing asks for the size first,
 * so the size is cached before any item goes out.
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
import java.util.Collections;
import java.util.List;

/**
 * Same layout as PageList, but repeated field 1 holds CardListener elements. Its builder is
 * ItemListBuilder, which merges through mergeFrom(ExtraInfo).
 */
public final class ExtraInfo
  extends cw
  implements ItemListOrBuilder
{
  private static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();
  List<CardListener> items;
  // -1 = not yet computed, 0 = false, 1 = true
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;
  
  static
  {
    // The shared default gets an empty list, so a() on it finds no items and answers true.
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }
  
  /**
   * The byte argument is ignored; it only gives this constructor a signature apart from the
   * private one.
   */
  ExtraInfo(ItemListBuilder builder, byte unused)
  {
    this(builder);
  }
  
  protected final dt a(cz parent)
  {
    return new ItemListBuilder(parent, (byte)0);
  }
  
  public final dt q()
  {
    return new ItemListBuilder();
  }
  
  public final dv r()
  {
    return new ItemListBuilder().mergeFrom(this);
  }
  
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }
  
  private ExtraInfo(ItemListBuilder builder)
  {
    super(builder);
  }
  
  private ExtraInfo() {}
  
  public static ExtraInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static final by getDescriptor()
  {
    return DescriptorHolder.extraInfoDescriptor;
  }
  
  protected final de b_()
  {
    return DescriptorHolder.extraInfoFieldAccessorTable;
  }
  
  public final List<CardListener> getItems()
  {
    return items;
  }
  
  /**
   * True only when every item's a() is true; the first failing item stores 0 and returns false.
   * Once stored, the answer is read back and the items are not checked again.
   */
  public final boolean a()
  {
    byte state = memoizedIsInitialized;
    boolean result = false;
    if (state == -1)
    {
      for (int i = 0; i < items.size(); i++) {
        if (!items.get(i).a())
        {
          memoizedIsInitialized = 0;
          return result;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    if (state == 1) {
      result = true;
    }
    return result;
  }
  
  public final void a(h output)
    throws IOException
  {
    // The return value is dropped; the call only fills memoizedSize before the items are written.
    b();
    for (int i = 0; i < items.size(); i++) {
      output.b(1, items.get(i));
    }
    e_().a(output);
  }
  
  /**
   * Sum of h.e(1, item) over all items plus e_().b(), kept in memoizedSize, where -1 means not yet
   * counted. With two items x and y it is h.e(1, x) + h.e(1, y) + e_().b().
   */
  public final int b()
  {
    int i = memoizedSize;
    if (i == -1)
    {
      i = 0;
      for (int j = 0; j < items.size(); j++) {
        i += h.e(1, items.get(j));
      }
      i += e_().b();
      memoizedSize = i;
    }
    return i;
  }
  
  public static ItemListBuilder newBuilder()
  {
    return new ItemListBuilder();
  }
  
  public static ItemListBuilder newBuilder(ExtraInfo other)
  {
    return new ItemListBuilder().mergeFrom(other);
  }
}
