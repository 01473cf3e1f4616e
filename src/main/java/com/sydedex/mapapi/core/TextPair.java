/*
 * Message made of two optional text fields, key and value, each with a presence bit in bitField.
 * Both start as empty Strings in the default instance, and the accessors switch them between
 * String and f forms, storing the new form back. With no required parts, a() returns true for
 * every instance; b() sums only fields whose bits are set and caches the total, and a(h) writes
 * them in that same order after computing the size. Builders come from TextPairBuilder.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cw;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.dm;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.f;
import com.google.a.h;

import java.io.IOException;

public final class TextPair extends cw
  implements TextPairOrBuilder
{
  private static final TextPair defaultInstance = new TextPair();
  /**
   * Bit 0 marks key present, bit 1 marks value; fields with a clear bit are left out of b() and
   * a(h).
   */
  int bitField;
  /**
   * key and value each hold a String or an f, switching form as the getters below are called.
   */
  Object key;
  Object value;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.key = "";
    defaultInstance.value = "";
  }

  TextPair(TextPairBuilder paramTextPairBuilder, byte paramByte)
  {
    this(paramTextPairBuilder);
  }

  private TextPair(TextPairBuilder paramTextPairBuilder)
  {
    super(paramTextPairBuilder);
  }

  private TextPair()
  {
  }

  public static TextPair getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final by getDescriptor()
  {
    return ProtoDescriptors.textPairDescriptor;
  }

  public static TextPairBuilder newBuilder()
  {
    return TextPairBuilder.create();
  }

  public static TextPairBuilder newBuilderFrom(TextPair paramTextPair) {
    return TextPairBuilder.create().mergeFrom(paramTextPair);
  }

  public final boolean a()
  {
    boolean bool = true;
    int i = this.memoizedIsInitialized;
    if (i != -1) {
      if (i != 1)
        bool = false;
    }
    else
      this.memoizedIsInitialized = 1;
    return bool;
  }

  public final int b()
  {
    int i = this.memoizedSerializedSize;
    int j;
    if (i != -1) {
      j = i; 
    }
    else { 
      j = 0;
      // Example: with bitField 2 only the value's size is added, even if key holds non-empty text.
      if ((0x1 & this.bitField) == 1)
      {
        f localf = getKeyBytes();
        int i7 = h.b(1, localf);
        j = 0 + i7;
      }
      int k = this.bitField;
      int i3;
      if ((k & 0x2) != 2) {
        i3 = j; 
      }
      else { 
        f localf = getValueBytes();
        int i4 = h.b(2, localf);
        i3 = j + i4;
      }
      i3 += e_().b();
      this.memoizedSerializedSize = i3;
      j = i3;
    }
    return j;
  } 
  protected final de b_() { return ProtoDescriptors.textPairFieldAccessorTable; }


  public final void a(h paramh) throws IOException
  {
    // Fills the size cache before the fields are written.
    b();
    int i = this.bitField & 1;
    if (i == 1)
    {
      f localf = getKeyBytes();
      paramh.a(1, localf);
    }
    int j = this.bitField;
    if ((j & 0x2) == 2)
    {
      f localf = getValueBytes();
      paramh.a(2, localf);
    }
    e_().a(paramh);
  }

  protected final dt a(cz paramcz) {
    return new TextPairBuilder(paramcz, (byte)0);
  } 
  public final dv r() { return TextPairBuilder.create().mergeFrom(this); } 
  public final dt q() { return TextPairBuilder.create(); } 
  public final ds s() { return defaultInstance; } 

  public final String getKey() {
    Object localObject = this.key;
    boolean bool = localObject instanceof String;
    if (!bool) {
      f localf = (f)localObject;
      localObject = localf.c();
      // The String from c() is kept in place of the f only when dm.a returns true; otherwise the
      // conversion repeats on each call.
      bool = dm.a(localf);
      if (bool)
        this.key = localObject;
    }
    return (String)localObject;
  }

  public final String getValue() {
    // Same conversion and caching rule as getKey, applied to value.
    Object localObject = this.value;
    boolean bool = localObject instanceof String;
    if (!bool) {
      f localf = (f)localObject;
      localObject = localf.c();
      bool = dm.a(localf);
      if (bool)
        this.value = localObject;
    }
    return (String)localObject;
  }

  private f getKeyBytes() {
    Object localObject = this.key;
    boolean bool = localObject instanceof String;
    if (bool) {
      String str = (String)localObject;
      // Stores the f that f.a builds back into key so later writes reuse it.
      f localf = f.a(str);
      this.key = localf;
      localObject = localf;
    }
    return (f)localObject;
  }

  private f getValueBytes() {
    Object localObject = this.value;
    boolean bool = localObject instanceof String;
    if (bool) {
      String str = (String)localObject;
      f localf = f.a(str);
      this.value = localf;
      localObject = localf;
    }
    return (f)localObject;
  }

  /**
   * Reflects only bit 0, not whether key holds any text.
   */
  public final boolean hasKey() {
    boolean bool = true;
    int i = 0x1 & this.bitField;
    if (i != 1)
      bool = false;
    return bool;
  }

  public final boolean hasValue() {
    boolean bool = true;
    int i = 0x2 & this.bitField;
    if (i != 2)
      bool = false;
    return bool;
  }
}
