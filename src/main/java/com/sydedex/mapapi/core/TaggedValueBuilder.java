/*
 * Collects a nested ContactInfo and a label for a TaggedValue, from another TaggedValue, a stream
 * or the setters, and builds the message. The nested value lives in inner or, when the static flag
 * TaggedValue.a is set at construction, in innerBuilder, and every read and write picks the store
 * by checking innerBuilder for null. Bits 0 and 1 of bitField record which parts were set and are
 * copied into the message by buildPartial. buildChecked and a() apply the same rule as
 * TaggedValue.a: both parts present and the nested message valid.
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
import com.google.a.ed;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

public final class TaggedValueBuilder extends cx
  implements TaggedValueOrBuilder
{
  /**
   * Bit 0: inner was set; bit 1: label was set. Nothing here ever clears either bit.
   */
  private int bitField;
  private ed<ContactInfo, ContactInfoBuilder, ContactInfoOrBuilder> innerBuilder;
  /**
   * Used only while innerBuilder is null; once maybeInitBuilders moves it into innerBuilder this
   * becomes null and reads go through getInnerMessage.
   */
  private ContactInfo inner = ContactInfo.getDefaultInstance();
  /**
   * Holds a String from setLabel, or whatever paramg.j() returned while parsing; buildPartial
   * passes it on unchanged.
   */
  private Object label = "";

  TaggedValueBuilder(cz paramcz, byte paramByte)
  {
    this(paramcz);
  }

  static TaggedValueBuilder create()
  {
    return new TaggedValueBuilder();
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

  public final com.google.a.c b()
  {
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
    return TaggedValue.getDefaultInstance();
  }

  protected final de d_() { return ProtoDescriptors.taggedValueFieldAccessorTable; }

  TaggedValueBuilder()
  {
    maybeInitBuilders();
  }

  private TaggedValueBuilder(cz paramcz) {
    super(paramcz);
    maybeInitBuilders(); } 

  /**
   * Without the flag, innerBuilder stays null for the builder's whole life, because nothing else
   * here creates it.
   */
  private void maybeInitBuilders() {
    if (TaggedValue.a) {
      if (this.innerBuilder == null) {
        ed localed = new ed(this.inner, q(), p());
        this.innerBuilder = localed;
        this.inner = null;
      }
      ed localed = this.innerBuilder;
    }
  }

  private TaggedValueBuilder copyBuilder()
  {
    return new TaggedValueBuilder().mergeFrom(buildPartial());
  }

  public final by c_() { return TaggedValue.getDescriptor(); }

  public final TaggedValue buildChecked() {
    TaggedValue localTaggedValue = buildPartial();
    // Fails when either part is missing or the nested message is invalid, and the result of b for
    // that message is thrown.
    if (!localTaggedValue.a()) {
      throw b(localTaggedValue);
    }

    return localTaggedValue;
  }

  private TaggedValue buildPartial() {
    TaggedValue localTaggedValue = new TaggedValue(this, (byte)0);
    int i = this.bitField;
    int k = i & 0x1;
    if (k == 1)
      k = 1;

    // inner is copied even when bit 0 is clear, so the message then carries the builder's default
    // ContactInfo while hasInner is false.
    if (this.innerBuilder == null)
      localTaggedValue.inner = this.inner;
    else {
      localTaggedValue.inner = ((ContactInfo)this.innerBuilder.c());
    }
    // Example: builder bitField 2 gives message bitField 2, so hasLabel is true and hasInner
    // false.
    int j = i & 0x2;
    if (j == 2)
    {
      k |= 2;
    }
    // The label object is passed on without conversion; the message may later swap it between
    // String and f forms.
    localTaggedValue.label = this.label;
    localTaggedValue.bitField = k;
    n();
    return localTaggedValue;
  }

  private TaggedValueBuilder mergeFromMessage(ds paramds)
  {
    TaggedValueBuilder localTaggedValueBuilder = this;
    if (paramds instanceof TaggedValue) {
      localTaggedValueBuilder = mergeFrom((TaggedValue)paramds);
    } else {
      super.a(paramds);
    }
    return localTaggedValueBuilder;
  }

  public final TaggedValueBuilder mergeFrom(TaggedValue paramTaggedValue) {
    // Merging the default instance changes nothing.
    if (paramTaggedValue != TaggedValue.getDefaultInstance()) {
      boolean bool = paramTaggedValue.hasInner();
      if (bool)
      {
        int i;
        ContactInfo localContactInfo2 = paramTaggedValue.getInner();
        if (this.innerBuilder == null) {
          i = this.bitField & 0x1;
          // Example: if this builder has no inner yet, or only the default one, the incoming
          // ContactInfo is taken as is; if it already holds another one, the two are merged
          // through a ContactInfoBuilder and the partial result replaces it.
          if ((i != 1) || (this.inner == ContactInfo.getDefaultInstance()))
          {
            this.inner = localContactInfo2;
          }
          else
          {
            ContactInfoBuilder localItemClickHandler = ContactInfo.newBuilderFrom(this.inner);
            ContactInfoBuilder localItemClickHandler2 = localItemClickHandler.mergeFrom(localContactInfo2);
            ContactInfo localContactInfo3 = localItemClickHandler2.buildPartial();
            this.inner = localContactInfo3;
          }
          r();
        }
        else {
          this.innerBuilder.b(localContactInfo2);
        }
        // Bit 0 is set on both paths, including when innerBuilder received the value.
        i = this.bitField | 0x1;
        this.bitField = i;
      }
      bool = paramTaggedValue.hasLabel();
      if (bool)
      {
        String str = paramTaggedValue.getLabel();
        // Going through setLabel applies its null check and bit update to merged labels too.
        setLabel(str);
      }
      d(paramTaggedValue.e_());
    }
    return this;
  }

  public final boolean a()
  {
    // Evaluated fresh on every call, with the nested message taken from whichever store holds it.
    return isInnerSet() && (this.bitField & 0x2) == 2 && getInnerMessage().a();
  }

  private TaggedValueBuilder mergeFromStream(g paramg, cs paramcs)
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
      case 10:
        ContactInfoBuilder localItemClickHandler1 = ContactInfo.newBuilder();
        // When a nested value is already set it is merged into the new builder first, so a
        // repeated tag 10 combines with the earlier value instead of replacing it.
        boolean bool = isInnerSet();
        if (bool)
        {
          ContactInfo localContactInfo = getInnerMessage();
          localItemClickHandler1.mergeFrom(localContactInfo);
        }
        paramg.a(localItemClickHandler1, paramcs);
        ContactInfo localContactInfo2 = localItemClickHandler1.buildPartial();
        if (this.innerBuilder == null)
        {
          if (localContactInfo2 == null)
          {
            throw new NullPointerException();
          }

          this.inner = localContactInfo2;
          r();
        } else {
          this.innerBuilder.a(localContactInfo2);
        }

        int j = this.bitField;
        int k = 0x1 | j;
        this.bitField = k;
        break;
      // Sets bit 1 and replaces any earlier label with the newly read one.
      case 18:
        int m = this.bitField;
        int n = 0x2 | m;
        this.bitField = n;
        this.label = paramg.j();
        break;
      default:
        // A false result ends parsing with the same finishing calls as case 0; true keeps the loop
        // going.
        if (a(paramg, localel, paramcs, i))
          continue;
        this.c(localel.b());
        r();
        return this;
      }
    }
  }

  private boolean isInnerSet()
  {
    return (this.bitField & 0x1) == 1;
  }

  private ContactInfo getInnerMessage() {
    ContactInfo localContactInfo;
    // Picks the store in use, so it returns the current nested value whether or not innerBuilder
    // exists.
    if (this.innerBuilder == null) {
      localContactInfo = this.inner; 
    }
    else { 
      ed localed = this.innerBuilder;
      localContactInfo = (ContactInfo)localed.b();
    }
    return localContactInfo;
  }

  public final TaggedValueBuilder setInner(ContactInfoBuilder paramItemClickHandler)
  {
    if (this.innerBuilder == null) {
      ContactInfo localContactInfo = paramItemClickHandler.build();
      this.inner = localContactInfo;
      r();
    } else {
      ContactInfo localContactInfo = paramItemClickHandler.build();
      this.innerBuilder.a(localContactInfo);
    }

    // Set after either branch, so the value counts as present whichever store took it.
    int i = this.bitField;
    int j = 0x1 | i;
    this.bitField = j;
    return this;
  }

  public final TaggedValueBuilder setLabel(String paramString) {
    // A null label throws before bitField or label change, so nothing is half-updated.
    if (paramString == null)
      throw new NullPointerException();

    int i = this.bitField;
    int j = 0x2 | i;
    this.bitField = j;
    this.label = paramString;
    r();
    return this;
  }
}
