/*
 * Accumulates CardListener items for an ExtraInfo message from another ExtraInfo, from any other
 * message through the superclass merge, or from a stream, and produces ExtraInfo instances from
 * them. buildPartial hands its current list to the message without copying the elements and clears
 * the ownership bit, so the next append first makes a fresh ArrayList. buildChecked adds a check
 * that the built message's a() is true. Copies and clones are made by building the current state
 * and merging it into a new builder, and the many public overrides at the top all delegate to a
 * few private helpers.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.by;
import com.google.a.cs;
import com.google.a.cx;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.dz;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for ExtraInfo, which holds a repeated list of CardListener items. The items live either
 * in the plain items list or, once repeatedBuilder exists, only in repeatedBuilder.
 * ensureFieldBuilder sets items to null, so every access must check repeatedBuilder first.
 */
public final class ItemListBuilder extends cx implements ItemListOrBuilder
{
  /**
   * Bit 0 set means items is an ArrayList this builder made itself and may add to; it is cleared
   * whenever items is a list shared with a message.
   */
  private int bitField;
  private List<CardListener> items = Collections.emptyList();
  private dz<CardListener, GridPageAdapter, IndicatorTask> repeatedBuilder;

  ItemListBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static ItemListBuilder create()
  {
    return new ItemListBuilder();
  }

