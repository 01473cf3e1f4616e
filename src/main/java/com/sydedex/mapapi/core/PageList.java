/*
 * A built message holding a list of PageItem entries, written under number 1. getItems and
 * getPagesList return the same list, and getPagesCount returns its size. The check a() and the
 * size b() are cached once computed. parseFrom decodes bytes through a fresh PageListBuilder and
 * rejects a result whose a() check fails.
 */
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

public final class PageList
  extends cw
  implements PageListOrBuilder
{
  private static final PageList DEFAULT_INSTANCE = new PageList();
  List<PageItem> items;
  // -1 = not yet computed, 0 = false, 1 = true
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;
  
  static
  {
    // The private constructor leaves items null. The empty list here lets a(), b() and
    // getPagesCount work on the default instance.
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }
  
  PageList(PageListBuilder builder, byte unused)
  {
    this(builder);
  }
  
  protected final dt a(cz parent)
  {
    return new PageListBuilder(parent, (byte)0);
  }
  
  public final dt q()
  {
    return new PageListBuilder();
  }
  
  public final dv r()
  {
    return new PageListBuilder().mergeFrom(this);
  }
  
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }
  
  private PageList(PageListBuilder builder)
  {
    super(builder);
  }
  
  private PageList() {}
  
  public static PageList getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static final by getDescriptor()
  {
    return DescriptorHolder.pageListDescriptor;
  }
  
  protected final de b_()
  {
    return DescriptorHolder.pageListAccessorTable;
  }
  
  public final List<PageItem> getItems()
  {
    // Returns the stored list itself, not a copy.
    return items;
  }
  
  public List<PageItem> getPagesList()
  {
    return items;
  }
  
  public int getPagesCount()
  {
    return items.size();
  }
  
  public final boolean a()
  {
    byte state = memoizedIsInitialized;
    boolean result = false;
    if (state == -1)
    {
      // The first PageItem whose a() fails caches 0. An empty list, or one where every item
      // passes, caches 1.
      for (int i = 0; i < items.size(); i++) {
        if (!((PageItem)items.get(i)).a())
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
    // Calling b() first fills memoizedSize before the items are written in list order.
    b();
    for (int i = 0; i < items.size(); i++) {
      output.b(1, items.get(i));
    }
    e_().a(output);
  }
  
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
  
  public static PageListBuilder newBuilder()
  {
    return new PageListBuilder();
  }
  
  public static PageListBuilder newBuilder(PageList other)
  {
    return new PageListBuilder().mergeFrom(other);
  }
  
  public static PageList parseFrom(byte[] data)
    throws dp
  {
    // The builder's a(data) fills it, then buildParsed builds it partially and throws dp when the
    // result's a() is false.
    return PageListBuilder.buildParsed((PageListBuilder) PageListBuilder.newBuilderInstance().a(data));
  }
}
