/*
 * A built message with five optional text fields (name, code, summary, label, note), written as
 * numbers 1 to 5. A presence bit in bitField decides whether each field is reported by hasX,
 * counted by b() and written by a(output). A field without its bit is skipped even if it holds
 * text. Each field is an Object that switches lazily between a String and an f value: getX may
 * cache the String, and the private getXBytes caches the f value that size and output use.
 * Instances are filled by PageInfoBuilder.buildPartial, which sets the package-visible fields
 * directly.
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

public final class PageInfo
  extends cw
  implements PageInfoOrBuilder
{
  private static final PageInfo DEFAULT_INSTANCE = new PageInfo();
  // one presence bit per field, in declaration order
  int bitField;
  // each text field holds either a String or its f (byte) form
  Object name;
  Object code;
  Object summary;
  Object label;
  Object note;
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;
  
  PageInfo(PageInfoBuilder builder, byte unused)
  {
    this(builder);
  }
  
  protected final dt a(cz parent)
  {
    return new PageInfoBuilder(parent, (byte)0);
  }
  
  public final dt q()
  {
    return new PageInfoBuilder();
  }
  
  public final dv r()
  {
    return new PageInfoBuilder().mergeFrom(this);
  }
  
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }
  
  private PageInfo(PageInfoBuilder builder)
  {
    super(builder);
  }
  
  private PageInfo() {}
  
  public static PageInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static final by getDescriptor()
  {
    return DescriptorHolder.pageInfoDescriptor;
  }
  
  protected final de b_()
  {
    return DescriptorHolder.pageInfoAccessorTable;
  }
  
  public final boolean hasName()
  {
    // Bit 0x1 is name, and code, summary, label and note use 0x2, 0x4, 0x8 and 0x10. Comparing the
    // masked value to the mask itself, as in 0x2 == 2, is true only when that bit is set.
    return (bitField & 0x1) == 1;
  }
  
  public final String getName()
  {
    Object ref = name;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bytes = (f)ref;
    String s = bytes.c();
    // The decoded String replaces the f value only when dm.a(bytes) returns true. Otherwise the
    // field keeps its f form and each call decodes it again.
    if (dm.a(bytes)) {
      name = s;
    }
    return s;
  }
  
  private f getNameBytes()
  {
    Object ref = name;
    if ((ref instanceof String))
    {
      // Storing the converted f value lets later size and write passes reuse it instead of
      // converting the String again.
      f bytes = f.a((String)ref);
      name = bytes;
      return bytes;
    }
    return (f)ref;
  }
  
  public final boolean hasCode()
  {
    return (bitField & 0x2) == 2;
  }
  
  public final String getCode()
  {
    Object ref = code;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bytes = (f)ref;
    String s = bytes.c();
    if (dm.a(bytes)) {
      code = s;
    }
    return s;
  }
  
  private f getCodeBytes()
  {
    Object ref = code;
    if ((ref instanceof String))
    {
      f bytes = f.a((String)ref);
      code = bytes;
      return bytes;
    }
    return (f)ref;
  }
  
  public final boolean hasSummary()
  {
    return (bitField & 0x4) == 4;
  }
  
  public final String getSummary()
  {
    Object ref = summary;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bytes = (f)ref;
    String s = bytes.c();
    if (dm.a(bytes)) {
      summary = s;
    }
    return s;
  }
  
  private f getSummaryBytes()
  {
    Object ref = summary;
    if ((ref instanceof String))
    {
      f bytes = f.a((String)ref);
      summary = bytes;
      return bytes;
    }
    return (f)ref;
  }
  
  public final boolean hasLabel()
  {
    return (bitField & 0x8) == 8;
  }
  
  public final String getLabel()
  {
    Object ref = label;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bytes = (f)ref;
    String s = bytes.c();
    if (dm.a(bytes)) {
      label = s;
    }
    return s;
  }
  
  private f getLabelBytes()
  {
    Object ref = label;
    if ((ref instanceof String))
    {
      f bytes = f.a((String)ref);
      label = bytes;
      return bytes;
    }
    return (f)ref;
  }
  
  public final boolean hasNote()
  {
    return (bitField & 0x10) == 16;
  }
  
  public final String getNote()
  {
    Object ref = note;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bytes = (f)ref;
    String s = bytes.c();
    if (dm.a(bytes)) {
      note = s;
    }
    return s;
  }
  
  private f getNoteBytes()
  {
    Object ref = note;
    if ((ref instanceof String))
    {
      f bytes = f.a((String)ref);
      note = bytes;
      return bytes;
    }
    return (f)ref;
  }
  
  /**
   * Only -1 and 1 are ever stored in memoizedIsInitialized, so this returns true on every call;
   * the first call just records that result.
   */
  public final boolean a()
  {
    byte state = memoizedIsInitialized;
    boolean result = false;
    if (state == -1)
    {
      memoizedIsInitialized = 1;
      result = true;
    }
    else
    {
      if (state == 1) {
        result = true;
      }
    }
    return result;
  }
  
  public final void a(h output)
    throws IOException
  {
    // Calling b() first fills memoizedSize. Its return value is not used here.
    b();
    // Fields are written in number order, each only when its presence bit is set.
    if ((bitField & 0x1) == 1) {
      output.a(1, getNameBytes());
    }
    if ((bitField & 0x2) == 2) {
      output.a(2, getCodeBytes());
    }
    if ((bitField & 0x4) == 4) {
      output.a(3, getSummaryBytes());
    }
    if ((bitField & 0x8) == 8) {
      output.a(4, getLabelBytes());
    }
    if ((bitField & 0x10) == 16) {
      output.a(5, getNoteBytes());
    }
    e_().a(output);
  }
  
  public final int b()
  {
    // -1 marks the size as not yet computed; once stored, the value is returned on every later
    // call.
    int j = memoizedSize;
    if (j == -1)
    {
      j = 0;
      if ((bitField & 0x1) == 1) {
        j += h.b(1, getNameBytes());
      }
      if ((bitField & 0x2) == 2) {
        j += h.b(2, getCodeBytes());
      }
      if ((bitField & 0x4) == 4) {
        j += h.b(3, getSummaryBytes());
      }
      if ((bitField & 0x8) == 8) {
        j += h.b(4, getLabelBytes());
      }
      if ((bitField & 0x10) == 16) {
        j += h.b(5, getNoteBytes());
      }
      j += e_().b();
      memoizedSize = j;
    }
    return j;
  }
  
  public static PageInfoBuilder newBuilder()
  {
    return new PageInfoBuilder();
  }
  
  public static PageInfoBuilder newBuilder(PageInfo other)
  {
    return new PageInfoBuilder().mergeFrom(other);
  }
  
  static
  {
    // The private constructor leaves these fields null. Empty strings here let getX on the default
    // instance return "" instead of calling c() on null, while bitField 0 keeps every hasX false.
    DEFAULT_INSTANCE.name = "";
    DEFAULT_INSTANCE.code = "";
    DEFAULT_INSTANCE.summary = "";
    DEFAULT_INSTANCE.label = "";
    DEFAULT_INSTANCE.note = "";
  }
}
