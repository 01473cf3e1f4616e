/*
 * Message with four string fields (name, address, phone and email), each with a presence bit from
 * 0x1 to 0x8 and a slot that holds either a String or an f. Non-default instances are constructed
 * from a ContactInfoBuilder. The getters decode or encode slot values lazily and store the
 * converted form back. a() requires only name and address and caches its answer, so phone and
 * email may be absent. b() caches the encoded size, and a(h) writes set fields in field-number
 * order.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cw;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.dm;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.f;
import com.google.a.h;

import java.io.IOException;

public final class ContactInfo extends cw
  implements ContactInfoOrBuilder
{
  /**
   * Presence bits: 0x1 name, 0x2 address, 0x4 phone, 0x8 email.
   */
  int bitField;
  private static final ContactInfo DEFAULT_INSTANCE = new ContactInfo();
  Object name;
  Object address;
  Object phone;
  Object email;
  /**
   * Cache for a(): -1 means unknown, 0 means a required field is missing, and 1 means valid.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  /**
   * Default instance: all slots are empty Strings with no bits set, so no field counts as present.
   */
  static
  {
    DEFAULT_INSTANCE.name = "";
    DEFAULT_INSTANCE.address = "";
    DEFAULT_INSTANCE.phone = "";
    DEFAULT_INSTANCE.email = "";
  }

  ContactInfo(ContactInfoBuilder paramContactInfoBuilder, byte paramByte)
  {
    this(paramContactInfoBuilder);
  }

  @Override
  protected final dt a(cz paramcz)
  {
    return new ContactInfoBuilder(paramcz, (byte)0);
  }

  @Override
  public final dt q()
  {
    return ContactInfoBuilder.create();
  }

  @Override
  public final dv r()
  {
    return ContactInfoBuilder.create().mergeFrom(this);
  }

  @Override
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  private ContactInfo(ContactInfoBuilder paramContactInfoBuilder)
  {
    super(paramContactInfoBuilder);
  }

  private ContactInfo()
  {
  }

  public static ContactInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final by getDescriptor()
  {
    return PageProtoFile.contactInfoDescriptor;
  }

  @Override
  protected final de b_()
  {
    return PageProtoFile.contactInfoFieldAccessorTable;
  }

  public final boolean hasName()
  {
    return (this.bitField & 0x1) == 1;
  }

  // string fields hold either a String or its byte form; valid UTF-8 is cached back as a String
  public final String getName()
  {
    Object localObject = this.name;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.name = str;
    return str;
  }

  /**
   * Encodes a String slot with f.a and caches the f in the slot, which the next getName decodes
   * again; an f slot is returned as is.
   */
  private f getNameBytes()
  {
    Object localObject = this.name;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.name = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasAddress()
  {
    return (this.bitField & 0x2) == 2;
  }

  public final String getAddress()
  {
    Object localObject = this.address;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.address = str;
    return str;
  }

  private f getAddressBytes()
  {
    Object localObject = this.address;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.address = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasPhone()
  {
    return (this.bitField & 0x4) == 4;
  }

  public final String getPhone()
  {
    Object localObject = this.phone;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.phone = str;
    return str;
  }

  private f getPhoneBytes()
  {
    Object localObject = this.phone;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.phone = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasEmail()
  {
    return (this.bitField & 0x8) == 8;
  }

  public final String getEmail()
  {
    Object localObject = this.email;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.email = str;
    return str;
  }

  private f getEmailBytes()
  {
    Object localObject = this.email;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.email = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Only name (0x1) and address (0x2) are checked. Example: bitField 0xD sets name, phone and
   * email but not address, so 0 is cached and false returned. bitField 0x3 alone is enough for
   * true.
   */
  @Override
  public final boolean a()
  {
    boolean bool = true;
    byte b = this.memoizedIsInitialized;
    if (b != -1)
    {
      if (b != 1)
        bool = false;
    }
    else if (!hasName())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasAddress())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }

  @Override
  public final void a(h paramh)
    throws IOException
  {
    // The size is computed and cached first. Then each of the four fields is written under field
    // number 1 to 4, only when its bit is set.
    b();
    if ((this.bitField & 0x1) == 1)
      paramh.a(1, getNameBytes());
    if ((this.bitField & 0x2) == 2)
      paramh.a(2, getAddressBytes());
    if ((this.bitField & 0x4) == 4)
      paramh.a(3, getPhoneBytes());
    if ((this.bitField & 0x8) == 8)
      paramh.a(4, getEmailBytes());
    e_().a(paramh);
  }

  /**
   * The sum over set fields of h.b(fieldNumber, bytes) plus e_().b(); with no bits set, only the
   * e_() part remains. The result is cached after the first call.
   */
  @Override
  public final int b()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      if ((this.bitField & 0x1) == 1)
        i = 0 + h.b(1, getNameBytes());
      if ((this.bitField & 0x2) == 2)
        i += h.b(2, getAddressBytes());
      if ((this.bitField & 0x4) == 4)
        i += h.b(3, getPhoneBytes());
      if ((this.bitField & 0x8) == 8)
        i += h.b(4, getEmailBytes());
      i += e_().b();
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  public static ContactInfoBuilder newBuilder()
  {
    return ContactInfoBuilder.create();
  }

  /**
   * Returns a builder preloaded by mergeFrom with the given message's set fields.
   */
  public static ContactInfoBuilder newBuilderFrom(ContactInfo paramContactInfo)
  {
    return ContactInfoBuilder.create().mergeFrom(paramContactInfo);
  }
}
