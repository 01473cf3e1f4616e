/*
 * Collects a list of ClientInfo entries and produces ItemList values from it. Entries arrive by
 * merging another ItemList or by reading tagged records from an input stream. The entries live in
 * one of two places: the plain items_ list, or the itemsBuilder_ helper once getItemsFieldBuilder
 * has run, after which items_ is null. Every method branches on itemsBuilder_ == null to pick the
 * active storage. Because items_ can be shared by reference with an ItemList that was merged in or
 * built, bit 0x01 of bitField0 records whether this builder owns a private mutable copy.
 * ensureItemsMutable must run before any in-place change. The short-named overrides all forward to
 * copyBuilder, mergeFrom, build or buildPartial.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.dz;
import com.google.a.ek;
import com.google.a.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder3
    extends com.google.a.cx
    implements ItemListOrBuilder3 {
  /**
   * The byte argument is unused; the call forwards to the private constructor that passes parent
   * to the superclass.
   */
  ItemListBuilder3(com.google.a.cz parent, byte b) {
    this(parent);
  }
  static ItemListBuilder3 create() {
    return new ItemListBuilder3();
  }

  @Override
  public final com.google.a.c a(ds other) {
    return mergeFrom(other);
  }

  @Override
  public final com.google.a.c a(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final com.google.a.c b() {
    return copyBuilder();
  }

  @Override
  public final com.google.a.e b(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final dt c(ds other) {
    return mergeFrom(other);
  }

  @Override
  public final dv c(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final com.google.a.e c() {
    return copyBuilder();
  }

  @Override
  public final Object clone() {
    return copyBuilder();
  }

  @Override
  public final com.google.a.cx g() {
    return copyBuilder();
  }

  @Override
  public final ds h() {
    return buildPartial();
  }

  @Override
  public final ds i() {
    return build();
  }

  @Override
  public final du j() {
    return build();
  }

  ItemListBuilder3() {
    maybeForceBuilderInitialization();
  }
  private ItemListBuilder3(com.google.a.cz parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  /**
   * Creates the field builder up front only when the static flag ItemList.a is true; otherwise
   * items_ stays the active storage.
   */
  private void maybeForceBuilderInitialization() {
    if (ItemList.a) {
      getItemsFieldBuilder();
    }
  }

  /**
   * Snapshots the current state with buildPartial and merges it into a fresh builder. Because
   * buildPartial wraps items_ and clears bit 0x01, the new builder can adopt that same
   * unmodifiable list, and neither builder changes it until a write goes through
   * ensureItemsMutable and copies it.
   */
  private ItemListBuilder3 copyBuilder() {
    return new ItemListBuilder3().mergeFromItemList(buildPartial());
  }

  @Override
  public final ds s() {
    return ItemList.getDefaultInstance();
  }

  @Override
  public final com.google.a.by
      c_() {
    return ItemList.getDescriptor();
  }

  @Override
  protected final com.google.a.de
      d_() {
    return DescriptorHolder.itemListFieldAccessorTable;
  }

  /**
   * The partial result is built first, and with it items_ is wrapped and bit 0x01 cleared. The
   * method then throws what b(result) returns when result.a() is false, so even a failed build
   * leaves the builder's list shared.
   */
  private ItemList build() {
    ItemList result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }

  /**
   * Hands the current list to the new ItemList without copying it. If the builder owned a mutable
   * copy (bit 0x01), that copy is wrapped unmodifiable and the bit cleared. A later add here
   * therefore copies first rather than changing the list the result holds.
   */
  public ItemList buildPartial() {
    ItemList result = new ItemList(this, (byte) 0);
    int from_bitField0_ = bitField0;
    if (itemsBuilder_ == null) {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        items_ = Collections.unmodifiableList(items_);
        bitField0 = (bitField0 & ~0x00000001);
      }
      result.items_ = items_;
    } else {
      result.items_ = itemsBuilder_.e();
    }
    n();
    return result;
  }

  /**
   * ItemList inputs take the typed merge path below; any other message goes to the superclass
   * merge.
   */
  private ItemListBuilder3 mergeFrom(ds other) {
    if (other instanceof ItemList) {
      return mergeFromItemList((ItemList)other);
    } else {
      super.a(other);
      return this;
    }
  }

  /**
   * Appends other's entries after the current ones; merging the shared default instance returns at
   * once. When this builder's list is empty, it adopts other.items_ by reference and clears bit
   * 0x01, so nothing is copied until a later write. Otherwise it makes a private copy and adds all
   * of other's entries. Example: current [A] with other [B, C] gives [A, B, C], and current []
   * with other [B] shares other's list.
   */
  public ItemListBuilder3 mergeFromItemList(ItemList other) {
    if (other == ItemList.getDefaultInstance()) return this;
    if (itemsBuilder_ == null) {
      if (!other.items_.isEmpty()) {
        if (items_.isEmpty()) {
          items_ = other.items_;
          bitField0 = (bitField0 & ~0x00000001);
        } else {
          ensureItemsMutable();
          items_.addAll(other.items_);
        }
        r();
      }
    } else {
      if (!other.items_.isEmpty()) {
        // When itemsBuilder_.d() is true, the field builder is dropped and the list is adopted by
        // reference as in the plain branch. The field builder is then recreated only if ItemList.a
        // holds. Otherwise other's entries are passed to itemsBuilder_.a.
        if (itemsBuilder_.d()) {
          itemsBuilder_.b();
          itemsBuilder_ = null;
          items_ = other.items_;
          bitField0 = (bitField0 & ~0x00000001);
          itemsBuilder_ = 
            ItemList.a ? getItemsFieldBuilder() : null;
        } else {
          itemsBuilder_.a(other.items_);
        }
      }
    }
    // Runs after the list step whichever branch ran, including when other's list is empty.
    d(other.e_());
    return this;
  }

  /**
   * Returns false at the first entry whose own a() is false, reading entries from whichever
   * storage is active; an empty list returns true.
   */
  @Override
  public final boolean a() {
    for (int i = 0; i < (itemsBuilder_ == null ? items_.size() : itemsBuilder_.c()); i++) {
      if (!(itemsBuilder_ == null ? items_.get(i) : itemsBuilder_.a(i)).a()) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Reads tags in a loop until it sees tag 0 or until the superclass a(...) returns false for a
   * tag. Both exits install the collected unknown-field data and return. Each tag 10 record is
   * read into a fresh ClientInfo builder and appended, so repeated records accumulate in stream
   * order.
   */
  private ItemListBuilder3 mergeFrom(
      com.google.a.g input,
      com.google.a.cs extensionRegistry) throws IOException {
    el unknownFields =
      ek.a(e_());
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          c(unknownFields.b());
          r();
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.b());
            r();
            return this;
          }
          break;
        }
        case 10: {
          ClientInfoBuilder subBuilder = ClientInfo.newBuilder();
          input.a(subBuilder, extensionRegistry);
          ClientInfo subMessage = subBuilder.buildPartial();
          if (itemsBuilder_ == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            ensureItemsMutable();
            items_.add(subMessage);
            r();
          } else {
            itemsBuilder_.a(subMessage);
          }
          break;
        }
      }
    }
  }
  
  // Bit 0x01 marks items_ as a private mutable copy.
  private int bitField0;

  /**
   * Starts as the immutable shared empty list, so the first add must go through
   * ensureItemsMutable.
   */
  private List<ClientInfo> items_ =
    Collections.emptyList();
  /**
   * Copies items_ into a new ArrayList on the first write after it was shared or wrapped, then
   * sets bit 0x01 so later writes skip the copy.
   */
  private void ensureItemsMutable() {
    if (!((bitField0 & 0x00000001) == 0x00000001)) {
      items_ = new ArrayList<ClientInfo>(items_);
      bitField0 |= 0x00000001;
     }
  }

  /**
   * Null until getItemsFieldBuilder runs; from then on it holds the entries.
   */
  private dz<
      ClientInfo, ClientInfoBuilder, ClientInfoOrBuilder> itemsBuilder_;

  /**
   * Moves the list into a new dz, passing whether the builder owns it (bit 0x01), then nulls
   * items_ so no path reads the old list. Later calls return the same instance.
   */
  private dz<
      ClientInfo, ClientInfoBuilder, ClientInfoOrBuilder>
      getItemsFieldBuilder() {
    if (itemsBuilder_ == null) {
      itemsBuilder_ = new dz<
          ClientInfo, ClientInfoBuilder, ClientInfoOrBuilder>(
              items_,
              ((bitField0 & 0x00000001) == 0x00000001),
              q(),
              p());
      items_ = null;
    }
    return itemsBuilder_;
  }
}
