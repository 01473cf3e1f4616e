/*
 * Accumulates the seven ClientInfo string fields and their presence bits, then produces ClientInfo
 * messages. mergeFrom(ClientInfo) copies the fields that are set in another message, and
 * mergeFromStream reads tagged fields from a g until tag 0 or an unhandled tag. The inherited
 * overrides route to these private helpers. buildPartial copies every slot and the set bits into a
 * new message without checks, while buildChecked rejects a message missing any of the seven
 * fields. copyBuilder clones by building a partial message and merging it into a fresh builder.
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

public final class ClientInfoBuilder extends cx
  implements ClientInfoOrBuilder
{
  /**
   * Same bit layout as ClientInfo.bitField: 0x1 appId through 0x40 deviceId.
   */
  private int bitField;
  /**
   * Slots start as empty Strings with no bit set, so an unset field is built as an empty value
   * that the has methods report absent.
   */
  private Object appId = "";
  private Object appKey = "";
  private Object appVersion = "";
  private Object packageName = "";
  private Object platform = "";
  private Object osVersion = "";
  private Object deviceId = "";

  ClientInfoBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static ClientInfoBuilder create()
  {
    return new ClientInfoBuilder();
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
    return ClientInfo.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    return DescriptorHolder.clientInfoFieldAccessorTable;
  }

  ClientInfoBuilder()
  {
    boolean bool = ClientInfo.a;
  }

  private ClientInfoBuilder(cz paramcz)
  {
    super(paramcz);
    boolean bool = ClientInfo.a;
  }

  /**
   * mergeFrom copies only fields whose bit is set, so the clone keeps the values and bits of set
   * fields and resets any unset slot to its empty default.
   */
  private ClientInfoBuilder copyBuilder()
  {
    return new ClientInfoBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final by c_()
  {
    return ClientInfo.getDescriptor();
  }

  /**
   * Throws the result of b(...) when the built message's a() is false, that is, when any of the
   * seven bits is missing.
   */
  private ClientInfo buildChecked()
  {
    ClientInfo localClientInfo = buildPartial();
    if (!localClientInfo.a())
      throw b(localClientInfo);
    return localClientInfo;
  }

  /**
   * No required-field check is made here. Every slot is copied whether or not its bit is set, but
   * the message's bits are rebuilt one by one from 0x1 to 0x40, so higher bits never reach it.
   * Example: builder bitField 0x05 gives message bitField 0x05, so only hasAppId and hasAppVersion
   * are true even though all seven slots carry values.
   */
  public final ClientInfo buildPartial()
  {
    ClientInfo localClientInfo = new ClientInfo(this, (byte)0);
    int i = this.bitField;
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    localClientInfo.appId = this.appId;
    if ((i & 0x2) == 2)
      j |= 2;
    localClientInfo.appKey = this.appKey;
    if ((i & 0x4) == 4)
      j |= 4;
    localClientInfo.appVersion = this.appVersion;
    if ((i & 0x8) == 8)
      j |= 8;
    localClientInfo.packageName = this.packageName;
    if ((i & 0x10) == 16)
      j |= 16;
    localClientInfo.platform = this.platform;
    if ((i & 0x20) == 32)
      j |= 32;
    localClientInfo.osVersion = this.osVersion;
    if ((i & 0x40) == 64)
      j |= 64;
    localClientInfo.deviceId = this.deviceId;
    localClientInfo.bitField = j;
    n();
    return localClientInfo;
  }

  /**
   * A ClientInfo argument takes the typed field-by-field merge; any other message is handed to the
   * superclass a(ds).
   */
  private ClientInfoBuilder mergeFromMessage(ds paramds)
  {
    if ((paramds instanceof ClientInfo))
      return mergeFrom((ClientInfo)paramds);
    super.a(paramds);
    return this;
  }

  /**
   * Merging the shared default instance is a no-op, checked by identity. For any other message,
   * each field whose bit is set there overwrites this builder's slot and sets the same bit here.
   * Fields unset there leave this builder's values untouched, and values arrive as Strings because
   * they are read through the message getters.
   */
  public final ClientInfoBuilder mergeFrom(ClientInfo paramClientInfo)
  {
    if (paramClientInfo != ClientInfo.getDefaultInstance())
    {
      if (paramClientInfo.hasAppId())
      {
        String str1 = paramClientInfo.getAppId();
        if (str1 == null)
          throw new NullPointerException();
        this.bitField |= 1;
        this.appId = str1;
        r();
      }
      if (paramClientInfo.hasAppKey())
      {
        String str2 = paramClientInfo.getAppKey();
        if (str2 == null)
          throw new NullPointerException();
        this.bitField |= 2;
        this.appKey = str2;
        r();
      }
      if (paramClientInfo.hasAppVersion())
      {
        String str3 = paramClientInfo.getAppVersion();
        if (str3 == null)
          throw new NullPointerException();
        this.bitField |= 4;
        this.appVersion = str3;
        r();
      }
      if (paramClientInfo.hasPackageName())
      {
        String str4 = paramClientInfo.getPackageName();
        if (str4 == null)
          throw new NullPointerException();
        this.bitField |= 8;
        this.packageName = str4;
        r();
      }
      if (paramClientInfo.hasPlatform())
      {
        String str5 = paramClientInfo.getPlatform();
        if (str5 == null)
          throw new NullPointerException();
        this.bitField |= 16;
        this.platform = str5;
        r();
      }
      if (paramClientInfo.hasOsVersion())
      {
        String str6 = paramClientInfo.getOsVersion();
        if (str6 == null)
          throw new NullPointerException();
        this.bitField |= 32;
        this.osVersion = str6;
        r();
      }
      if (paramClientInfo.hasDeviceId())
      {
        String str7 = paramClientInfo.getDeviceId();
        if (str7 == null)
          throw new NullPointerException();
        this.bitField |= 64;
        this.deviceId = str7;
        r();
      }
      d(paramClientInfo.e_());
    }
    return this;
  }

  /**
   * Same seven-bit test as ClientInfo.a(), equivalent to (bitField & 0x7F) == 0x7F, but recomputed
   * on every call because merges keep changing the bits.
   */
  @Override
  public final boolean a()
  {
    return ((this.bitField & 0x1) == 1) && ((this.bitField & 0x2) == 2) && ((this.bitField & 0x4) == 4) && ((this.bitField & 0x8) == 8) && ((this.bitField & 0x10) == 16) && ((this.bitField & 0x20) == 32) && ((this.bitField & 0x40) == 64);
  }

  /**
   * A tag the switch does not list goes to the inherited a(paramg, localel, paramcs, i); when that
   * returns false, the loop finishes exactly as on tag 0. A repeated tag overwrites the earlier
   * value, so the last occurrence wins.
   */
  private ClientInfoBuilder mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    el localel = ek.a(e_());
    while (true)
    {
      // tag 0 marks the end of input; tags 10..58 are fields 1..7 (length-delimited)
      int i = paramg.a();
      switch (i)
      {
      case 0:
        c(localel.b());
        r();
        return this;
      // Each case stores what paramg.j() returns without converting it to String; ClientInfo's
      // getters convert it on first read. A tag is the field number times 8 plus 2, so 26 = 3 * 8
      // + 2 is appVersion.
      case 10:
        this.bitField |= 1;
        this.appId = paramg.j();
        break;
      case 18:
        this.bitField |= 2;
        this.appKey = paramg.j();
        break;
      case 26:
        this.bitField |= 4;
        this.appVersion = paramg.j();
        break;
      case 34:
        this.bitField |= 8;
        this.packageName = paramg.j();
        break;
      case 42:
        this.bitField |= 16;
        this.platform = paramg.j();
        break;
      case 50:
        this.bitField |= 32;
        this.osVersion = paramg.j();
        break;
      case 58:
        this.bitField |= 64;
        this.deviceId = paramg.j();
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
}
