package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.c;
import com.google.a.cs;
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

public final class PageListBuilder extends cx
  implements PageListOrBuilder
{
  private int bitField0_;
  private List<OptionalStringsMessage> pages = Collections.emptyList();
  private dz<OptionalStringsMessage, PageItemBuilder, PageItemOrBuilder> pagesBuilder;

  // Lets the message create builders; the byte argument only separates this signature from the private one
  PageListBuilder(cz parent, byte ignored)
  {
    this(parent);
  }

  @Override
  protected final de d_() {
    return MapProtoDescriptors.paramsFieldTable;
  }

  PageListBuilder()
  {
    maybeForceBuilderInitialization();
  }

  private PageListBuilder(cz parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    if (PageList.a)
      getPagesFieldBuilder();
  }

  static PageListBuilder newBuilderInstance()
  {
    return new PageListBuilder();
  }

  @Override
  public final c a(ds other) {
    return mergeFrom(other);
  }

  @Override
  public final c a(g input, cs extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final c b() {
    return cloneBuilder();
  }

  @Override
  public final e b(g input, cs extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final dt c(ds other) {
    return mergeFrom(other);
  }

  @Override
  public final dv c(g input, cs extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final e c() {
    return cloneBuilder();
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  @Override
  public final cx g() {
    return cloneBuilder();
  }

  @Override
  public final ds h() {
    return buildPartial();
  }

  @Override
  public final ds i() {
    return build();
  }

  @Override
  public final du j() {
    return build();
  }

  private PageListBuilder cloneBuilder()
  {
    return newBuilderInstance().mergeFrom(buildPartial());
  }

  @Override
  public final by c_()
  {
    return PageList.getDescriptor();
  }

  @Override
  public final ds s()
  {
    return PageList.getDefaultInstance();
  }

  private PageList build()
  {
    PageList result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }

  static PageList buildParsed(PageListBuilder builder)
    throws dp
  {
    PageList result = builder.buildPartial();
    if (!result.a()) {
      throw b(result).a();
    }
    return result;
  }

  final PageList buildPartial() {
    PageList result = new PageList(this, (byte) 0);
    int from_bitField0_ = bitField0_;
    if (pagesBuilder == null) {
      if ((bitField0_ & 0x1) == 1) {
        pages = Collections.unmodifiableList(pages);
        bitField0_ &= -2;
      }
      result.pages = pages;
    } else {
      result.pages = pagesBuilder.e();
    }
    n();
    return result;
  }

  private PageListBuilder mergeFrom(ds other) {
    if ((other instanceof PageList))
      return mergeFrom((PageList)other);
    super.a(other);
    return this;
  }

  public final PageListBuilder mergeFrom(PageList other)
  {
    if (other == PageList.getDefaultInstance()) return this;
    if (pagesBuilder == null) {
      if (!other.pages.isEmpty()) {
        if (pages.isEmpty()) {
          pages = other.pages;
          bitField0_ &= -2;
        } else {
          ensurePagesIsMutable();
          pages.addAll(other.pages);
        }
        r();
      }
    } else if (!other.pages.isEmpty()) {
      if (pagesBuilder.d()) {
        pagesBuilder.b();
        pagesBuilder = null;
        pages = other.pages;
        bitField0_ &= -2;
        pagesBuilder = PageList.a ? getPagesFieldBuilder() : null;
      } else {
        pagesBuilder.a(other.pages);
      }
    }

    d(other.e_());
    return this;
  }

  @Override
  public final boolean a() {
    for (int i = 0; i < (pagesBuilder == null ? pages.size() : pagesBuilder.c()); i++) {
      if (!(pagesBuilder == null ? pages.get(i) : pagesBuilder.a(i)).a()) {
        return false;
      }
    }
    return true;
  }

  private PageListBuilder mergeFrom(g input, cs extensionRegistry)
  {
    el unknownFields = ek.a(e_());
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      default:
        if (!a(input, unknownFields, extensionRegistry, tag)) {
          c(unknownFields.b());
          r();
          return this;
        }
        break;
      case 0:
        c(unknownFields.b());
        r();
        return this;
      case 10:
        // field 1: a length-delimited page entry
        PageItemBuilder subBuilder = OptionalStringsMessage.newBuilder();
        input.a(subBuilder, extensionRegistry);
        OptionalStringsMessage page = subBuilder.buildPartial();
        if (pagesBuilder == null) {
          if (page == null) {
            throw new NullPointerException();
          }
          ensurePagesIsMutable();
          pages.add(page);
          r();
        } else {
          pagesBuilder.a(page);
        }
      }
    }
  }

  private void ensurePagesIsMutable() {
    if ((bitField0_ & 0x1) != 1) {
      pages = new ArrayList<>(pages);
      bitField0_ |= 1;
    }
  }

  private dz<OptionalStringsMessage, PageItemBuilder, PageItemOrBuilder> getPagesFieldBuilder() {
    if (pagesBuilder == null) {
      pagesBuilder = new dz<>(pages, (bitField0_ & 0x1) == 1, q(), p());

      pages = null;
    }
    return pagesBuilder;
  }
}
