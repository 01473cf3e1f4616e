/*
 * Builds EntryList messages whose entries field is a list of Payload messages. The list lives in
 * one of two places: the plain items list, copied on first write, or itemsBuilder, which takes
 * over once created and leaves items null. Stream merging appends one Payload per tag 10, and
 * message merging appends or adopts another EntryList's entries. buildPartial hands the current
 * list to a new EntryList, after which the builder must copy before changing it again. a() and the
 * checked builds require every Payload to pass its own a().
 */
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder2 extends cx
  implements ItemListOrBuilder2
{
  // bit 0x1: items is a private mutable copy
  private int bitField;
  /**
   * Null until getItemsFieldBuilder runs; the list-handling methods test it first and use items
   * only while it is null.
   */
  private dz<Payload, PayloadBuilder, PayloadOrBuilder> itemsBuilder;
  /**
   * Starts as the shared immutable empty list. It may also be a list shared with a built EntryList
   * or a merged message, which is why writes go through ensureItemsIsMutable.
   */
  private List<Payload> items = Collections.emptyList();

  ItemListBuilder2(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  /**
   * Same check as buildChecked, but a failure is thrown as the dp returned by b(...).a(), matching
   * the throws clause.
   */
  static EntryList buildParsed(ItemListBuilder2 paramItemListBuilder2)
    throws dp
  {
    EntryList localEntryList = paramItemListBuilder2.buildPartial();
    if (!localEntryList.a())
      throw b(localEntryList).a();
    return localEntryList;
  }

  static ItemListBuilder2 create()
  {
    return new ItemListBuilder2();
  }

  @Override
  public final c a(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  @Override
  public final c a(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  @Override
  public final c b()
  {
    return copyBuilder();
  }

  @Override
  public final e b(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  @Override
  public final dt c(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  @Override
  public final dv c(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  @Override
  public final e c()
  {
    return copyBuilder();
  }

  @Override
  public final Object clone()
  {
    return copyBuilder();
  }

  @Override
  public final cx g()
  {
    return copyBuilder();
  }

  @Override
  public final ds h()
  {
    return buildPartial();
  }

  @Override
  public final ds i()
  {
    return buildChecked();
  }

  @Override
  public final du j()
  {
    return buildChecked();
  }

  @Override
  public final ds s()
  {
    return EntryList.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    return ProtoDescriptors.entryListFieldAccessorTable;
  }

  ItemListBuilder2()
  {
    maybeForceBuilderInitialization();
  }

  private ItemListBuilder2(cz paramcz)
  {
    super(paramcz);
    maybeForceBuilderInitialization();
  }

  /**
   * Creates itemsBuilder eagerly only when EntryList.a is true; otherwise the plain list is used
   * until getItemsFieldBuilder is first called.
   */
  private void maybeForceBuilderInitialization()
  {
    if (EntryList.a)
      getItemsFieldBuilder();
  }

  private ItemListBuilder2 copyBuilder()
  {
    return new ItemListBuilder2().mergeFrom(buildPartial());
  }

  @Override
  public final by c_()
  {
    return EntryList.getDescriptor();
  }

  private EntryList buildChecked()
  {
    EntryList localEntryList = buildPartial();
    if (!localEntryList.a())
      throw b(localEntryList);
    return localEntryList;
  }

  /**
   * While items is the builder's own mutable copy (bit 0x1), it is wrapped in an unmodifiable view
   * and the bit is cleared, because the message and the builder now share that list. 0x1 & -2
   * gives 0, so the next write copies first. No Payload validity check is done.
   */
  final EntryList buildPartial()
  {
    EntryList localEntryList = new EntryList(this, (byte)0);
    int i = this.bitField;
    if (this.itemsBuilder == null)
    {
      if ((this.bitField & 0x1) == 1)
      {
        this.items = Collections.unmodifiableList(this.items);
        this.bitField &= -2;
      }
      localEntryList.entries = this.items;
    }
    else
    {
      localEntryList.entries = this.itemsBuilder.e();
    }
    n();
    return localEntryList;
  }

  private ItemListBuilder2 mergeFromMessage(ds paramds)
  {
    if ((paramds instanceof EntryList))
      return mergeFrom((EntryList)paramds);
    super.a(paramds);
    return this;
  }

  public final ItemListBuilder2 mergeFrom(EntryList paramEntryList)
  {
    if (paramEntryList != EntryList.getDefaultInstance())
    {
      if (this.itemsBuilder == null)
      {
        if (!paramEntryList.entries.isEmpty())
        {
          // While our list is empty, the other message's list is adopted without copying, and the
          // bit is cleared so a later add copies it; otherwise the entries are appended to our own
          // mutable copy.
          if (this.items.isEmpty())
          {
            this.items = paramEntryList.entries;
            this.bitField &= -2;
          }
          else
          {
            ensureItemsIsMutable();
            this.items.addAll(paramEntryList.entries);
          }
          r();
        }
      }
      else if (!paramEntryList.entries.isEmpty())
      {
        // When itemsBuilder.d() is true, the builder is discarded via b() and replaced by the
        // other list, and it is recreated only if EntryList.a holds. Otherwise the entries are
        // added to the existing itemsBuilder.
        if (this.itemsBuilder.d())
        {
          this.itemsBuilder.b();
          this.itemsBuilder = null;
          this.items = paramEntryList.entries;
          this.bitField &= -2;
          this.itemsBuilder = (EntryList.a ? getItemsFieldBuilder() : null);
        }
        else
        {
          this.itemsBuilder.a(paramEntryList.entries);
        }
      }
      d(paramEntryList.e_());
    }
    return this;
  }

  /**
   * An empty list passes. The loop stops at the first Payload whose a() is false, and each pass
   * reads the size again from whichever store is active.
   */
  @Override
  public final boolean a()
  {
    for (int i = 0; i < (this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.c()); i++)
    {
      Payload localPayload = this.itemsBuilder == null ? (Payload)this.items.get(i) : (Payload)this.itemsBuilder.a(i);
      if (!localPayload.a())
        return false;
    }
    return true;
  }

  private ItemListBuilder2 mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    el localel = ek.a(e_());
    while (true)
    {
      // tag 0 marks the end of input; tag 10 is field 1 (length-delimited)
      int i = paramg.a();
      switch (i)
      {
      case 0:
        c(localel.b());
        r();
        return this;
      case 10:
        // Each tag 10 parses one nested Payload into a fresh builder and appends it, so repeated
        // occurrences accumulate in wire order. Because buildPartial is used, a Payload missing
        // required fields is still added here and is caught only by a().
        PayloadBuilder localPayloadBuilder = Payload.newBuilder();
        paramg.a(localPayloadBuilder, paramcs);
        Payload localPayload = localPayloadBuilder.buildPartial();
        if (this.itemsBuilder == null)
        {
          if (localPayload == null)
            throw new NullPointerException();
          ensureItemsIsMutable();
          this.items.add(localPayload);
          r();
        }
        else
        {
          this.itemsBuilder.a(localPayload);
        }
        break;
      default:
        if (!a(paramg, localel, paramcs, i))
        {
          c(localel.b());
          r();
          return this;
        }
      }
    }
  }

  /**
   * Copy-on-write: the first write after construction, after adopting a shared list or after
   * buildPartial copies items into a new ArrayList and sets bit 0x1. Later writes reuse that copy.
   */
  private void ensureItemsIsMutable()
  {
    if ((this.bitField & 0x1) != 1)
    {
      this.items = new ArrayList(this.items);
      this.bitField |= 1;
    }
  }

  private dz<Payload, PayloadBuilder, PayloadOrBuilder> getItemsFieldBuilder()
  {
    boolean bool = true;
    if (this.itemsBuilder == null)
    {
      // The second argument is true only when bit 0x1 is set, meaning items is this builder's own
      // copy. items is then set to null, so from here on the entries are reached only through
      // itemsBuilder.
      dz localdz = new dz(this.items, (this.bitField & 0x1) != 1 ? false : bool, q(), p());
      this.itemsBuilder = localdz;
      this.items = null;
    }
    return this.itemsBuilder;
  }
}
