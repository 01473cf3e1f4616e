/*
 * A built message holding a list of ClientInfo entries, written under number 1 by a(output). A
 * shared default instance with an empty list backs getDefaultInstance and s(). Builders come from
 * ItemListBuilder3, either fresh or seeded from an existing list by newBuilder(prototype). The
 * check a() and the size b() are each computed once and then cached in fields.
 */
package com.sydedex.mapapi.core;

import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemList extends com.google.a.cw
    implements ItemListOrBuilder3 {
  /**
   * The byte argument only selects this package-visible overload, and its value is ignored.
   */
  ItemList(ItemListBuilder3 builder, byte b) {
    this(builder);
  }
  private ItemList(ItemListBuilder3 builder) {
    super(builder);
  }
  private ItemList() {}

  private static final ItemList defaultInstance = new ItemList();
  public static ItemList getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final ds s() {
    return defaultInstance;
  }

  public static final com.google.a.by
      getDescriptor() {
    return DescriptorHolder.itemListDescriptor;
  }

  @Override
  protected final com.google.a.de
      b_() {
    return DescriptorHolder.itemListFieldAccessorTable;
  }

  List<ClientInfo> items_;
  public List<ClientInfo> getItemsList() {
    return items_;
  }
  
  static {
    // The private constructor leaves items_ null, so the default instance gets an empty list here;
    // without it, a() and b() on the default would fail on items_.size().
    defaultInstance.items_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean a() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == -1) {
      // An empty list passes. The first entry whose own a() fails caches 0 and returns false.
      for (int i = 0; i < items_.size(); i++) {
        if (!items_.get(i).a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    } else {
      return isInitialized == 1;
    }
  }

  @Override
  public final void a(com.google.a.h output)
                      throws IOException {
    b();
    for (int i = 0; i < items_.size(); i++) {
      output.b(1, items_.get(i));
    }
    e_().a(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int b() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < items_.size(); i++) {
      size += com.google.a.h
        .e(1, items_.get(i));
    }
    size += e_().b();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final dt a(
      com.google.a.cz parent) {
    return new ItemListBuilder3(parent, (byte) 0);
  }
  @Override
  public final dt q() {
    return ItemListBuilder3.create();
  }
  @Override
  public final dv r() {
    return newBuilder(this);
  }

  public static ItemListBuilder3 newBuilder() {
    return ItemListBuilder3.create();
  }
  public static ItemListBuilder3 newBuilder(ItemList prototype) {
    return newBuilder().mergeFromItemList(prototype);
  }
}
