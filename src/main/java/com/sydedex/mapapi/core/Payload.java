/*
 * Holds up to six nested sub-messages (header, meta, config, items, extra, trailer), each paired
 * with a presence bit in bitField0 that PayloadBuilder.buildPartial fills in. The shared default
 * instance has every field set to that type's default instance and no bits set. Presence drives
 * the logic: a() requires the first three fields and checks the last three only when present. Both
 * the writer a(h) and the size method b() handle only fields whose bit is set. Validity and size
 * are each computed once and then cached.
 */
package com.sydedex.mapapi.core;

import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;

public final class Payload extends com.google.a.cw
    implements PayloadOrBuilder {
  Payload(PayloadBuilder builder, byte b) {
    this(builder);
  }
  private Payload(PayloadBuilder builder) {
    super(builder);
  }
  private Payload() {}

  /**
   * Created by the private no-argument constructor. Its fields are filled by the static block
   * below, which runs after this initializer because static initializers run in textual order.
   */
  private static final Payload defaultInstance = new Payload();
  public static Payload getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final ds s() {
    return defaultInstance;
  }

  /**
   * Returns DescriptorHolder.pageHeaderDescriptor, the same object PayloadBuilder.c_ returns.
   */
  public static final com.google.a.by
      getDescriptor() {
    return DescriptorHolder.pageHeaderDescriptor;
  }

  @Override
  protected final com.google.a.de
      b_() {
    return DescriptorHolder.pageHeaderFieldAccessorTable;
  }

  // Bits 0x01..0x20 mark which of the six fields are set.
  int bitField0;
  TextPair header;
  /**
   * Presence is tracked apart from the value, so an unset header still holds whatever the builder
   * carried, normally TextPair's default instance. Test hasHeader rather than comparing with null.
   */
  public boolean hasHeader() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public TextPair getHeader() {
    return header;
  }

  PageHeader meta;
  public boolean hasMeta() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public PageHeader getMeta() {
    return meta;
  }

  ConfigInfo config;
  public boolean hasConfig() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public ConfigInfo getConfig() {
    return config;
  }
  
  ItemList items;
  public boolean hasItems() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public ItemList getItems() {
    return items;
  }

  ExtraInfo extra;
  public boolean hasExtra() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public ExtraInfo getExtra() {
    return extra;
  }

  TrailerInfo trailer;
  public boolean hasTrailer() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  public TrailerInfo getTrailer() {
    return trailer;
  }
  
  static {
    defaultInstance.header = TextPair.getDefaultInstance();
    defaultInstance.meta = PageHeader.getDefaultInstance();
    defaultInstance.config = ConfigInfo.getDefaultInstance();
    defaultInstance.items = ItemList.getDefaultInstance();
    defaultInstance.extra = ExtraInfo.getDefaultInstance();
    defaultInstance.trailer = TrailerInfo.getDefaultInstance();
  }
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Header, meta and config are required; items, extra and trailer are optional but must pass
   * their own a() when present. Example: bits 0x07 alone give true without touching the optional
   * sub-messages, while bits 0x03 fail at the config check.
   */
  @Override
  public final boolean a() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasHeader()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMeta()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConfig()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasItems()) {
      if (!getItems().a()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasExtra()) {
      if (!getExtra().a()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasTrailer()) {
      if (!getTrailer().a()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Calls b() first, which fills memoizedSerializedSize. It then writes each present field under
   * numbers 1 to 6 in that order, followed by e_()'s data.
   */
  @Override
  public final void a(com.google.a.h output)
                      throws IOException {
    b();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.b(1, header);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.b(2, meta);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.b(3, config);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.b(4, items);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.b(5, extra);
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      output.b(6, trailer);
    }
    e_().a(output);
  }

  /**
   * -1 until b() first runs; nothing shown resets it.
   */
  private int memoizedSerializedSize = -1;
  
  /**
   * Sums the h.e(n, field) term for each present field plus e_().b(), stores the total, and
   * returns the cached value on later calls.
   */
  @Override
  public final int b() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .e(1, header);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .e(2, meta);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.a.h
        .e(3, config);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += com.google.a.h
        .e(4, items);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += com.google.a.h
        .e(5, extra);
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      size += com.google.a.h
        .e(6, trailer);
    }
    size += e_().b();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Creates a builder attached to parent.
   */
  @Override
  protected final dt a(com.google.a.cz parent) {
    return new PayloadBuilder(parent, (byte) 0);
  }
  @Override
  public final dt q() {
    return PayloadBuilder.create();
  }
  /**
   * Returns a new builder into which this message's present fields have already been merged.
   */
  @Override
  public final dv r() { return PayloadBuilder.create().mergeFrom(this); }
  public static PayloadBuilder newBuilder() { return PayloadBuilder.create(); }
}
