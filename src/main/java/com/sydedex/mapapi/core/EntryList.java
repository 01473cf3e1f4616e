/*
 * Holds a list of Payload entries as a message, with a shared default instance whose list is empty
 * and cached results for the validity check a() and the size b(). Both caches are filled on the
 * first call and never reset, so later changes to entries do not show up in them. Writing with
 * a(h) first computes the size, then passes each entry to paramh in list order with the constant
 * 1, then writes the contents of e_(). Builders and parsing go through ItemListBuilder2.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cw;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.dp;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.h;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class EntryList extends cw
  implements ItemListOrBuilder2
{
  /**
   * Built with the no-arg constructor, so its entries stay null until the static block at the end
   * of the class sets them.
   */
  private static final EntryList defaultInstance = new EntryList();
  List<Payload> entries;
  /**
   * Three states: -1 not yet checked, 0 some entry failed, 1 every entry passed.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  EntryList(ItemListBuilder2 paramItemListBuilder2, byte paramByte)
  {
    this(paramItemListBuilder2);
  }

  private EntryList(ItemListBuilder2 paramItemListBuilder2)
  {
    super(paramItemListBuilder2);
  }

  private EntryList()
  {
  }

  public static EntryList getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final by getDescriptor()
  {
    return ProtoDescriptors.entryListDescriptor;
  }

  public static EntryList parseFrom(byte[] paramArrayOfByte) throws dp
  {
    return ItemListBuilder2.buildParsed((ItemListBuilder2)ItemListBuilder2.create().a(paramArrayOfByte));
  }

  public final boolean a()
  {
    boolean bool = false;
    int i = this.memoizedIsInitialized;
    if (i == -1) {
      // Stops at the first entry whose own a() is false; an empty list runs no iterations and
      // caches 1, so it counts as valid.
      for (int j = 0; j < getEntryCount(); j++) {
        Payload localPayload = this.entries.get(j);
        if (!localPayload.a())
        {
          this.memoizedIsInitialized = 0;
          return bool;
        }
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    if (i == 1)
      bool = true;
    return bool;
  }

  public final int b()
  {
    int i = this.memoizedSerializedSize;
    int k;
    if (i != -1) {
      k = i;
    }
    else {
      k = 0;
      for (int j = 0; j < this.entries.size(); j++) {
        Payload localPayload = this.entries.get(j);
        int m = h.e(1, localPayload);
        k += m;
      }
      // Example: two entries for which h.e gives 5 and 7, and e_().b() gives 3, cache and return
      // 15.
      i = k + e_().b();
      this.memoizedSerializedSize = i;
      k = i;
    }
    return k;
  } 
  public final List<Payload> getEntryList() { return this.entries; } 
  public final int getEntryCount() { return this.entries.size(); } 
  protected final de b_() { return ProtoDescriptors.entryListFieldAccessorTable; }


  public final void a(h paramh) throws IOException {
    // Called so that memoizedSerializedSize is filled before anything is written.
    b();
    for (int i = 0; i < this.entries.size(); i++) {
      Payload localPayload = this.entries.get(i);
      paramh.b(1, localPayload);
    }
    e_().a(paramh);
  }

  protected final dt a(cz paramcz) {
    return new ItemListBuilder2(paramcz, (byte)0);
  } 
  public final dv r() { return ItemListBuilder2.create().mergeFrom(this); } 
  public final dt q() { return ItemListBuilder2.create(); } 
  public final ds s() { return defaultInstance; }


  static
  {
    // Gives the default instance an empty list so getEntryList and getEntryCount work on it.
    defaultInstance.entries = Collections.emptyList();
  }
}
