/*
 * Collects the four string fields of a ContactInfo and builds the immutable message. Values arrive
 * from two paths that both set the matching bit: mergeFrom(ContactInfo), which copies the fields
 * the source has, and mergeFromStream, which reads tags 10, 18, 26 and 34. buildPartial copies
 * everything into a new ContactInfo. build additionally rejects a message whose a() is false; i()
 * and j() use build, while h() uses buildPartial.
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
 * Mutable counterpart of ContactInfo. Bits 0x1 to 0x8 of bitField mark name, address, phone and email in the layout ContactInfo uses; build() requires name and address.
 */
public final class ContactInfoBuilder extends cx
  implements ContactInfoOrBuilder
{
  private int bitField;
  /**
   * Typed Object, though every assignment in this class stores either a String from mergeFrom or
   * what paramg.j() returns.
   */
  private Object name = "";
  private Object address = "";
  private Object phone = "";
  private Object email = "";

  /**
   * Delegates to the private constructor; the byte argument is not read.
   */
  ContactInfoBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static ContactInfoBuilder create()
  {
    return new ContactInfoBuilder();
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
    return ContactInfo.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    return PageProtoFile.contactInfoFieldAccessorTable;
  }

  ContactInfoBuilder()
  {
    boolean bool = ContactInfo.a;
  }

  private ContactInfoBuilder(cz paramcz)
  {
    super(paramcz);
    boolean bool = ContactInfo.a;
  }

  /**
   * Copies go through buildPartial, so a copy never runs the check that build() applies.
   */
  private ContactInfoBuilder copyBuilder()
  {
    return new ContactInfoBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final by c_()
  {
    return ContactInfo.getDescriptor();
  }

  /**
   * When the built message's a() is false, the exception returned by b(localMessage) is thrown.
   */
  public final ContactInfo build()
  {
    ContactInfo localMessage = buildPartial();
    if (!localMessage.a())
      throw b(localMessage);
    return localMessage;
  }

  public final ContactInfo buildPartial()
  {
    ContactInfo localMessage = new ContactInfo(this, (byte)0);
    int i = this.bitField;
    int j = 0;
    // Each set bit in bitField is carried over, but all four values are copied whether or not
    // their bit is set. For example, bitField 0x5 gives the message bits 0x5, with address and
    // email holding whatever the builder has.
    if ((i & 0x1) == 0x1)
      j |= 0x1;
    localMessage.name = this.name;
    if ((i & 0x2) == 0x2)
      j |= 0x2;
    localMessage.address = this.address;
    if ((i & 0x4) == 0x4)
      j |= 0x4;
    localMessage.phone = this.phone;
    if ((i & 0x8) == 0x8)
      j |= 0x8;
    localMessage.email = this.email;
    localMessage.bitField = j;
    n();
    return localMessage;
  }

  private ContactInfoBuilder mergeFromMessage(ds paramds)
  {
    if ((paramds instanceof ContactInfo))
      return mergeFrom((ContactInfo)paramds);
    super.a(paramds);
    return this;
  }

  /**
   * The default instance is skipped. Only fields the source reports as present are taken, each
   * setting its bit and calling r(); absent fields keep this builder's current value.
   */
  public final ContactInfoBuilder mergeFrom(ContactInfo paramMessage)
  {
    if (paramMessage != ContactInfo.getDefaultInstance())
    {
      if (paramMessage.hasName())
      {
        String str = paramMessage.getName();
        // A present field with a null value throws NullPointerException before its bit is set.
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x1;
        this.name = str;
        r();
      }
      if (paramMessage.hasAddress())
      {
        String str = paramMessage.getAddress();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x2;
        this.address = str;
        r();
      }
      if (paramMessage.hasPhone())
      {
        String str = paramMessage.getPhone();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x4;
        this.phone = str;
        r();
      }
      if (paramMessage.hasEmail())
      {
        String str = paramMessage.getEmail();
        if (str == null)
          throw new NullPointerException();
        this.bitField |= 0x8;
        this.email = str;
        r();
      }
      // Runs after the four fields and passes the source's e_() to d.
      d(paramMessage.e_());
    }
    return this;
  }

  @Override
  public final boolean a()
  {
    // True only when both bit 0x1 (name) and bit 0x2 (address) are set; phone and email do not
    // matter. For example, bitField 0x3 passes and 0xD does not.
    return ((this.bitField & 0x1) == 0x1) && ((this.bitField & 0x2) == 0x2);
  }

  private ContactInfoBuilder mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    el localel = ek.a(e_());
    while (true)
    {
      int i = paramg.a();
      // Each tag sets its bit before storing its value, and a repeated tag replaces the earlier
      // value.
      switch (i)
      {
      // Tag 0 ends the input: localel.b() goes to c, r() runs, and the builder is returned.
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
        this.address = paramg.j();
        break;
      case 26:
        this.bitField |= 0x4;
        this.phone = paramg.j();
        break;
      case 34:
        this.bitField |= 0x8;
        this.email = paramg.j();
        break;
      // Other tags go to a(...) with localel, and a false result ends reading the same way tag 0
      // does.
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
