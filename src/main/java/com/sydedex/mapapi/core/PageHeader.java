/*
 * Stores three optional text fields, name, code and summary, under tags 1, 2 and 3, with presence
 * tracked in bitField0_. Each field holds either a String or an f, and the public and private
 * getters switch the stored form as they are called. b() computes the encoded size once and caches
 * it. a(h) calls b(), then writes each present field in tag order followed by e_(). Builders come
 * from PageHeaderBuilder, and metadata comes from DescriptorHolder.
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

public final class PageHeader extends cw
  implements PageHeaderOrBuilder
{
  private static final PageHeader defaultInstance = new PageHeader();
  /**
   * Bit 0x1 marks name, 0x2 marks code and 0x4 marks summary; for example, 5 (binary 101) marks
   * name and summary, so b() and a(h) skip code.
   */
  int bitField0_;
  Object  name;
  Object  code;
  Object  summary;
  /**
   * -1 means not yet computed; a() only ever stores 1 here.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
	// The private no-arg constructor leaves these fields null, so this block gives the shared
	// default empty strings, while bitField0_ stays 0 and every has method returns false.
	defaultInstance.name = "";
	defaultInstance.code = "";
	defaultInstance.summary = "";
  }

  // Lets the builder create instances; the byte argument only separates this signature from the private one
  PageHeader(PageHeaderBuilder builder, byte ignored)
  {
    this(builder);
  }

  @Override
  public final dt q() {
    return PageHeaderBuilder.newBuilderInstance();
  }

  private PageHeader(PageHeaderBuilder builder)
  {
    super(builder);
  }
  private PageHeader() {
  }

  public static PageHeader getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final ds s() {
    return defaultInstance;
  }

  public static final by getDescriptor() {
    // This returns the second page-header slot, not pageHeaderDescriptor.
    return DescriptorHolder.pageHeaderDescriptor2;
  }

  @Override
  protected final de b_() {
    return DescriptorHolder.pageHeaderFieldAccessorTable2;
  }

  public boolean hasName() {
    return (bitField0_ & 0x1) == 1;
  }
  public String getName() {
    Object ref = name;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bs = (f)ref;
    String s = bs.c();
    // The String form is cached only when dm.a(bs) is true; otherwise the f stays and each call
    // repeats bs.c().
    if (dm.a(bs))
    {
      name = s;
    }
    return s;
  }
  private f getNameBytes() {
    Object ref = name;
    if ((ref instanceof String)) {
      // The String is replaced by f.a of it, so b() and a(h) reuse that value until getName swaps
      // it back.
      f b = f.a((String)ref);

      name = b;
      return b;
    }
    return (f)ref;
  }

  public boolean hasCode() {
    return (bitField0_ & 0x2) == 2;
  }
  public String getCode() {
    Object ref = code;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bs = (f)ref;
    String s = bs.c();
    if (dm.a(bs))
    {
      code = s;
    }
    return s;
  }
  private f getCodeBytes() {
    Object ref = code;
    if ((ref instanceof String)) {
      f b = f.a((String)ref);

      code = b;
      return b;
    }
    return (f)ref;
  }

  public boolean hasSummary() {
    return (bitField0_ & 0x4) == 4;
  }
  public String getSummary() {
    Object ref = summary;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    f bs = (f)ref;
    String s = bs.c();
    if (dm.a(bs))
    {
      summary = s;
    }
    return s;
  }
  private f getSummaryBytes() {
    Object ref = summary;
    if ((ref instanceof String)) {
      f b = f.a((String)ref);

      summary = b;
      return b;
    }
    return (f)ref;
  }

  @Override
  public final boolean a() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == -1) {
      // No field is checked, so this returns true on every call.
      memoizedIsInitialized = 1;
      return true;
    }
    return isInitialized == 1;
  }

  @Override
  public final void a(h output)
    throws IOException
  {
    // This fills memoizedSerializedSize before any field is written.
    b();
    if ((bitField0_ & 0x1) == 1) {
      output.a(1, getNameBytes());
    }
    if ((bitField0_ & 0x2) == 2) {
      output.a(2, getCodeBytes());
    }
    if ((bitField0_ & 0x4) == 4) {
      output.a(3, getSummaryBytes());
    }
    e_().a(output);
  }

  @Override
  public final int b()
  {
    int size = memoizedSerializedSize;
    // The size is cached after the first call, so later changes to bitField0_ or the fields would
    // leave it stale.
    if (size != -1) return size;

    size = 0;
    if ((bitField0_ & 0x1) == 1) {
      size += h.b(1, getNameBytes());
    }
    if ((bitField0_ & 0x2) == 2) {
      size += h.b(2, getCodeBytes());
    }
    if ((bitField0_ & 0x4) == 4) {
      size += h.b(3, getSummaryBytes());
    }
    // e_() adds its own size, matching the e_() write at the end of a(h).
    size += e_().b();
    memoizedSerializedSize = size;
    return size;
  }

  public static PageHeaderBuilder newBuilder() {
    return PageHeaderBuilder.newBuilderInstance();
  }
  public static PageHeaderBuilder newBuilder(PageHeader prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public final dv r() {
    return PageHeaderBuilder.newBuilderInstance().mergeFrom(this);
  }

  @Override
  protected final dt a(cz parent)
  {
    PageHeaderBuilder builder = new PageHeaderBuilder(parent, (byte) 0);
    return builder;
  }
}
