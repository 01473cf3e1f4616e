package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cw;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.dp;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.h;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PageList extends cw
  implements PageListOrBuilder
{
  private static final PageList defaultInstance = new PageList();
  List<OptionalStringsMessage> pages;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
	defaultInstance.pages = Collections.emptyList();
  }

  // Lets the builder create instances; the byte argument only separates this signature from the private one
  PageList(PageListBuilder builder, byte ignored)
  {
    this(builder);
  }

  @Override
  protected final dt a(cz parent) {
    return new PageListBuilder(parent, (byte) 0);
  }

  @Override
  public final dt q() {
    return PageListBuilder.newBuilderInstance();
  }

  @Override
  public final dv r() {
    return PageListBuilder.newBuilderInstance().mergeFrom(this);
  }

  @Override
  public final ds s() {
    return defaultInstance;
  }

  private PageList(PageListBuilder builder)
  {
    super(builder);
  }
  private PageList() {
  }

  public static PageList getDefaultInstance() {
    return defaultInstance;
  }

  public static final by getDescriptor() {
    return MapProtoDescriptors.paramsDescriptor;
  }

  @Override
  protected final de b_() {
    return MapProtoDescriptors.paramsFieldTable;
  }

  public List<OptionalStringsMessage> getPagesList()
  {
    return pages;
  }
  public int getPagesCount() {
    return pages.size();
  }

  @Override
  public final boolean a() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == -1) {
      for (int i = 0; i < getPagesCount(); i++) {
        if (!pages.get(i).a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    return isInitialized == 1;
  }

  @Override
  public final void a(h output)
    throws IOException
  {
    b();
    for (int i = 0; i < pages.size(); i++) {
      output.b(1, pages.get(i));
    }
    e_().a(output);
  }

  @Override
  public final int b()
  {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < pages.size(); i++) {
      size += h.e(1, pages.get(i));
    }
    size += e_().b();
    memoizedSerializedSize = size;
    return size;
  }

  public static PageList parseFrom(byte[] data)
    throws dp
  {
    return PageListBuilder.buildParsed((PageListBuilder) PageListBuilder.newBuilderInstance().a(data));
  }
}
