/*
 * Collects the key and value of a TextPair, from another TextPair or from a stream, and builds the
 * message by copying both fields and their presence bits. Presence is tracked in bitField as in
 * TextPair, and bits are only ever set, never cleared. Copies and clones rebuild the current state
 * and merge it into a new builder, and buildChecked does not throw for messages built here since
 * TextPair.a() always returns true.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.by;
import com.google.a.cs;
import com.google.a.cx;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

public final class TextPairBuilder extends cx
  implements TextPairOrBuilder
{
  /**
   * Bit 0: key was set; bit 1: value was set.
   */
  private int bitField;
  /**
   * Defaults to the empty String, which buildPartial passes on even when bit 0 is clear.
   */
  private Object key = "";
  private Object value = "";

  TextPairBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static TextPairBuilder create()
  {
    return new TextPairBuilder();
  }

  public final com.google.a.c a(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  public final com.google.a.c a(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  public final com.google.a.c b() {
    return copyBuilder();
  }

  public final com.google.a.e b(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs); } 

  public final dt c(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  public final dv c(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  public final com.google.a.e c()
  {
    return copyBuilder();
  }

  public final Object clone()
  {
    return copyBuilder();
  }

  public final cx g() {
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

  public final ds s() {
    return TextPair.getDefaultInstance();
  }

  protected final de d_() { return ProtoDescriptors.textPairFieldAccessorTable; }

  TextPairBuilder() {
    boolean bool = TextPair.a;
  }

  private TextPairBuilder(cz paramcz) {
    super(paramcz);
    boolean bool = TextPair.a;
  } 

  private TextPairBuilder copyBuilder()
  {
    return new TextPairBuilder().mergeFrom(buildPartial());
  }

  public final by c_() { return TextPair.getDescriptor(); }

  private TextPair buildChecked() {
    TextPair localTextPair = buildPartial();
    if (!localTextPair.a()) {
      throw b(localTextPair);
    }

    return localTextPair;
  }

  public final TextPair buildPartial()
  {
    TextPair localTextPair = new TextPair(this, (byte)0);
    int i = this.bitField;
    // The message gets bits 0 and 1 from the builder; for example builder bitField 3 yields
    // message bitField 3 with both fields present.
    int k = i & 0x1;
    if (k == 1)
      k = 1;

    // Copied whatever the bit, so an unset key carries the builder's default empty String.
    localTextPair.key = this.key;
    int j;
    j = i & 0x2;
    if (j == 2)
      k |= 2;

    localTextPair.value = this.value;
    localTextPair.bitField = k;
    n();
    return localTextPair;
  }

  private TextPairBuilder mergeFromMessage(ds paramds)
  {
    TextPairBuilder localTextPairBuilder = this;
    if (paramds instanceof TextPair) {
      localTextPairBuilder = mergeFrom((TextPair)paramds);
    } else {
      super.a(paramds);
    }
    return localTextPairBuilder;
  }

  public final TextPairBuilder mergeFrom(TextPair paramTextPair) {
    // Only fields present in the source are copied, each replacing this builder's current value.
    if (paramTextPair != TextPair.getDefaultInstance()) {
      String str1;
      if (paramTextPair.hasKey()) {
        str1 = paramTextPair.getKey();
        // Checked before the bit is set, so a null never gets marked as present.
        if (str1 == null)
          throw new NullPointerException();

        this.bitField |= 1;
        this.key = str1;
        r();
      }
      if (paramTextPair.hasValue()) {
        str1 = paramTextPair.getValue();
        if (str1 == null)
          throw new NullPointerException();

        this.bitField |= 2;
        this.value = str1;
        r();
      }
      d(paramTextPair.e_());
    }
    return this;
  }

  public final boolean a()
  {
    // No field is required, matching TextPair.a, so the builder always reports itself ready.
    return true;
  }

  private TextPairBuilder mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    el localel = ek.a(e_());
    while (true)
    {
      int i = paramg.a();
      switch (i)
      {
      case 0:
        this.c(localel.b());
        r();

        return this;
      // A repeated tag 10 or 18 overwrites the earlier key or value, so the last one read wins.
      case 10:
        this.bitField |= 1;
        this.key = paramg.j();
        break;
      case 18:
        this.bitField |= 2;
        this.value = paramg.j();
        break;
      default:
        // True keeps reading; false ends parsing with the same finishing calls as case 0.
        if (a(paramg, localel, paramcs, i))
          continue;
        this.c(localel.b());
        r();
        return this;
      }
    }
  }
}
