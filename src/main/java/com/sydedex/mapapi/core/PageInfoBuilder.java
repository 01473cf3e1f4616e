/*
 * A mutable builder for PageInfo that collects the five text fields and their presence bits, then
 * copies them into a new PageInfo in buildPartial. The many overridden entry points route to a few
 * private paths. mergeFromAny and mergeFrom merge another message, mergeFromStream reads encoded
 * input, copyBuilder clones, and buildPartial or buildChecked build the result.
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
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.e;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

public final class PageInfoBuilder
  extends cx
  implements PageInfoOrBuilder
{
  private int bitField;
  /**
   * The fields start as empty strings, so buildPartial never passes null to PageInfo for a field
   * that was never set.
   */
  private Object name = "";
  private Object code = "";
  private Object summary = "";
  private Object label = "";
  private Object note = "";
  
  PageInfoBuilder(cz parent, byte unused)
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
    return PageInfo.getDefaultInstance();
  }
  
  protected final de d_()
  {
    return DescriptorHolder.pageInfoAccessorTable;
  }
  
  PageInfoBuilder()
  {
    boolean bool = cw.a;
  }
  
  private PageInfoBuilder(cz parent)
  {
    super(parent);
    boolean bool = cw.a;
  }
  
  private PageInfoBuilder copyBuilder()
  {
    // Clones by building a partial PageInfo and merging it into a fresh builder, so only fields
    // with presence bits carry over.
    return new PageInfoBuilder().mergeFrom(buildPartial());
  }
  
  public final by c_()
  {
    return PageInfo.getDescriptor();
  }
  
  private PageInfo buildChecked()
  {
    PageInfo result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }
  
  public final PageInfo buildPartial()
  {
    // i begins at 1 and drops to 0 if the name bit is clear, then the other bits are ORed in, so
    // the result's bits equal the builder's five low bits. For example, bitField 0x5 yields 1 |
    // 0x4 = 0x5. Values are copied for every field, set or not.
    int i = 1;
    PageInfo result = new PageInfo(this, (byte)0);
    int j = bitField;
    if ((j & 0x1) != 1) {
      i = 0;
    }
    result.name = name;
    if ((j & 0x2) == 2) {
      i |= 0x2;
    }
    result.code = code;
    if ((j & 0x4) == 4) {
      i |= 0x4;
    }
    result.summary = summary;
    if ((j & 0x8) == 8) {
      i |= 0x8;
    }
    result.label = label;
    if ((j & 0x10) == 16) {
      i |= 0x10;
    }
    result.note = note;
    result.bitField = i;
    n();
    return result;
  }
  
  private PageInfoBuilder mergeFromAny(ds message)
  {
    if ((message instanceof PageInfo)) {
      return mergeFrom((PageInfo)message);
    }
    super.a(message);
    return this;
  }
  
  public final PageInfoBuilder mergeFrom(PageInfo other)
  {
    // Merging the shared default instance does nothing. Otherwise each field present in other
    // overwrites this builder's value and sets its bit, and absent fields are left untouched.
    if (other != PageInfo.getDefaultInstance())
    {
      if (other.hasName())
      {
        String value = other.getName();
        // A null from the getter throws NullPointerException rather than being stored.
        if (value != null)
        {
          bitField |= 0x1;
          name = value;
          r();
        }
        else
        {
          throw new NullPointerException();
        }
      }
      if (other.hasCode())
      {
        String value = other.getCode();
        if (value != null)
        {
          bitField |= 0x2;
          code = value;
          r();
        }
        else
        {
          throw new NullPointerException();
        }
      }
      if (other.hasSummary())
      {
        String value = other.getSummary();
        if (value != null)
        {
          bitField |= 0x4;
          summary = value;
          r();
        }
        else
        {
          throw new NullPointerException();
        }
      }
      if (other.hasLabel())
      {
        String value = other.getLabel();
        if (value != null)
        {
          bitField |= 0x8;
          label = value;
          r();
        }
        else
        {
          throw new NullPointerException();
        }
      }
      if (other.hasNote())
      {
        String value = other.getNote();
        if (value != null)
        {
          bitField |= 0x10;
          note = value;
          r();
        }
        else
        {
          throw new NullPointerException();
        }
      }
      d(other.e_());
    }
    return this;
  }
  
  public final boolean a()
  {
    return true;
  }
  
  private PageInfoBuilder mergeFromStream(g input, cs registry)
    throws IOException
  {
    el unknownFields = ek.a(e_());
    for (;;)
    {
      // A value of 0 ends the loop. Each known case stores the value from input.j() and sets the
      // matching bit. The case values 10, 18, 26, 34 and 42 rise by 8 as the written number rises
      // from 1 to 5.
      int i = input.a();
      switch (i)
      {
      case 0: 
        c(unknownFields.b());
        r();
        return this;
      case 10: 
        bitField |= 0x1;
        name = input.j();
        break;
      case 18: 
        bitField |= 0x2;
        code = input.j();
        break;
      case 26: 
        bitField |= 0x4;
        summary = input.j();
        break;
      case 34: 
        bitField |= 0x8;
        label = input.j();
        break;
      case 42: 
        bitField |= 0x10;
        note = input.j();
        break;
      default: 
        // Any other value goes to a(input, unknownFields, registry, i). When that returns false,
        // reading stops and the collected unknown fields are kept, just as in case 0.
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
}
