/*
 * Collects the three string fields of a PageItem, from another PageItem or from an encoded stream,
 * and produces PageItem messages. Each assignment sets the field's presence bit in bitField, and
 * buildPartial transfers the bits to the message's bitField0. Here a() reports completeness only
 * when third is set, and build() rejects a message whose own a() is false. The one-letter
 * overrides funnel into mergeFromMessage, mergeFromStream, copyBuilder, buildPartial or build; h()
 * is the only build entry that skips the check.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.c;
import com.google.a.cs;
import com.google.a.cx;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.e;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

import java.io.IOException;

/**
 * Mutable counterpart of PageItem. Bits 0x1 to 0x4 of bitField mark first, second and third; build() requires third.
 */
public final class PageItemBuilder extends cx
  implements PageItemOrBuilder
{
  /**
   * Code here only ever sets presence bits, never clears them.
   */
  private int bitField;
  /**
   * Typed as Object because a merged PageItem contributes a String, while stream parsing stores
   * whatever paramg.j() returns.
   */
  private Object first = "";
  private Object second = "";
  private Object third = "";

  /**
   * The byte argument only selects this overload and is otherwise ignored.
   */
  PageItemBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static PageItemBuilder create()
  {
    return new PageItemBuilder();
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
    return build();
  }

  @Override
  public final du j()
  {
    return build();
  }

  @Override
  public final ds s()
  {
    return PageItem.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    // The same table PageItem.b_() returns, so the builder and the message share one table.
    return MapProtoDescriptors.optionalStringsFieldTable;
  }

  PageItemBuilder()
  {
    boolean bool = PageItem.a;
  }

  private PageItemBuilder(cz paramcz)
  {
    super(paramcz);
    boolean bool = PageItem.a;
  }

  private PageItemBuilder copyBuilder()
  {
    // Copies by merging a buildPartial snapshot into a new builder; fields whose bits are clear
    // are not carried over.
    return new PageItemBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final by c_()
  {
    return PageItem.getDescriptor();
  }

  private PageItem build()
  {
    // Example: a builder with only bits 0x1 and 0x2 set builds a message whose a() finds third
    // absent, so the exception from b(...) is thrown here.
    PageItem localMessage = buildPartial();
    if (!localMessage.a())
      throw b(localMessage);
    return localMessage;
  }

  public final PageItem buildPartial()
  {
    PageItem localMessage = new PageItem(this, (byte)0);
    int i = this.bitField;
    // j keeps only the set bits, but all three values are copied. With bitField 0x4, first and
    // second still travel over even though the message reports them absent.
    int j = 0;
    if ((i & 0x1) == 0x1)
      j |= 0x1;
    localMessage.first = this.first;
    if ((i & 0x2) == 0x2)
      j |= 0x2;
    localMessage.second = this.second;
    if ((i & 0x4) == 0x4)
      j |= 0x4;
    localMessage.third = this.third;
    localMessage.bitField0 = j;
    n();
    return localMessage;
  }

  private PageItemBuilder mergeFromMessage(ds paramds)
  {
    if ((paramds instanceof PageItem))
      return mergeFrom((PageItem)paramds);
    super.a(paramds);
    return this;
  }

  public final PageItemBuilder mergeFrom(PageItem paramMessage)
  {
    // Identity check: merging the shared default instance changes nothing and skips d(...).
    if (paramMessage != PageItem.getDefaultInstance())
    {
      // Only fields present in the argument overwrite this builder's. A null from a getter throws
      // before that field's bit is set.
      if (paramMessage.hasFirst())
      {
        String str = paramMessage.getFirst();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x1;
        this.first = str;
        r();
      }
      if (paramMessage.hasSecond())
      {
        String str = paramMessage.getSecond();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x2;
        this.second = str;
        r();
      }
      if (paramMessage.hasThird())
      {
        String str = paramMessage.getThird();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x4;
        this.third = str;
        r();
      }
      // d(...) receives the argument's e_() after the three named fields.
      d(paramMessage.e_());
    }
    return this;
  }

  @Override
  public final boolean a()
  {
    // Checks bit 0x4 only, matching PageItem.a(), so first and second stay optional.
    return ((this.bitField & 0x4) == 0x4);
  }

  private PageItemBuilder mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    el localel = ek.a(e_());
    while (true)
    {
      int i = paramg.a();
      // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (field*8+2). A later occurrence
      // of a tag overwrites the earlier value.
      switch (i)
      {
      // Tag 0 stores the gathered set through c(...), calls r() and returns.
      case 0:
        c(localel.b());
        r();
        return this;
      case 10:
        this.bitField |= 0x1;
        this.first = paramg.j();
        break;
      case 18:
        this.bitField |= 0x2;
        this.second = paramg.j();
        break;
      case 26:
        this.bitField |= 0x4;
        this.third = paramg.j();
        break;
      // Any other tag, such as 24 (field 3 with wire type 0), goes to a(...), and a false return
      // ends the loop through the same exit as tag 0.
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
}
