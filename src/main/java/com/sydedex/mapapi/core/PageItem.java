/*
 * Immutable message with three string fields (first, second and third), each with a presence bit
 * in bitField0 (0x1, 0x2 and 0x4). a() reports it initialized only when third is present. Field
 * values are held as Object and switch lazily between String and com.google.a.f. Getters decode
 * and cache a String when dm.a(...) returns true, while serialization converts to com.google.a.f
 * and caches that. b() computes and memoizes the encoded size, and a shared default instance with
 * all bits clear backs getDefaultInstance and s().
 */
package com.sydedex.mapapi.core;

import com.google.a.dm;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;

public final class PageItem extends com.google.a.cw
  implements PageItemOrBuilder
{
  int bitField0;
  Object first;
  Object second;
  Object third;
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; any other value is the cached result of b().
   */
  private int memoizedSize = -1;
  /**
   * Created before the static block runs; that block then fills in its three fields.
   */
  private static final PageItem DEFAULT_INSTANCE = new PageItem();

  PageItem(PageItemBuilder paramPageItemBuilder, byte marker)
  {
    this(paramPageItemBuilder);
  }

  /**
   * Creates a builder tied to parent through PageItemBuilder's byte-marker constructor.
   */
  protected final dt a(com.google.a.cz parent)
  {
    return new PageItemBuilder(parent, (byte)0);
  }

  public final dt q()
  {
    return PageItemBuilder.create();
  }

  /**
   * Returns a new builder already holding this message's present fields and its e_().
   */
  public final dv r()
  {
    return PageItemBuilder.create().mergeFrom(this);
  }

  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  private PageItem(PageItemBuilder paramPageItemBuilder)
  {
    super(paramPageItemBuilder);
  }

  private PageItem() {
  }

  public static PageItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.by getDescriptor() {
    return MapProtoDescriptors.optionalStringsDescriptor;
  }

  protected final com.google.a.de b_() {
    return MapProtoDescriptors.optionalStringsFieldTable;
  }

  public final boolean hasFirst() {
    return (bitField0 & 0x1) == 1;
  }

  public final String getFirst() {
    Object localObject = first;
    if ((localObject instanceof String))
      return (String)localObject;
    // A non-String value is cast to com.google.a.f and decoded with c(). The String replaces it
    // only when dm.a(bytes) is true; otherwise each call decodes again.
    com.google.a.f bytes = (com.google.a.f)localObject;

    String str = bytes.c();
    if (dm.a(bytes))
      first = str;
    return str;
  }

  private com.google.a.f getFirstBytes() {
    Object localObject = first;
    if ((localObject instanceof String)) {
      // The converted value replaces the String in first until a later getFirst stores a String
      // again.
      com.google.a.f bytes = com.google.a.f.a((String)localObject);
      first = bytes;
      return bytes;
    }
    return (com.google.a.f)localObject;
  }

  public final boolean hasSecond() {
    return (bitField0 & 0x2) == 2;
  }

  public final String getSecond() {
    Object localObject = second;
    if ((localObject instanceof String))
      return (String)localObject;
    com.google.a.f bytes = (com.google.a.f)localObject;

    String str = bytes.c();
    if (dm.a(bytes))
      second = str;
    return str;
  }

  private com.google.a.f getSecondBytes() {
    Object localObject = second;
    if ((localObject instanceof String)) {
      com.google.a.f bytes = com.google.a.f.a((String)localObject);
      second = bytes;
      return bytes;
    }
    return (com.google.a.f)localObject;
  }

  public final boolean hasThird() {
    return (bitField0 & 0x4) == 4;
  }

  public final String getThird() {
    Object localObject = third;
    if ((localObject instanceof String))
      return (String)localObject;
    com.google.a.f bytes = (com.google.a.f)localObject;

    String str = bytes.c();
    if (dm.a(bytes))
      third = str;
    return str;
  }

  private com.google.a.f getThirdBytes() {
    Object localObject = third;
    if ((localObject instanceof String)) {
      com.google.a.f bytes = com.google.a.f.a((String)localObject);
      third = bytes;
      return bytes;
    }
    return (com.google.a.f)localObject;
  }

  public final boolean a()
  {
    byte b = memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    // The answer depends on the third bit alone, so a message with first and second set but no
    // third reports false.
    if (!hasThird()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public final void a(com.google.a.h output) throws IOException
  {
    // b() runs first and its result is discarded, so the size is memoized before anything is
    // written.
    b();
    // Present fields are written in number order 1, 2, 3, and e_() writes its own content after
    // them.
    if ((bitField0 & 0x1) == 1)
    {
      output.a(1, getFirstBytes());
    }
    if ((bitField0 & 0x2) == 2)
    {
      output.a(2, getSecondBytes());
    }
    if ((bitField0 & 0x4) == 4)
    {
      output.a(3, getThirdBytes());
    }
    e_().a(output);
  }

  public final int b() {
    int i = memoizedSize;
    if (i != -1)
      return i;
    // Adds the size of each present field, then e_().b(); for example, with only third set the
    // total is h.b(3, third's value) plus e_().b().
    i = 0;
    if ((bitField0 & 0x1) == 1)
    {
      i += com.google.a.h.b(1, getFirstBytes());
    }
    if ((bitField0 & 0x2) == 2)
    {
      i += com.google.a.h.b(2, getSecondBytes());
    }
    if ((bitField0 & 0x4) == 4)
    {
      i += com.google.a.h.b(3, getThirdBytes());
    }
    i += e_().b();
    memoizedSize = i;
    return i;
  }

  public static PageItemBuilder newBuilder() {
    return PageItemBuilder.create();
  }

  static
  {
    // Set here because the private no-arg constructor assigns nothing. bitField0 stays 0, so every
    // has-method on the default instance returns false.
    DEFAULT_INSTANCE.first = "";
    DEFAULT_INSTANCE.second = "";
    DEFAULT_INSTANCE.third = "";
  }
}
