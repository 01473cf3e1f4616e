/*
 * Message with an optional nested ContactInfo and an optional text label, each tracked by one bit
 * of bitField. The accessors switch the label between a String and an f and store the new form
 * back, so the field may hold either type. a() requires both parts present and the nested message
 * valid, and b() sums only the parts whose bits are set; both results are cached on first use.
 * Instances come from TaggedValueBuilder.buildPartial, which copies the values and bits over.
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

public final class TaggedValue extends cw
  implements TaggedValueOrBuilder
{
  private static final TaggedValue defaultInstance = new TaggedValue();
  /**
   * Bit 0 marks inner as present, bit 1 marks label; a part with a clear bit is skipped by b() and
   * a(h) whatever value it holds.
   */
  int bitField;
  ContactInfo inner;
  /**
   * Holds either a String or an f; getLabel and getLabelBytes each swap it to the form they
   * return.
   */
  Object label;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.inner = ContactInfo.getDefaultInstance();
    defaultInstance.label = "";
  }

  TaggedValue(TaggedValueBuilder paramTaggedValueBuilder, byte paramByte)
  {
    this(paramTaggedValueBuilder);
  }

  private TaggedValue(TaggedValueBuilder paramTaggedValueBuilder)
  {
    super(paramTaggedValueBuilder);
  }

  private TaggedValue()
  {
  }

  public static TaggedValue getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final by getDescriptor()
  {
    return ProtoDescriptors.taggedValueDescriptor;
  }

  public static TaggedValueBuilder newBuilder() {
    return TaggedValueBuilder.create();
  }

  public final boolean a()
  {
    boolean bool = true;
    // -1 means not yet decided; otherwise 1 gives true and 0 gives false without rechecking.
    int i = this.memoizedIsInitialized;
    if (i != -1) {
      if (i != 1)
        bool = false;
    } else if (!hasInner()) {
      // Reached when bit 0 is clear, for example a message with only a label; the failure is
      // cached so later calls return false at once.
      this.memoizedIsInitialized = 0;
      bool = false;
    } else if (!hasLabel()) {
      this.memoizedIsInitialized = 0;
      bool = false;
    } else if (!this.inner.a()) {
      this.memoizedIsInitialized = 0;
      bool = false;
    } else {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }

  public final int b() {
    int i = this.memoizedSerializedSize;
    int j;
    if (i != -1) {
      j = i; 
    } else { 
      j = 0;

      // Example: with bitField 1 only the inner message's size is added, and the label branch
      // below leaves j unchanged.
      if ((0x1 & this.bitField) == 1)
      {
        ContactInfo localContactInfo = this.inner;
        int i4 = h.e(1, localContactInfo);
        j = 0 + i4;
      }
      int k = this.bitField;
      int i2;
      if ((k & 0x2) != 2) {
        i2 = j; 
      }
      else { 
        f localf = getLabelBytes();
        int i3 = h.b(2, localf);
        i2 = j + i3;
      }
      i2 += e_().b();
      this.memoizedSerializedSize = i2;
      j = i2;
    }
    return j;
  } 
  protected final de b_() { return ProtoDescriptors.taggedValueFieldAccessorTable; }


  public final void a(h paramh) throws IOException
  {
    // Fills the size cache before writing; only parts whose bits are set are written, inner before
    // label.
    b();
    int i = this.bitField & 0x1;
    if (i == 1)
    {
      ContactInfo localContactInfo = this.inner;
      paramh.b(1, localContactInfo);
    }
    int j = this.bitField;
    if ((j & 0x2) == 2)
    {
      f localf = getLabelBytes();
      paramh.a(2, localf);
    }
    e_().a(paramh);
  }

  protected final dt a(cz paramcz) {
    return new TaggedValueBuilder(paramcz, (byte)0);
  } 
  public final dv r() { return TaggedValueBuilder.create().mergeFrom(this); } 
  public final dt q() { return TaggedValueBuilder.create(); } 
  public final ds s() { return defaultInstance; } 

  /**
   * Replaces a String label with the f that f.a builds from it, so repeated writes reuse that f.
   */
  private f getLabelBytes() {
    Object localObject = this.label;
    boolean bool = localObject instanceof String;
    if (bool) {
      String str = (String)localObject;
      f localf = f.a(str);
      this.label = localf;
      localObject = localf;
    }
    return (f)localObject;
  }

  public final ContactInfo getInner() {
    return this.inner;
  }

  public final String getLabel() {
    Object localObject = this.label;
    boolean bool = localObject instanceof String;
    // The String from c() replaces the stored f only when dm.a returns true; otherwise every call
    // repeats the conversion.
    if (!bool) {
      f localf = (f)localObject;
      localObject = localf.c();
      bool = dm.a(localf);
      if (bool)
        this.label = localObject;
    }
    return (String)localObject;
  }

  public final boolean hasLabel() {
    boolean bool = true;
    int i = 0x2 & this.bitField;
    if (i != 2)
      bool = false;
    return bool;
  }

  public final boolean hasInner() {
    boolean bool = true;
    int i = 0x1 & this.bitField;
    if (i != 1)
      bool = false;
    return bool;
  }
}
