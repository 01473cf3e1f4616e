/*
 * A mutable builder for PageList that keeps its items in one of two stores: the plain list items,
 * or a dz field builder made by ensureFieldBuilder. Once the field builder exists, items is null
 * and every read goes through itemsBuilder. The plain list is shared copy-on-write: bit 0 records
 * a private ArrayList, and ensureListMutable copies before any add.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.by;
import com.google.a.c;
import com.google.a.cs;
import com.google.a.cw;
import com.google.a.cx;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.dp;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.dz;
import com.google.a.e;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageListBuilder
  extends cx
  implements PageListOrBuilder
{
  // bit 0 set while items is a private mutable copy
  private int bitField;
  private List<PageItem> items = Collections.emptyList();
  private dz<PageItem, PageItemBuilder, PageItemOrBuilder> itemsBuilder;
  
  PageListBuilder(cz parent, byte unused)
  {
    this(parent);
  }
  
  public final c a(ds message)
  {
    return mergeFromAny(message);
  }
  
  public final c a(g input, cs registry)
    throws IOException
  {
    return mergeFromStream(input, registry);
  }
  
  public final c b()
  {
    return copyBuilder();
  }
  
  public final e b(g input, cs registry)
    throws IOException
  {
    return mergeFromStream(input, registry);
  }
  
  public final dt c(ds message)
  {
    return mergeFromAny(message);
  }
  
  public final dv c(g input, cs registry)
    throws IOException
  {
    return mergeFromStream(input, registry);
  }
  
  public final e c()
  {
    return copyBuilder();
  }
  
  public final Object clone()
  {
    return copyBuilder();
  }
  
  public final cx g()
  {
    return copyBuilder();
  }
  
  public final ds h()
  {
    return buildPartial();
  }
  
  public final ds i()
  {
    return buildChecked();
  }
  
  public final du j()
  {
    return buildChecked();
  }
  
  public final ds s()
  {
    return PageList.getDefaultInstance();
  }
  
  protected final de d_()
  {
    return DescriptorHolder.pageListAccessorTable;
  }
  
  PageListBuilder()
  {
    maybeForceBuilderInitialization();
  }
  
  private PageListBuilder(cz parent)
  {
    super(parent);
    maybeForceBuilderInitialization();
  }
  
  // Creates the repeated field builder up front when the runtime flag asks for it.
  private void maybeForceBuilderInitialization()
  {
    if (cw.a) {
      ensureFieldBuilder();
    }
  }
  
  static PageListBuilder newBuilderInstance()
  {
    return new PageListBuilder();
  }
  
  static PageList buildParsed(PageListBuilder builder)
    throws dp
  {
    // Used by PageList.parseFrom. A result that fails a() ends in a thrown dp, the type parseFrom
    // declares, rather than what buildChecked throws.
    PageList result = builder.buildPartial();
    if (!result.a()) {
      throw b(result).a();
    }
    return result;
  }
  
  private PageListBuilder copyBuilder()
  {
    // Building first freezes items and clears bit 0, so the clone shares that unmodifiable list
    // and either builder copies it before its next add.
    return new PageListBuilder().mergeFrom(buildPartial());
  }
  
  public final by c_()
  {
    return PageList.getDescriptor();
  }
  
  private PageList buildChecked()
  {
    PageList result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }
  
  public final PageList buildPartial()
  {
    PageList result = new PageList(this, (byte)0);
    int i = bitField;
    if (itemsBuilder == null)
    {
      if ((bitField & 0x1) == 1)
      {
        // Wrapping the builder's own list and clearing bit 0 keeps later edits out of the built
        // PageList, because the next add first copies into a new ArrayList.
        items = Collections.unmodifiableList(items);
        bitField &= 0xFFFFFFFE;
      }
      result.items = items;
    }
    else
    {
      result.items = itemsBuilder.e();
    }
    n();
    return result;
  }
  
  private PageListBuilder mergeFromAny(ds message)
  {
    if ((message instanceof PageList)) {
      return mergeFrom((PageList)message);
    }
    super.a(message);
    return this;
  }
  
  public final PageListBuilder mergeFrom(PageList other)
  {
    if (other != PageList.getDefaultInstance())
    {
      if (itemsBuilder == null)
      {
        if (!other.items.isEmpty())
        {
          // An empty builder shares other's list with bit 0 clear. A non-empty one makes its list
          // private if needed and appends, so 2 items merged with 3 give 5 in a private ArrayList.
          if (items.isEmpty())
          {
            items = other.items;
            bitField &= 0xFFFFFFFE;
          }
          else
          {
            ensureListMutable();
            items.addAll(other.items);
          }
          r();
        }
      }
      else if (!other.items.isEmpty()) {
        // When itemsBuilder.d() is true, the field builder is dropped and other's list is taken as
        // in the plain case, with a new field builder made only if cw.a is set. Otherwise other's
        // items go to itemsBuilder.a.
        if (itemsBuilder.d())
        {
          itemsBuilder.b();
          itemsBuilder = null;
          items = other.items;
          bitField &= 0xFFFFFFFE;
          itemsBuilder = (cw.a ? ensureFieldBuilder() : null);
        }
        else
        {
          itemsBuilder.a(other.items);
        }
      }
      d(other.e_());
    }
    return this;
  }
  
  public final boolean a()
  {
    boolean result = true;
    // This result is not cached, since the builder's items can change. An empty list gives true,
    // and the first failing item stops the scan.
    for (int i = 0; i < (itemsBuilder == null ? items.size() : itemsBuilder.c()); i++) {
      if (!(itemsBuilder == null ? (PageItem)items.get(i) : (PageItem)itemsBuilder.a(i)).a())
      {
        result = false;
        break;
      }
    }
    return result;
  }
  
  private PageListBuilder mergeFromStream(g input, cs registry)
    throws IOException
  {
    el unknownFields = ek.a(e_());
    for (;;)
    {
      int i = input.a();
      switch (i)
      {
      case 0: 
        c(unknownFields.b());
        r();
        return this;
      case 10: 
        PageItemBuilder itemBuilder = PageItem.newBuilder();
        input.a(itemBuilder, registry);
        // Each item is built without its own check. PageList.a() checks the items later, through
        // buildChecked or buildParsed.
        PageItem item = itemBuilder.buildPartial();
        if (itemsBuilder == null)
        {
          if (item == null) {
            throw new NullPointerException();
          }
          ensureListMutable();
          items.add(item);
          r();
        }
        else
        {
          itemsBuilder.a(item);
        }
        break;
      default: 
        if (!a(input, unknownFields, registry, i))
        {
          c(unknownFields.b());
          r();
          return this;
        }
        break;
      }
    }
  }
  
  private void ensureListMutable()
  {
    if ((bitField & 0x1) != 1)
    {
      items = new ArrayList(items);
      bitField |= 0x1;
    }
  }
  
  private dz<PageItem, PageItemBuilder, PageItemOrBuilder> ensureFieldBuilder()
  {
    if (itemsBuilder == null)
    {
      // The current list and whether it is privately owned (bit 0) pass to dz. items then becomes
      // null, so all later paths must use itemsBuilder.
      itemsBuilder = new dz(items, (bitField & 0x1) == 1, q(), p());
      items = null;
    }
    return itemsBuilder;
  }
}
