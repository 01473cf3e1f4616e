/*
 * Builds StringListMessage values holding one repeated list, items, which is shared with built
 * messages by copy-on-write. Bit 0x1 of bitField0 marks items as this builder's own dq copy, and
 * ensureItemsIsMutable makes that copy before any append. mergeFrom may adopt another message's
 * list without copying it. buildPartial hands items to the message wrapped in an eo and clears the
 * bit, so the next append copies again. The one-letter overrides only forward to the merge,
 * duplicate and build methods.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.dq;
import com.google.a.dr;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.eo;

public final class StringListBuilder extends com.google.a.cx
  implements StringListOrBuilder
{
  private int bitField0;
  /**
   * Starts as the shared dq.a with bit 0x1 clear, so the first append copies it instead of
   * changing it.
   */
  private dr items = dq.a;

  StringListBuilder(com.google.a.cz parent, byte marker)
  {
    this(parent);
  }

  static StringListBuilder create()
  {
    return new StringListBuilder();
  }

  public final com.google.a.c a(ds message)
  {
    return mergeFromMessage(message);
  }

  public final com.google.a.c a(com.google.a.g input, com.google.a.cs registry)
    throws IOException
  {
    return mergeFromStream(input, registry);
  }

  public final com.google.a.c b()
  {
    return duplicate();
  }

  public final com.google.a.e b(com.google.a.g input, com.google.a.cs registry)
    throws IOException
  {
    return mergeFromStream(input, registry);
  }

  public final dt c(ds message)
  {
    return mergeFromMessage(message);
  }

  public final dv c(com.google.a.g input, com.google.a.cs registry)
    throws IOException
  {
    return mergeFromStream(input, registry);
  }

  public final com.google.a.e c()
  {
    return duplicate();
  }

  public final Object clone()
  {
    return duplicate();
  }

  public final com.google.a.cx g()
  {
    return duplicate();
  }

  public final ds h()
  {
    return buildPartial();
  }

  public final ds i()
  {
    return build();
  }

  public final du j()
  {
    return build();
  }

  public final ds s()
  {
    return StringListMessage.getDefaultInstance();
  }

  protected final com.google.a.de d_()
  {
    return MapProtoDescriptors.stringListFieldTable;
  }

  public final com.google.a.by c_()
  {
    return StringListMessage.getDescriptor();
  }

  StringListBuilder()
  {
    boolean z = StringListMessage.a;
  }

  private StringListBuilder(com.google.a.cz parent) {
    super(parent);
    boolean z = StringListMessage.a;
  }

  private StringListBuilder duplicate()
  {
    return new StringListBuilder().mergeFrom(buildPartial());
  }

  private StringListMessage build()
  {
    StringListMessage result = buildPartial();
    if (!result.a())
      throw b(result);
    return result;
  }

  private StringListMessage buildPartial()
  {
    StringListMessage localStringListMessage = new StringListMessage(this, (byte)0);
    int i = bitField0;
    // Only when bit 0x1 is set. Otherwise the list is already shared (dq.a or another message's
    // list) and is passed on as it is.
    if ((bitField0 & 0x1) == 1)
    {
      items = new eo(items);
      // -2 is ~1, so this clears only bit 0x1 and leaves the list held by the new message out of
      // reach of later appends.
      bitField0 &= -2;
    }
    localStringListMessage.items = items;
    n();
    return localStringListMessage;
  }

  private StringListBuilder mergeFromMessage(ds message)
  {
    StringListBuilder result = this;
    if (message instanceof StringListMessage)
      result = mergeFrom((StringListMessage)message);
    else
      super.a(message);
    return result;
  }

  public final StringListBuilder mergeFrom(StringListMessage paramStringListMessage)
  {
    if (paramStringListMessage != StringListMessage.getDefaultInstance())
    {
      // An empty list from other changes nothing and skips r().
      if (!paramStringListMessage.items.isEmpty())
      {
        if (items.isEmpty())
        {
          // An empty builder adopts other's list by reference and clears bit 0x1, so a later
          // append copies it first instead of changing other. Example: merging [a] into an empty
          // builder and then [b] leaves items as a new dq of [a, b].
          items = paramStringListMessage.items;
          bitField0 &= -2;
        }
        else {
          ensureItemsIsMutable();
          items.addAll(paramStringListMessage.items);
        }
        r();
      }
      d(paramStringListMessage.e_());
    }
    return this;
  }

  /**
   * No field is checked, so the builder always reports ready.
   */
  public final boolean a()
  {
    return true;
  }

  private StringListBuilder mergeFromStream(com.google.a.g input, com.google.a.cs registry) throws IOException {
    el unknownFields = ek.a(e_());
    parseLoop:
    while (true)
    {
      int i = input.a();
      switch (i)
      {
      case 0:
        c(unknownFields.b());
        r();
        break parseLoop;
      case 10:
        // Each tag-10 entry appends one value, so repeated entries add up in stream order.
        ensureItemsIsMutable();
        items.a(input.j());
        break;
      default:
        if (!a(input, unknownFields, registry, i)) {
          c(unknownFields.b());
          r();
          break parseLoop;
        }
      }
    }
    return this;
  }

  /**
   * Copies items into a new dq at most once until bit 0x1 is next cleared. Later calls see the bit
   * set and leave items to be appended in place.
   */
  private void ensureItemsIsMutable() {
    if ((bitField0 & 0x1) != 1) {
      items = new dq(items);
      bitField0 |= 1;
    }
  }
}
