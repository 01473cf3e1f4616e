/*
 * Holds seven string fields that describe a client, each with a presence bit in bitField (0x1
 * appId up to 0x40 deviceId) and a value slot that may hold a String or an f.
 * ClientInfoBuilder.buildPartial fills the slots and bits through the package-visible constructor.
 * The getters then switch a slot between its String and f forms on demand and store the converted
 * form back. a() treats all seven fields as required and caches its answer. b() caches the encoded
 * size, and a(h) writes the set fields in field-number order after computing that size.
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

public final class ClientInfo extends cw
  implements ClientInfoOrBuilder
{
  /**
   * Presence bits in the order of the has methods: 0x1 appId, 0x2 appKey, 0x4 appVersion, 0x8
   * packageName, 0x10 platform, 0x20 osVersion, 0x40 deviceId. They are assigned in
   * ClientInfoBuilder.buildPartial.
   */
  int bitField;
  private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
  Object appId;
  Object packageName;
  Object deviceId;
  /**
   * Tri-state cache for a(): -1 means not yet computed, 0 means a required field is missing, and 1
   * means all seven are present.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cached result of b(); -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;
  Object osVersion;
  Object appKey;
  Object appVersion;
  Object platform;

  /**
   * The shared default instance keeps bitField at 0, so every has method answers false while every
   * getter returns an empty String.
   */
  static
  {
    DEFAULT_INSTANCE.appId = "";
    DEFAULT_INSTANCE.appKey = "";
    DEFAULT_INSTANCE.appVersion = "";
    DEFAULT_INSTANCE.packageName = "";
    DEFAULT_INSTANCE.platform = "";
    DEFAULT_INSTANCE.osVersion = "";
    DEFAULT_INSTANCE.deviceId = "";
  }

  /**
   * The byte argument is ignored; it only gives ClientInfoBuilder a package-visible route to the
   * private constructor.
   */
  ClientInfo(ClientInfoBuilder paramClientInfoBuilder, byte paramByte)
  {
    this(paramClientInfoBuilder);
  }

  @Override
  protected final dt a(cz paramcz)
  {
    return new ClientInfoBuilder(paramcz, (byte)0);
  }

  @Override
  public final dt q()
  {
    return new ClientInfoBuilder();
  }

  @Override
  public final dv r()
  {
    // Returns a builder already loaded with this message's set fields. Unset fields stay at the
    // builder's empty defaults, because mergeFrom copies only fields whose bit is on.
    return new ClientInfoBuilder().mergeFrom(this);
  }

  @Override
  public final ds s()
  {
    return DEFAULT_INSTANCE;
  }

  private ClientInfo(ClientInfoBuilder paramClientInfoBuilder)
  {
    super(paramClientInfoBuilder);
  }

  private ClientInfo()
  {
  }

  public static ClientInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final by getDescriptor()
  {
    return DescriptorHolder.clientInfoDescriptor;
  }

  @Override
  protected final de b_()
  {
    return DescriptorHolder.clientInfoFieldAccessorTable;
  }

  public final boolean hasAppId()
  {
    return (this.bitField & 0x1) == 1;
  }

  // string fields hold either a String or its byte form; valid UTF-8 is cached back as a String
  public final String getAppId()
  {
    Object localObject = this.appId;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.appId = str;
    return str;
  }

  /**
   * The converse of getAppId: a String slot is converted with f.a and the f result is stored back,
   * so later serialization reuses it and a later getAppId takes the decode path again. The other
   * six Bytes methods work the same way.
   */
  private f getAppIdBytes()
  {
    Object localObject = this.appId;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.appId = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasAppKey()
  {
    return (this.bitField & 0x2) == 2;
  }

  public final String getAppKey()
  {
    Object localObject = this.appKey;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.appKey = str;
    return str;
  }

  private f getAppKeyBytes()
  {
    Object localObject = this.appKey;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.appKey = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasAppVersion()
  {
    return (this.bitField & 0x4) == 4;
  }

  public final String getAppVersion()
  {
    Object localObject = this.appVersion;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.appVersion = str;
    return str;
  }

  private f getAppVersionBytes()
  {
    Object localObject = this.appVersion;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.appVersion = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasPackageName()
  {
    return (this.bitField & 0x8) == 8;
  }

  public final String getPackageName()
  {
    Object localObject = this.packageName;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.packageName = str;
    return str;
  }

  private f getPackageNameBytes()
  {
    Object localObject = this.packageName;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.packageName = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasPlatform()
  {
    return (this.bitField & 0x10) == 16;
  }

  public final String getPlatform()
  {
    Object localObject = this.platform;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.platform = str;
    return str;
  }

  private f getPlatformBytes()
  {
    Object localObject = this.platform;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.platform = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasOsVersion()
  {
    return (this.bitField & 0x20) == 32;
  }

  public final String getOsVersion()
  {
    Object localObject = this.osVersion;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.osVersion = str;
    return str;
  }

  private f getOsVersionBytes()
  {
    Object localObject = this.osVersion;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.osVersion = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasDeviceId()
  {
    return (this.bitField & 0x40) == 64;
  }

  public final String getDeviceId()
  {
    Object localObject = this.deviceId;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.deviceId = str;
    return str;
  }

  private f getDeviceIdBytes()
  {
    Object localObject = this.deviceId;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.deviceId = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Once computed, the answer is cached, so later calls return it without rechecking bits.
   * Example: bitField 0x3F has every bit but deviceId's 0x40, so the chain falls through to the
   * last test, stores 0 and returns false.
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
    else if (!hasAppId())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasAppKey())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasAppVersion())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasPackageName())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasPlatform())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasOsVersion())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasDeviceId())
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
    // The size is computed and cached before any field is written.
    b();
    // Fields go out in ascending field number, 1 through 7, each only if its bit is set. An unset
    // field writes nothing even though its slot still holds a value.
    if ((this.bitField & 0x1) == 1)
      paramh.a(1, getAppIdBytes());
    if ((this.bitField & 0x2) == 2)
      paramh.a(2, getAppKeyBytes());
    if ((this.bitField & 0x4) == 4)
      paramh.a(3, getAppVersionBytes());
    if ((this.bitField & 0x8) == 8)
      paramh.a(4, getPackageNameBytes());
    if ((this.bitField & 0x10) == 16)
      paramh.a(5, getPlatformBytes());
    if ((this.bitField & 0x20) == 32)
      paramh.a(6, getOsVersionBytes());
    if ((this.bitField & 0x40) == 64)
      paramh.a(7, getDeviceIdBytes());
    e_().a(paramh);
  }

  @Override
  public final int b()
  {
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      if ((this.bitField & 0x1) == 1)
        i = 0 + h.b(1, getAppIdBytes());
      if ((this.bitField & 0x2) == 2)
        i += h.b(2, getAppKeyBytes());
      if ((this.bitField & 0x4) == 4)
        i += h.b(3, getAppVersionBytes());
      if ((this.bitField & 0x8) == 8)
        i += h.b(4, getPackageNameBytes());
      if ((this.bitField & 0x10) == 16)
        i += h.b(5, getPlatformBytes());
      if ((this.bitField & 0x20) == 32)
        i += h.b(6, getOsVersionBytes());
      if ((this.bitField & 0x40) == 64)
        i += h.b(7, getDeviceIdBytes());
      i += e_().b();
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  /**
   * Same as q(): a fresh builder with no bits set.
   */
  public static ClientInfoBuilder newBuilder()
  {
    return new ClientInfoBuilder();
  }
}
