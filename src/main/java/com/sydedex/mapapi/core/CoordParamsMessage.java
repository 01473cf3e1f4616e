/*
 * Holds up to twenty-two text values, each stored as either a String or an f and switched lazily
 * to whichever form a caller asks for, with presence kept in one bit mask. getTextN converts
 * toward String, while the private getTextNBytes converts toward f. b() walks the present fields
 * in number order, caches its total and leaves every present field in f form. a(h) calls b() first
 * and then passes those same f objects on. a() caches its answer in memoizedIsInitialized in the
 * same one-time way, and builders come from CoordParamsBuilder, either empty (q, newBuilder()) or
 * pre-filled from a message (r, newBuilder(message)).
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

/**
 * Message with 22 string fields text1..text22, numbered 1 to 22; bits 0x1 upwards of bitField0 mark
 * which are set, and a() requires the first six.
 */
public final class CoordParamsMessage extends cw
  implements CoordParamsOrBuilder
{
  /**
   * Text N is present when bit 1 << (N - 1) is set, so text5 tests 0x10 and text22 tests 0x200000.
   * No code in this class writes it, so a new instance, including DEFAULT_INSTANCE, starts at 0
   * with every hasTextN false.
   */
  int bitField0;
  /**
   * Created before the static block runs, so at that moment its text fields are still null; the
   * block below then replaces them.
   */
  private static final CoordParamsMessage DEFAULT_INSTANCE = new CoordParamsMessage();
  /**
   * Each textN holds either a String or an f, and getTextN and getTextNBytes swap the stored form,
   * so any code reading these fields directly has to handle both types.
   */
  Object text1;
  Object text2;
  Object text3;
  Object text4;
  Object text5;
  Object text6;
  Object text7;
  Object text8;
  Object text9;
  Object text10;
  Object text11;
  Object text12;
  Object text13;
  Object text14;
  Object text15;
  Object text16;
  Object text17;
  Object text18;
  Object text19;
  Object text20;
  Object text21;
  Object text22;
  /**
   * -1 means not yet checked, 0 means a failed check and 1 a passed one; a() writes it once and
   * nothing in this class resets it.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until b() first runs; afterwards b() returns the stored sum without looking at the
   * fields again.
   */
  private int memoizedSerializedSize = -1;

  /**
   * Runs once at class load, after DEFAULT_INSTANCE exists. Because bitField0 is still 0, the
   * default instance has values but reports every field absent, so a() on it returns false at the
   * text1 check.
   */
  static
  {
    DEFAULT_INSTANCE.text1 = "";
    DEFAULT_INSTANCE.text2 = "";
    DEFAULT_INSTANCE.text3 = "";
    DEFAULT_INSTANCE.text4 = "";
    DEFAULT_INSTANCE.text5 = "";
    DEFAULT_INSTANCE.text6 = "";
    DEFAULT_INSTANCE.text7 = "";
    DEFAULT_INSTANCE.text8 = "";
    DEFAULT_INSTANCE.text9 = "";
    DEFAULT_INSTANCE.text10 = "";
    DEFAULT_INSTANCE.text11 = "";
    DEFAULT_INSTANCE.text12 = "";
    DEFAULT_INSTANCE.text13 = "";
    DEFAULT_INSTANCE.text14 = "";
    DEFAULT_INSTANCE.text15 = "";
    DEFAULT_INSTANCE.text16 = "";
    DEFAULT_INSTANCE.text17 = "";
    DEFAULT_INSTANCE.text18 = "";
    DEFAULT_INSTANCE.text19 = "";
    DEFAULT_INSTANCE.text20 = "";
    DEFAULT_INSTANCE.text21 = "";
    DEFAULT_INSTANCE.text22 = "";
  }

  /**
   * Used when a builder produces a message: the builder goes to the superclass constructor, and
   * this constructor copies no field itself.
   */
  CoordParamsMessage(CoordParamsBuilder paramBuilder, byte paramByte)
  {
    super(paramBuilder);
  }

  /**
   * In the shown code this is only reached for DEFAULT_INSTANCE; it leaves bitField0 at 0 and the
   * text fields null until the static block fills them.
   */
  private CoordParamsMessage()
  {
  }

  @Override
  protected final dt a(cz paramcz)
  {
    // Hands the parent cz to a new CoordParamsBuilder.
    return new CoordParamsBuilder(paramcz, (byte)0);
  }

  @Override
  public final dt q()
  {
    // A fresh builder with nothing merged in, unlike r() below.
    return CoordParamsBuilder.create();
  }

  @Override
  public final dv r()
  {
    // The builder is filled through mergeFrom, so it starts from this message's present values.
    return CoordParamsBuilder.create().mergeFrom(this);
  }

  @Override
  public final ds s()
  {
    // Returns the shared default, whatever this instance holds.
    return DEFAULT_INSTANCE;
  }

  public static CoordParamsMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final by getDescriptor()
  {
    // Reads PageProtoFile's static field at call time, so the result is whatever PageProtoFile has
    // assigned by then.
    return PageProtoFile.coordParamsDescriptor;
  }

  @Override
  protected final de b_()
  {
    // Same shared-table lookup as getDescriptor, read at call time.
    return PageProtoFile.coordParamsFieldTable;
  }

  /**
   * Bit 0x1 is 1 << 0; only this one flag decides the result, whatever other bits are set.
   */
  public final boolean hasText1()
  {
    return (this.bitField0 & 0x1) == 0x1;
  }

  /**
   * A stored String is returned as is. Otherwise the f is decoded with c(), and only when
   * dm.a(localf) returns true is the String stored back. When dm.a returns false the field keeps
   * the f, and every later call decodes it again. text2 to text22 follow the same steps.
   */
  public final String getText1()
  {
    Object localObject = this.text1;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text1 = str;
    return str;
  }

  /**
   * This is the opposite conversion: a String is turned into an f with f.a, and the f replaces the
   * String in the field. After b() or a(h) has run, getText1 therefore starts from the f form
   * again. A stored f is returned unchanged.
   */
  private f getText1Bytes()
  {
    Object localObject = this.text1;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text1 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Bit 0x2 is 1 << 1.
   */
  public final boolean hasText2()
  {
    return (this.bitField0 & 0x2) == 0x2;
  }

  public final String getText2()
  {
    Object localObject = this.text2;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text2 = str;
    return str;
  }

  private f getText2Bytes()
  {
    Object localObject = this.text2;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text2 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText3()
  {
    return (this.bitField0 & 0x4) == 0x4;
  }

  public final String getText3()
  {
    Object localObject = this.text3;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text3 = str;
    return str;
  }

  private f getText3Bytes()
  {
    Object localObject = this.text3;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text3 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Bit 0x8 is 1 << 3.
   */
  public final boolean hasText4()
  {
    return (this.bitField0 & 0x8) == 0x8;
  }

  public final String getText4()
  {
    Object localObject = this.text4;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text4 = str;
    return str;
  }

  private f getText4Bytes()
  {
    Object localObject = this.text4;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text4 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText5()
  {
    return (this.bitField0 & 0x10) == 0x10;
  }

  public final String getText5()
  {
    Object localObject = this.text5;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text5 = str;
    return str;
  }

  private f getText5Bytes()
  {
    Object localObject = this.text5;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text5 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Bit 0x20 is 1 << 5; text6 is the last field that a() tests.
   */
  public final boolean hasText6()
  {
    return (this.bitField0 & 0x20) == 0x20;
  }

  public final String getText6()
  {
    Object localObject = this.text6;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text6 = str;
    return str;
  }

  private f getText6Bytes()
  {
    Object localObject = this.text6;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text6 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * From text7 (bit 0x40) onward, a field plays no part in a(); it only affects b() and a(h) when
   * present.
   */
  public final boolean hasText7()
  {
    return (this.bitField0 & 0x40) == 0x40;
  }

  public final String getText7()
  {
    Object localObject = this.text7;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text7 = str;
    return str;
  }

  private f getText7Bytes()
  {
    Object localObject = this.text7;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text7 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText8()
  {
    return (this.bitField0 & 0x80) == 0x80;
  }

  public final String getText8()
  {
    Object localObject = this.text8;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text8 = str;
    return str;
  }

  private f getText8Bytes()
  {
    Object localObject = this.text8;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text8 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Bit 0x100 is 1 << 8.
   */
  public final boolean hasText9()
  {
    return (this.bitField0 & 0x100) == 0x100;
  }

  public final String getText9()
  {
    Object localObject = this.text9;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text9 = str;
    return str;
  }

  private f getText9Bytes()
  {
    Object localObject = this.text9;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text9 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText10()
  {
    return (this.bitField0 & 0x200) == 0x200;
  }

  public final String getText10()
  {
    Object localObject = this.text10;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text10 = str;
    return str;
  }

  private f getText10Bytes()
  {
    Object localObject = this.text10;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text10 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText11()
  {
    return (this.bitField0 & 0x400) == 0x400;
  }

  public final String getText11()
  {
    Object localObject = this.text11;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text11 = str;
    return str;
  }

  private f getText11Bytes()
  {
    Object localObject = this.text11;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text11 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText12()
  {
    return (this.bitField0 & 0x800) == 0x800;
  }

  public final String getText12()
  {
    Object localObject = this.text12;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text12 = str;
    return str;
  }

  private f getText12Bytes()
  {
    Object localObject = this.text12;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text12 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText13()
  {
    return (this.bitField0 & 0x1000) == 0x1000;
  }

  public final String getText13()
  {
    Object localObject = this.text13;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text13 = str;
    return str;
  }

  private f getText13Bytes()
  {
    Object localObject = this.text13;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text13 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText14()
  {
    return (this.bitField0 & 0x2000) == 0x2000;
  }

  public final String getText14()
  {
    Object localObject = this.text14;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text14 = str;
    return str;
  }

  private f getText14Bytes()
  {
    Object localObject = this.text14;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text14 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText15()
  {
    return (this.bitField0 & 0x4000) == 0x4000;
  }

  public final String getText15()
  {
    Object localObject = this.text15;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text15 = str;
    return str;
  }

  private f getText15Bytes()
  {
    Object localObject = this.text15;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text15 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText16()
  {
    return (this.bitField0 & 0x8000) == 0x8000;
  }

  public final String getText16()
  {
    Object localObject = this.text16;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text16 = str;
    return str;
  }

  private f getText16Bytes()
  {
    Object localObject = this.text16;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text16 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Bit 0x10000 is 1 << 16.
   */
  public final boolean hasText17()
  {
    return (this.bitField0 & 0x10000) == 0x10000;
  }

  public final String getText17()
  {
    Object localObject = this.text17;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text17 = str;
    return str;
  }

  private f getText17Bytes()
  {
    Object localObject = this.text17;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text17 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText18()
  {
    return (this.bitField0 & 0x20000) == 0x20000;
  }

  public final String getText18()
  {
    Object localObject = this.text18;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text18 = str;
    return str;
  }

  private f getText18Bytes()
  {
    Object localObject = this.text18;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text18 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText19()
  {
    return (this.bitField0 & 0x40000) == 0x40000;
  }

  public final String getText19()
  {
    Object localObject = this.text19;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text19 = str;
    return str;
  }

  private f getText19Bytes()
  {
    Object localObject = this.text19;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text19 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText20()
  {
    return (this.bitField0 & 0x80000) == 0x80000;
  }

  public final String getText20()
  {
    Object localObject = this.text20;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text20 = str;
    return str;
  }

  private f getText20Bytes()
  {
    Object localObject = this.text20;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text20 = localf;
      return localf;
    }
    return (f)localObject;
  }

  public final boolean hasText21()
  {
    return (this.bitField0 & 0x100000) == 0x100000;
  }

  public final String getText21()
  {
    Object localObject = this.text21;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text21 = str;
    return str;
  }

  private f getText21Bytes()
  {
    Object localObject = this.text21;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text21 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Bit 0x200000 is 1 << 21, the highest bit any method here tests; setting bits above it changes
   * no result.
   */
  public final boolean hasText22()
  {
    return (this.bitField0 & 0x200000) == 0x200000;
  }

  public final String getText22()
  {
    Object localObject = this.text22;
    if ((localObject instanceof String))
      return (String)localObject;
    f localf = (f)localObject;
    String str = localf.c();
    if (dm.a(localf))
      this.text22 = str;
    return str;
  }

  private f getText22Bytes()
  {
    Object localObject = this.text22;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.text22 = localf;
      return localf;
    }
    return (f)localObject;
  }

  /**
   * Stops at the first missing field among text1 to text6 and stores 0; it stores 1 only when bits
   * 0x1 through 0x20 are all set. For example, bitField0 = 0x3F passes, while 0x3E fails at text1
   * even though text2 to text6 are present.
   */
  @Override
  public final boolean a()
  {
    int i = this.memoizedIsInitialized;
    // A cached 0 or 1 is returned without rechecking, so a change to bitField0 after the first
    // call does not alter the answer.
    if (i != -1)
      return i == 1;
    if (!hasText1())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasText2())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasText3())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasText4())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasText5())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasText6())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(h paramh)
    throws IOException
  {
    // Calling b() first caches the total and leaves every present field in f form, so the calls
    // below reuse exactly the f objects that b() measured.
    b();
    // Each test repeats the matching hasTextN mask, so an absent field is skipped even if its slot
    // holds a value; present ones go to paramh.a in ascending number order.
    if ((this.bitField0 & 0x1) == 0x1)
      paramh.a(1, getText1Bytes());
    if ((this.bitField0 & 0x2) == 0x2)
      paramh.a(2, getText2Bytes());
    if ((this.bitField0 & 0x4) == 0x4)
      paramh.a(3, getText3Bytes());
    if ((this.bitField0 & 0x8) == 0x8)
      paramh.a(4, getText4Bytes());
    if ((this.bitField0 & 0x10) == 0x10)
      paramh.a(5, getText5Bytes());
    if ((this.bitField0 & 0x20) == 0x20)
      paramh.a(6, getText6Bytes());
    if ((this.bitField0 & 0x40) == 0x40)
      paramh.a(7, getText7Bytes());
    if ((this.bitField0 & 0x80) == 0x80)
      paramh.a(8, getText8Bytes());
    if ((this.bitField0 & 0x100) == 0x100)
      paramh.a(9, getText9Bytes());
    if ((this.bitField0 & 0x200) == 0x200)
      paramh.a(10, getText10Bytes());
    if ((this.bitField0 & 0x400) == 0x400)
      paramh.a(11, getText11Bytes());
    if ((this.bitField0 & 0x800) == 0x800)
      paramh.a(12, getText12Bytes());
    if ((this.bitField0 & 0x1000) == 0x1000)
      paramh.a(13, getText13Bytes());
    if ((this.bitField0 & 0x2000) == 0x2000)
      paramh.a(14, getText14Bytes());
    if ((this.bitField0 & 0x4000) == 0x4000)
      paramh.a(15, getText15Bytes());
    if ((this.bitField0 & 0x8000) == 0x8000)
      paramh.a(16, getText16Bytes());
    if ((this.bitField0 & 0x10000) == 0x10000)
      paramh.a(17, getText17Bytes());
    if ((this.bitField0 & 0x20000) == 0x20000)
      paramh.a(18, getText18Bytes());
    if ((this.bitField0 & 0x40000) == 0x40000)
      paramh.a(19, getText19Bytes());
    if ((this.bitField0 & 0x80000) == 0x80000)
      paramh.a(20, getText20Bytes());
    if ((this.bitField0 & 0x100000) == 0x100000)
      paramh.a(21, getText21Bytes());
    if ((this.bitField0 & 0x200000) == 0x200000)
      paramh.a(22, getText22Bytes());
    // Comes after every numbered field, so the e_() content always follows them in what paramh
    // receives.
    e_().a(paramh);
  }

  /**
   * Adds h.b(N, f) for each present field N, then e_().b(). For example, with only bits 0x1 and
   * 0x20 set, i = h.b(1, text1 f) + h.b(6, text6 f) + e_().b().
   */
  @Override
  public final int b()
  {
    int i = this.memoizedSerializedSize;
    // Once stored, the total is returned as is, even if bitField0 or a text field has changed
    // since.
    if (i != -1)
      return i;
    i = 0;
    // Uses getText1Bytes rather than getText1, so as a side effect the field ends up stored in f
    // form.
    if ((this.bitField0 & 0x1) == 0x1)
      i += h.b(1, getText1Bytes());
    if ((this.bitField0 & 0x2) == 0x2)
      i += h.b(2, getText2Bytes());
    if ((this.bitField0 & 0x4) == 0x4)
      i += h.b(3, getText3Bytes());
    if ((this.bitField0 & 0x8) == 0x8)
      i += h.b(4, getText4Bytes());
    if ((this.bitField0 & 0x10) == 0x10)
      i += h.b(5, getText5Bytes());
    if ((this.bitField0 & 0x20) == 0x20)
      i += h.b(6, getText6Bytes());
    if ((this.bitField0 & 0x40) == 0x40)
      i += h.b(7, getText7Bytes());
    if ((this.bitField0 & 0x80) == 0x80)
      i += h.b(8, getText8Bytes());
    if ((this.bitField0 & 0x100) == 0x100)
      i += h.b(9, getText9Bytes());
    if ((this.bitField0 & 0x200) == 0x200)
      i += h.b(10, getText10Bytes());
    if ((this.bitField0 & 0x400) == 0x400)
      i += h.b(11, getText11Bytes());
    if ((this.bitField0 & 0x800) == 0x800)
      i += h.b(12, getText12Bytes());
    if ((this.bitField0 & 0x1000) == 0x1000)
      i += h.b(13, getText13Bytes());
    if ((this.bitField0 & 0x2000) == 0x2000)
      i += h.b(14, getText14Bytes());
    if ((this.bitField0 & 0x4000) == 0x4000)
      i += h.b(15, getText15Bytes());
    if ((this.bitField0 & 0x8000) == 0x8000)
      i += h.b(16, getText16Bytes());
    if ((this.bitField0 & 0x10000) == 0x10000)
      i += h.b(17, getText17Bytes());
    if ((this.bitField0 & 0x20000) == 0x20000)
      i += h.b(18, getText18Bytes());
    if ((this.bitField0 & 0x40000) == 0x40000)
      i += h.b(19, getText19Bytes());
    if ((this.bitField0 & 0x80000) == 0x80000)
      i += h.b(20, getText20Bytes());
    if ((this.bitField0 & 0x100000) == 0x100000)
      i += h.b(21, getText21Bytes());
    if ((this.bitField0 & 0x200000) == 0x200000)
      i += h.b(22, getText22Bytes());
    // e_().b() is added after the fields, matching the order in which a(h) hands them on.
    i += e_().b();
    this.memoizedSerializedSize = i;
    return i;
  }

  /**
   * Same builder as q(), but typed as CoordParamsBuilder so callers need no cast.
   */
  public static CoordParamsBuilder newBuilder()
  {
    return CoordParamsBuilder.create();
  }

  /**
   * Starts from paramMessage's values through mergeFrom, as r() does for the instance it is called
   * on.
   */
  public static CoordParamsBuilder newBuilder(CoordParamsMessage paramMessage)
  {
    return CoordParamsBuilder.create().mergeFrom(paramMessage);
  }
}
