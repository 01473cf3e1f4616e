/*
 * Accumulates the three optional string fields of a PageHeader (name, code and summary), either
 * from another PageHeader or from an encoded stream, and builds PageHeader messages from them.
 * Each assignment sets that field's presence bit in bitField, and buildPartial carries the bit
 * into the message's bitField0_. The one-letter overrides route to mergeFromMessage,
 * mergeFromStream, copyBuilder, buildPartial or build. a() returns true, so the builder reports
 * itself complete whichever bits are set.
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
 * Mutable counterpart of PageHeader. Bits 0x1 to 0x4 of bitField mark name, code and summary, all optional.
 */
public final class PageHeaderBuilder extends cx
  implements PageHeaderOrBuilder
{
  /**
   * Code here only ever sets presence bits, never clears them.
   */
  private int bitField;
  /**
   * Typed as Object because merging from a PageHeader stores a String, while stream parsing stores
   * whatever paramg.j() returns.
   */
  private Object name = "";
  private Object code = "";
  private Object summary = "";

  /**
   * The byte argument only selects this overload and is otherwise ignored.
   */
  PageHeaderBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static PageHeaderBuilder newBuilderInstance()
  {
    return new PageHeaderBuilder();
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
    return PageHeader.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    // This is the table that PageListDescriptorAssigner builds from index 4 of DescriptorHolder's
    // file.
    return DescriptorHolder.pageHeaderFieldAccessorTable2;
  }

  PageHeaderBuilder()
  {
    boolean bool = PageHeader.a;
  }

  private PageHeaderBuilder(cz paramcz)
  {
    super(paramcz);
    boolean bool = PageHeader.a;
  }

  private PageHeaderBuilder copyBuilder()
  {
    // Copies by merging a buildPartial snapshot into a fresh builder, which adds the snapshot's
    // present fields and its e_().
    return new PageHeaderBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final by c_()
  {
    return PageHeader.getDescriptor();
  }

  private PageHeader build()
  {
    // Differs from buildPartial only in asking the built message's a(); a false answer becomes the
    // exception returned by b(...), which is then thrown.
    PageHeader localMessage = buildPartial();
    if (!localMessage.a())
      throw b(localMessage);
    return localMessage;
  }

  public final PageHeader buildPartial()
  {
    PageHeader localMessage = new PageHeader(this, (byte)0);
    int i = this.bitField;
    // j collects only the bits that are set, but every value is copied regardless. Example:
    // bitField 0x5 gives j = 0x5, so code is still copied while the message's code bit stays
    // clear.
    int j = 0;
    if ((i & 0x1) == 0x1)
      j |= 0x1;
    localMessage.name = this.name;
    if ((i & 0x2) == 0x2)
      j |= 0x2;
    localMessage.code = this.code;
    if ((i & 0x4) == 0x4)
      j |= 0x4;
    localMessage.summary = this.summary;
    localMessage.bitField0_ = j;
    n();
    return localMessage;
  }

  private PageHeaderBuilder mergeFromMessage(ds paramds)
  {
    if ((paramds instanceof PageHeader))
      return mergeFrom((PageHeader)paramds);
    super.a(paramds);
    return this;
  }

  public final PageHeaderBuilder mergeFrom(PageHeader paramMessage)
  {
    // Identity check: merging the shared default instance changes nothing and skips d(...).
    if (paramMessage != PageHeader.getDefaultInstance())
    {
      // Only fields present in the argument overwrite this builder's; absent ones keep their
      // current values. A null from a getter throws before that field's bit is set.
      if (paramMessage.hasName())
      {
        String str = paramMessage.getName();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x1;
        this.name = str;
        r();
      }
      if (paramMessage.hasCode())
      {
        String str = paramMessage.getCode();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x2;
        this.code = str;
        r();
      }
      if (paramMessage.hasSummary())
      {
        String str = paramMessage.getSummary();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x4;
        this.summary = str;
        r();
      }
      // d(...) receives the argument's e_() after the named fields, for every non-default
      // argument.
      d(paramMessage.e_());
    }
    return this;
  }

  @Override
  public final boolean a()
  {
    return true;
  }

  private PageHeaderBuilder mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    // localel starts from this builder's e_() and is stored back through c(...) at either exit of
    // the loop.
    el localel = ek.a(e_());
    while (true)
    {
      int i = paramg.a();
      // Each tag is field number times 8 plus wire type: 10 = 1*8+2, 18 = 2*8+2 and 26 = 3*8+2,
      // which are fields 1 to 3 as length-delimited values. A repeated tag overwrites the earlier
      // value.
      switch (i)
      {
      // A tag of 0 stores the gathered set and returns, the same exit taken when a(...) declines a
      // tag.
      case 0:
        c(localel.b());
        r();
        return this;
      case 10:
        this.bitField |= 0x1;
        this.name = paramg.j();
        break;
      case 18:
        this.bitField |= 0x2;
        this.code = paramg.j();
        break;
      case 26:
        this.bitField |= 0x4;
        this.summary = paramg.j();
        break;
      // Every other tag goes to a(...), including a known field with an unexpected wire type; for
      // example tag 8 (field 1, wire type 0) lands here, not in case 10.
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