  public final com.google.a.c a(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  public final com.google.a.c a(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  public final com.google.a.c b()
  {
    return copyBuilder();
  }

  public final com.google.a.e b(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  public final dt c(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  public final dv c(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  public final com.google.a.e c()
  {
    return copyBuilder();
  }

  public final Object clone()
  {
    return copyBuilder();
  }

  public final cx g() {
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

  public final ds s() {
    return ExtraInfo.getDefaultInstance();
  }

  protected final de d_()
  {
    return DescriptorHolder.extraInfoFieldAccessorTable;
  }

  ItemListBuilder()
  {
    maybeInitBuilders();
  }

  private ItemListBuilder(cz paramcz) {
    super(paramcz);
    maybeInitBuilders(); } 

  /**
   * repeatedBuilder is created up front only when ExtraInfo.a is true. Otherwise the plain list is
   * used.
   */
  private void maybeInitBuilders() {
    if (ExtraInfo.a)
      ensureFieldBuilder();
  }

  /**
   * Builds a partial message from the current state and merges it into a fresh builder.
   */
  private ItemListBuilder copyBuilder()
  {
    return new ItemListBuilder().mergeFrom(buildPartial());
  }

  public final by c_() {
    return ExtraInfo.getDescriptor();
  }

  /**
   * Unlike buildPartial, refuses a message whose a() is false by throwing what b returns for it.
   */
  private ExtraInfo buildChecked() {
    ExtraInfo localItemList = buildPartial();
    if (!localItemList.a()) {
      throw b(localItemList);
    }

    return localItemList;
  }

  public final ExtraInfo buildPartial()
  {
    ExtraInfo localItemList = new ExtraInfo(this, (byte)0);
    int i = this.bitField;
    if (this.repeatedBuilder == null) {
      if ((this.bitField & 0x1) == 1) {
        // Freezing the owned list and clearing bit 0 lets the message keep this exact list, while
        // the builder's next append copies it through ensureListMutable instead of changing the
        // message.
        this.items = Collections.unmodifiableList(this.items);
        this.bitField &= -2;
      }
      localItemList.items = this.items;
    } else {
      localItemList.items = this.repeatedBuilder.e();
    }
    n();
    return localItemList;
  }

  private ItemListBuilder mergeFromMessage(ds paramds)
  {
    ItemListBuilder localItemListBuilder = this;
    if (paramds instanceof ExtraInfo) {
      localItemListBuilder = mergeFrom((ExtraInfo)paramds);
    } else {
      super.a(paramds);
    }
    return localItemListBuilder;
  }

  public final ItemListBuilder mergeFrom(ExtraInfo paramItemList) {
    // Merging the shared default instance changes nothing and just returns this.
    if (paramItemList != ExtraInfo.getDefaultInstance()) {
      if (this.repeatedBuilder == null)
      {
        if (!paramItemList.items.isEmpty()) {
          // Example: an empty builder merging a message with 3 items takes that message's list
          // itself with bit 0 cleared; a builder already holding 2 items makes its list owned if
          // needed and ends with 5.
          if (this.items.isEmpty()) {
            this.items = paramItemList.items;
            this.bitField &= -2;
          } else {
            ensureListMutable();
            this.items.addAll(paramItemList.items);
          }
          r();
        }
      }
      else if (!paramItemList.items.isEmpty()) {
        // When repeatedBuilder.d() holds, repeatedBuilder is dropped and the incoming list is
        // adopted directly. A new builder is then made only if ExtraInfo.a is set.
        if (this.repeatedBuilder.d()) {
          this.repeatedBuilder.b();
          this.repeatedBuilder = null;
          this.items = paramItemList.items;
          this.bitField &= -2;
          this.repeatedBuilder = (ExtraInfo.a ? ensureFieldBuilder() : null);
        } else {
          this.repeatedBuilder.a(paramItemList.items);
        }
      }
      d(paramItemList.e_());
    }
    return this;
  }

  public final boolean a()
  {
    // Checks the items in order and returns false at the first whose a() is false; nothing is
    // cached, so each call rescans.
    int i;
    boolean bool = false;
    for (i = 0; ; i++) { int j;
      // The bound is read from whichever store currently holds the items.
      j = this.repeatedBuilder == null ? this.items.size() : this.repeatedBuilder.c(); 
      if (i >= j) break;

      if (!((this.repeatedBuilder == null ? (CardListener)this.items.get(i) : (CardListener)this.repeatedBuilder.a(i))).a())
        return bool;
    }
    bool = true;
    return bool;
  }

  /**
   * Reads tags until case 0 or until the default branch's call returns false; both exits run the
   * same finishing calls before returning this.
   */
  private ItemListBuilder mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    el localel = ek.a(e_());
    while (true)
    {
      int i = paramg.a();
      switch (i)
      {
      case 0:
        this.c(localel.b());
        r();

        return this;
      case 10:
        // Each occurrence of tag 10 gets its own fresh builder, so every occurrence appends a
        // separate item rather than merging into the last one.
        GridPageAdapter localGridPageAdapter = CardListener.newBuilder();
        paramg.a(localGridPageAdapter, paramcs);
        CardListener localCardListener = localGridPageAdapter.buildPartial();
        if (this.repeatedBuilder == null)
        {
          // A null partial result is rejected before the list is touched.
          if (localCardListener == null)
            throw new NullPointerException();

          ensureListMutable();
          this.items.add(localCardListener);
          r();
        }
        else
        {
          this.repeatedBuilder.a(localCardListener);
        }
        break;
      default:
        if (a(paramg, localel, paramcs, i))
          continue;
        this.c(localel.b());
        r();
        return this;
      }
    }
  }

  /**
   * Copies at most once while bit 0 stays set; after that, appends go straight to the owned
   * ArrayList.
   */
  private void ensureListMutable() {
    if ((this.bitField & 0x1) != 1) {
      this.items = new ArrayList<>(this.items);
      this.bitField |= 1;
    }
  }

  private dz<CardListener, GridPageAdapter, IndicatorTask> ensureFieldBuilder()
  {
    boolean bool = true;
    if (this.repeatedBuilder == null) {
      // The second argument is true only when bit 0 is set, that is when items is this builder's
      // own ArrayList.
      this.repeatedBuilder = new dz<>(this.items, (this.bitField & 0x1) != 1 ? false : bool, q(), p());
      this.items = null;
    }
    return this.repeatedBuilder;
  }
}
