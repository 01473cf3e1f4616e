/*
 * Builds CoordParamsMessage values that hold twenty-two text fields, text1 to text22. Each field
 * is paired with one bit of bitField0 (text1 is 0x1, text22 is 0x200000) that records whether it
 * was set. Values come in through mergeFrom from another message, mergeFromMessage from any ds, or
 * mergeFromStream, which reads tagged values until tag 0. The one-letter overrides only forward to
 * these or to duplicate, buildPartial and build. buildPartial copies every value and the set bits
 * into a new message, and build also rejects a result that fails the message's own check.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.ek;
import com.google.a.el;

public final class CoordParamsBuilder extends com.google.a.cx implements CoordParamsOrBuilder {
  /**
   * Bit n-1 belongs to textN. Bits are only ever OR-ed in and never cleared, so a field once set
   * stays marked set for the life of the builder.
   */
  private int bitField0;
  /**
   * Each text field starts as an empty String. It is typed Object so it can hold a String from
   * mergeFrom or whatever input.j() returns in mergeFromStream, with no conversion.
   */
  private Object text1 = "";
  private Object text2 = "";
  private Object text3 = "";
  private Object text4 = "";
  private Object text5 = "";
  private Object text6 = "";
  private Object text7 = "";
  private Object text8 = "";
  private Object text9 = "";
  private Object text10 = "";
  private Object text11 = "";
  private Object text12 = "";
  private Object text13 = "";
  private Object text14 = "";
  private Object text15 = "";
  private Object text16 = "";
  private Object text17 = "";
  private Object text18 = "";
  private Object text19 = "";
  private Object text20 = "";
  private Object text21 = "";
  private Object text22 = "";

  /**
   * The byte parameter is ignored. It only gives this package-visible constructor a signature
   * distinct from the private one it delegates to.
   */
  CoordParamsBuilder(com.google.a.cz parent, byte marker)
  {
    this(parent);
  }

  /**
   * Returns a builder with no parent, no bits set and every text field at its initial value.
   */
  static CoordParamsBuilder create()
  {
    return new CoordParamsBuilder();
  }

  /**
   * The overloads named a, b and c below only forward to mergeFromMessage, mergeFromStream or
   * duplicate. They return that builder under different declared types.
   */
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

  /**
   * clone goes through duplicate, so the copy carries only the fields the intermediate message
   * reports through hasTextN, not a field-by-field Object copy.
   */
  public final Object clone()
  {
    return duplicate();
  }

  public final com.google.a.cx g()
  {
    return duplicate();
  }

  /**
   * h returns the unchecked buildPartial result, while i and j go through build and so reject a
   * message whose a() is false.
   */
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
    return CoordParamsMessage.getDefaultInstance();
  }

  protected final com.google.a.de d_()
  {
    return PageProtoFile.coordParamsFieldTable;
  }

  CoordParamsBuilder()
  {
    boolean z = CoordParamsMessage.a;
  }

  private CoordParamsBuilder(com.google.a.cz parent) {
    super(parent);
    boolean z = CoordParamsMessage.a;
  }

  /**
   * Copies by building a partial message and merging it into a fresh builder. buildPartial always
   * creates a new object, so the default-instance identity check in mergeFrom never skips it.
   */
  private CoordParamsBuilder duplicate()
  {
    return new CoordParamsBuilder().mergeFrom(buildPartial());
  }

  public final com.google.a.by c_()
  {
    return CoordParamsMessage.getDescriptor();
  }

  /**
   * Throws whatever b(result) returns when the built message's a() is false, so a failed check
   * surfaces here rather than in buildPartial.
   */
  private CoordParamsMessage build()
  {
    CoordParamsMessage result = buildPartial();
    if (!result.a())
      throw b(result);
    return result;
  }

  /**
   * Every value is copied whether or not its bit is set; only the bits tell which were set. Every
   * assignment in this builder also sets the field's bit, so an unset field still holds its
   * initial value. Example: bitField0 0x5 gives result.bitField0 0x5, marking text1 and text3 set
   * while all 22 values are copied.
   */
  public final CoordParamsMessage buildPartial()
  {
    CoordParamsMessage result = new CoordParamsMessage(this, (byte)0);
    int i = bitField0;
    // j collects the set bits one test at a time. The first test assigns instead of OR-ing because
    // j is still 0.
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    result.text1 = text1;
    if ((i & 0x2) == 2)
      j |= 2;
    result.text2 = text2;
    if ((i & 0x4) == 4)
      j |= 4;
    result.text3 = text3;
    if ((i & 0x8) == 8)
      j |= 8;
    result.text4 = text4;
    if ((i & 0x10) == 16)
      j |= 16;
    result.text5 = text5;
    if ((i & 0x20) == 32)
      j |= 32;
    result.text6 = text6;
    if ((i & 0x40) == 64)
      j |= 64;
    result.text7 = text7;
    if ((i & 0x80) == 128)
      j |= 128;
    result.text8 = text8;
    if ((i & 0x100) == 256)
      j |= 256;
    result.text9 = text9;
    if ((i & 0x200) == 512)
      j |= 512;
    result.text10 = text10;
    if ((i & 0x400) == 1024)
      j |= 1024;
    result.text11 = text11;
    if ((i & 0x800) == 2048)
      j |= 2048;
    result.text12 = text12;
    if ((i & 0x1000) == 4096)
      j |= 4096;
    result.text13 = text13;
    if ((i & 0x2000) == 8192)
      j |= 8192;
    result.text14 = text14;
    if ((i & 0x4000) == 16384)
      j |= 16384;
    result.text15 = text15;
    if ((i & 0x8000) == 32768)
      j |= 32768;
    result.text16 = text16;
    if ((i & 0x10000) == 65536)
      j |= 65536;
    result.text17 = text17;
    if ((i & 0x20000) == 131072)
      j |= 131072;
    result.text18 = text18;
    if ((i & 0x40000) == 262144)
      j |= 262144;
    result.text19 = text19;
    if ((i & 0x80000) == 524288)
      j |= 524288;
    result.text20 = text20;
    if ((i & 0x100000) == 1048576)
      j |= 1048576;
    result.text21 = text21;
    if ((i & 0x200000) == 2097152)
      j |= 2097152;
    result.text22 = text22;
    result.bitField0 = j;
    n();
    return result;
  }

  /**
   * A CoordParamsMessage takes the field-by-field path. Any other ds is handed to the superclass
   * a(message).
   */
  private CoordParamsBuilder mergeFromMessage(ds message)
  {
    CoordParamsBuilder result = this;
    if (message instanceof CoordParamsMessage)
      result = mergeFrom((CoordParamsMessage)message);
    else
      super.a(message);
    return result;
  }

  /**
   * Merging the shared default instance does nothing; this is checked by identity. Each field that
   * other reports through hasTextN overwrites this builder's value and sets its bit, and the other
   * fields keep their values. Merges therefore layer: merging A with text1 set and then B with
   * only text2 set keeps A's text1.
   */
  public final CoordParamsBuilder mergeFrom(CoordParamsMessage other)
  {
    if (other != CoordParamsMessage.getDefaultInstance())
    {
      if (other.hasText1())
      {
        String str1 = other.getText1();
        // A null from getTextN throws NullPointerException after the earlier fields have already
        // been merged, so a failure can leave the builder partly updated.
        if (str1 == null)
          throw new NullPointerException();
        bitField0 = (0x1 | bitField0);
        text1 = str1;
        // r() is called once after each single field change, not once per merge.
        r();
      }
      if (other.hasText2())
      {
        String str2 = other.getText2();
        if (str2 == null)
          throw new NullPointerException();
        bitField0 = (0x2 | bitField0);
        text2 = str2;
        r();
      }
      if (other.hasText3())
      {
        String str3 = other.getText3();
        if (str3 == null)
          throw new NullPointerException();
        bitField0 = (0x4 | bitField0);
        text3 = str3;
        r();
      }
      if (other.hasText4())
      {
        String str4 = other.getText4();
        if (str4 == null)
          throw new NullPointerException();
        bitField0 = (0x8 | bitField0);
        text4 = str4;
        r();
      }
      if (other.hasText5())
      {
        String str5 = other.getText5();
        if (str5 == null)
          throw new NullPointerException();
        bitField0 = (0x10 | bitField0);
        text5 = str5;
        r();
      }
      if (other.hasText6())
      {
        String str6 = other.getText6();
        if (str6 == null)
          throw new NullPointerException();
        bitField0 = (0x20 | bitField0);
        text6 = str6;
        r();
      }
      if (other.hasText7())
      {
        String str7 = other.getText7();
        if (str7 == null)
          throw new NullPointerException();
        bitField0 = (0x40 | bitField0);
        text7 = str7;
        r();
      }
      if (other.hasText8())
      {
        String str8 = other.getText8();
        if (str8 == null)
          throw new NullPointerException();
        bitField0 = (0x80 | bitField0);
        text8 = str8;
        r();
      }
      if (other.hasText9())
      {
        String str9 = other.getText9();
        if (str9 == null)
          throw new NullPointerException();
        bitField0 = (0x100 | bitField0);
        text9 = str9;
        r();
      }
      if (other.hasText10())
      {
        String str10 = other.getText10();
        if (str10 == null)
          throw new NullPointerException();
        bitField0 = (0x200 | bitField0);
        text10 = str10;
        r();
      }
      if (other.hasText11())
      {
        String str11 = other.getText11();
        if (str11 == null)
          throw new NullPointerException();
        bitField0 = (0x400 | bitField0);
        text11 = str11;
        r();
      }
      if (other.hasText12())
      {
        String str12 = other.getText12();
        if (str12 == null)
          throw new NullPointerException();
        bitField0 = (0x800 | bitField0);
        text12 = str12;
        r();
      }
      if (other.hasText13())
      {
        String str13 = other.getText13();
        if (str13 == null)
          throw new NullPointerException();
        bitField0 = (0x1000 | bitField0);
        text13 = str13;
        r();
      }
      if (other.hasText14())
      {
        String str14 = other.getText14();
        if (str14 == null)
          throw new NullPointerException();
        bitField0 = (0x2000 | bitField0);
        text14 = str14;
        r();
      }
      if (other.hasText15())
      {
        String str15 = other.getText15();
        if (str15 == null)
          throw new NullPointerException();
        bitField0 = (0x4000 | bitField0);
        text15 = str15;
        r();
      }
      if (other.hasText16())
      {
        String str16 = other.getText16();
        if (str16 == null)
          throw new NullPointerException();
        bitField0 = (0x8000 | bitField0);
        text16 = str16;
        r();
      }
      if (other.hasText17())
      {
        String str17 = other.getText17();
        if (str17 == null)
          throw new NullPointerException();
        bitField0 = (0x10000 | bitField0);
        text17 = str17;
        r();
      }
      if (other.hasText18())
      {
        String str18 = other.getText18();
        if (str18 == null)
          throw new NullPointerException();
        bitField0 = (0x20000 | bitField0);
        text18 = str18;
        r();
      }
      if (other.hasText19())
      {
        String str19 = other.getText19();
        if (str19 == null)
          throw new NullPointerException();
        bitField0 = (262144 | bitField0);
        text19 = str19;
        r();
      }
      if (other.hasText20())
      {
        String str20 = other.getText20();
        if (str20 == null)
          throw new NullPointerException();
        bitField0 = (524288 | bitField0);
        text20 = str20;
        r();
      }
      if (other.hasText21())
      {
        String str21 = other.getText21();
        if (str21 == null)
          throw new NullPointerException();
        bitField0 = (1048576 | bitField0);
        text21 = str21;
        r();
      }
      if (other.hasText22())
      {
        String str22 = other.getText22();
        if (str22 == null)
          throw new NullPointerException();
        bitField0 = (2097152 | bitField0);
        text22 = str22;
        r();
      }
      d(other.e_());
    }
    return this;
  }

  /**
   * Reports ready only when the bits for text1 through text6 (0x1 to 0x20) are all set; text7 to
   * text22 are not checked. Example: bitField0 0x3F passes, while 0x1F fails because bit 0x20
   * (text6) is missing.
   */
  public final boolean a()
  {
    return ((bitField0 & 0x1) == 1) && ((bitField0 & 0x2) == 2) && ((bitField0 & 0x4) == 4) && ((bitField0 & 0x8) == 8) && ((bitField0 & 0x10) == 16) && ((bitField0 & 0x20) == 32);
  }

  /**
   * Reads tags until tag 0, or until the superclass a(input, unknownFields, registry, tag) returns
   * false for a tag with no case. Both exits pass unknownFields.b() to c and call r(). Case values
   * run from 10 for text1 up in steps of 8 to 178 for text22, and each sets its bit before storing
   * input.j(). A repeated tag overwrites the earlier value, and an IOException leaves the fields
   * read so far in place.
   */
  private CoordParamsBuilder mergeFromStream(com.google.a.g input, com.google.a.cs registry)
    throws IOException
  {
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
        bitField0 |= 1;
        text1 = input.j();
        break;
      case 18:
        bitField0 |= 2;
        text2 = input.j();
        break;
      case 26:
        bitField0 |= 4;
        text3 = input.j();
        break;
      case 34:
        bitField0 |= 8;
        text4 = input.j();
        break;
      case 42:
        bitField0 |= 16;
        text5 = input.j();
        break;
      case 50:
        bitField0 |= 32;
        text6 = input.j();
        break;
      case 58:
        bitField0 |= 64;
        text7 = input.j();
        break;
      case 66:
        bitField0 |= 128;
        text8 = input.j();
        break;
      case 74:
        bitField0 |= 256;
        text9 = input.j();
        break;
      case 82:
        bitField0 |= 512;
        text10 = input.j();
        break;
      case 90:
        bitField0 |= 1024;
        text11 = input.j();
        break;
      case 98:
        bitField0 |= 2048;
        text12 = input.j();
        break;
      case 106:
        bitField0 |= 4096;
        text13 = input.j();
        break;
      case 114:
        bitField0 |= 8192;
        text14 = input.j();
        break;
      case 122:
        bitField0 |= 16384;
        text15 = input.j();
        break;
      case 130:
        bitField0 |= 32768;
        text16 = input.j();
        break;
      case 138:
        bitField0 |= 65536;
        text17 = input.j();
        break;
      case 146:
        bitField0 |= 131072;
        text18 = input.j();
        break;
      case 154:
        bitField0 |= 262144;
        text19 = input.j();
        break;
      case 162:
        bitField0 |= 524288;
        text20 = input.j();
        break;
      case 170:
        bitField0 |= 1048576;
        text21 = input.j();
        break;
      case 178:
        bitField0 |= 2097152;
        text22 = input.j();
        break;
      // A tag with no case goes to a(...) together with unknownFields. A false return ends parsing
      // the same way tag 0 does.
      default:
        if (!a(input, unknownFields, registry, i))
        {
          c(unknownFields.b());
          r();
          break parseLoop;
        }
      }
    }
    return this;
  }
}
