/*
 * Mutable builder for MapRecord messages that holds one value per field plus a presence bit in
 * bitField0. Values come in through mergeFrom from another MapRecord or through mergeFromStream
 * from encoded input, and each path sets the field's bit. buildPartial copies everything into a
 * new MapRecord, and buildChecked also throws when the record's a() returns false. The many
 * one-letter overrides all forward to these few private helpers, so changes to merge or build
 * behaviour belong in the helpers.
 */
package com.sydedex.mapapi.map;

import java.io.IOException;

import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.ek;
import com.google.a.el;

public final class TrafficEventBuilder extends com.google.a.cx implements TrafficEventOrBuilder {
  /**
   * Presence bits: 1 timestamp, 2 title, 4 source, 8 detail, 16 priority, 32 extra, 64 latitude,
   * 128 longitude, 256 radius, 512 type.
   */
  private int bitField0;
  private long timestamp;
  /**
   * title, source and detail are declared as Object because mergeFrom stores Strings here while
   * the stream path stores the result of input.j().
   */
  private Object title = "";
  private Object source = "";
  private Object detail = "";
  private int priority;
  private com.google.a.f extra = com.google.a.f.a;
  private double latitude;
  private double longitude;
  private double radius;
  private EventType type = EventType.CONSTRUCTION_LONG_TERM;

  TrafficEventBuilder(com.google.a.cz parent, byte ignored) {
    this(parent);
  }

  @Override
  public final com.google.a.c a(ds other) {
    return mergeFromMessage(other);
  }

  @Override
  public final com.google.a.c a(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final com.google.a.c b() {
    return copy();
  }

  @Override
  public final com.google.a.e b(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final dt c(ds other) {
    return mergeFromMessage(other);
  }

  @Override
  public final dv c(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final com.google.a.e c() {
    return copy();
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final com.google.a.cx g() {
    return copy();
  }

  @Override
  public final ds h() {
    return buildPartial();
  }

  @Override
  public final ds i() {
    return buildChecked();
  }

  @Override
  public final du j() {
    return buildChecked();
  }

  @Override
  public final ds s() {
    return MapRecord.getDefaultInstance();
  }

  @Override
  protected final de d_() {
    return ProtoDescriptors.mapRecordAccessorTable;
  }

  static TrafficEventBuilder create() {
    return new TrafficEventBuilder();
  }

  TrafficEventBuilder() {
    // reads the base class's static flag; the value itself is unused
    boolean fieldBuilders = MapRecord.a;
  }

  private TrafficEventBuilder(com.google.a.cz parent) {
    super(parent);
    // reads the base class's static flag; the value itself is unused
    boolean fieldBuilders = MapRecord.a;
  }

  /**
   * Round-trips through buildPartial and mergeFrom, so the copy receives only the fields the built
   * record reports as present; every other field keeps its default.
   */
  private TrafficEventBuilder copy() {
    return new TrafficEventBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final com.google.a.by c_() {
    return MapRecord.getDescriptor();
  }

  private MapRecord buildChecked() {
    MapRecord result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }

  /**
   * Every value is copied whatever its bit, and only the bits themselves are filtered into the
   * record's bitField0. The record's fields carry different names: source goes to subtitle, detail
   * to snippet, priority to level and radius to altitude.
   */
  public final MapRecord buildPartial() {
    MapRecord result = new MapRecord(this, (byte)0);
    int from_bitField0_ = bitField0;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1)
      to_bitField0_ |= 1;
    result.timestamp = timestamp;
    if ((from_bitField0_ & 0x2) == 2)
      to_bitField0_ |= 2;
    result.title = title;
    if ((from_bitField0_ & 0x4) == 4)
      to_bitField0_ |= 4;
    result.subtitle = source;
    if ((from_bitField0_ & 0x8) == 8)
      to_bitField0_ |= 8;
    result.snippet = detail;
    if ((from_bitField0_ & 0x10) == 16)
      to_bitField0_ |= 16;
    result.level = priority;
    if ((from_bitField0_ & 0x20) == 32)
      to_bitField0_ |= 32;
    result.extra = extra;
    if ((from_bitField0_ & 0x40) == 64)
      to_bitField0_ |= 64;
    result.latitude = latitude;
    if ((from_bitField0_ & 0x80) == 128)
      to_bitField0_ |= 128;
    result.longitude = longitude;
    if ((from_bitField0_ & 0x100) == 256)
      to_bitField0_ |= 256;
    result.altitude = radius;
    if ((from_bitField0_ & 0x200) == 512)
      to_bitField0_ |= 512;
    result.type = type;
    result.bitField0 = to_bitField0_;
    n();
    return result;
  }

  private TrafficEventBuilder mergeFromMessage(ds other) {
    if ((other instanceof MapRecord)) {
      return mergeFrom((MapRecord)other);
    }
    super.a(other);
    return this;
  }

  /**
   * Merging the shared default instance does nothing. Each field the other record reports present
   * overwrites the value here and sets its bit, while absent fields are left alone, so merging a
   * record holding only a title into a builder holding a timestamp keeps both. A present but null
   * object value throws NullPointerException, and the fields merged before it stay applied.
   */
  public final TrafficEventBuilder mergeFrom(MapRecord other) {
    if (other == MapRecord.getDefaultInstance())
      return this;
    if (other.hasTimestamp()) {
      long value = other.getTimestamp();
      bitField0 |= 1;
      timestamp = value;
      r();
    }
    if (other.hasTitle()) {
      String value = other.getTitle();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 2;
      title = value;
      r();
    }
    if (other.hasSubtitle()) {
      String value = other.getSubtitle();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 4;
      source = value;
      r();
    }
    if (other.hasSnippet()) {
      String value = other.getSnippet();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 8;
      detail = value;
      r();
    }
    if (other.hasLevel()) {
      int value = other.getLevel();
      bitField0 |= 16;
      priority = value;
      r();
    }
    if (other.hasExtra()) {
      com.google.a.f value = other.getExtra();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 32;
      extra = value;
      r();
    }
    if (other.hasLatitude()) {
      double value = other.getLatitude();
      bitField0 |= 64;
      latitude = value;
      r();
    }
    if (other.hasLongitude()) {
      double value = other.getLongitude();
      bitField0 |= 128;
      longitude = value;
      r();
    }
    if (other.hasAltitude()) {
      double value = other.getAltitude();
      bitField0 |= 256;
      radius = value;
      r();
    }
    if (other.hasType()) {
      EventType value = other.getType();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 512;
      type = value;
      r();
    }
    d(other.e_());
    return this;
  }

  /**
   * Always returns true, unlike TrafficStatusBuilder.a(), which checks two bits.
   */
  @Override
  public final boolean a() {
    return true;
  }

  /**
   * Loops until the tag is 0 or the default branch's a(...) returns false. Each tag packs
   * field*8+wire type: 64 is field 8 varint, 74 to 90 are fields 9 to 11 length-delimited, 96 is
   * field 12 varint, 106 is field 13 length-delimited, 113 to 129 are fields 14 to 16 fixed
   * 64-bit, and 136 is field 17 varint. Any other tag falls to the default branch.
   */
  private TrafficEventBuilder mergeFromStream(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    el unknown = ek.a(e_());
    while (true) {
      int tag = input.a();
      switch (tag) {
      case 0:
        c(unknown.b());
        r(); return this;
      default:
        if (!a(input, unknown, extensionRegistry, tag)) {
          c(unknown.b());
          r(); return this;
        }
        break;
      case 64:
        bitField0 |= 1;
        timestamp = input.d();
        break;
      case 74:
        bitField0 |= 2;
        title = input.j();
        break;
      case 82:
        bitField0 |= 4;
        source = input.j();
        break;
      case 90:
        bitField0 |= 8;
        detail = input.j();
        break;
      case 96:
        bitField0 |= 16;
        priority = input.e();
        break;
      case 106:
        bitField0 |= 32;
        extra = input.j();
        break;
      case 113:
        bitField0 |= 64;
        latitude = input.b();
        break;
      case 121:
        bitField0 |= 128;
        longitude = input.b();
        break;
      case 129:
        bitField0 |= 256;
        radius = input.b();
        break;
      case 136:
        // An enum number outside 1 to 8, say 9, is passed to unknown with field number 17 and
        // leaves type and bit 512 unchanged.
        int rawValue = input.l();
        EventType value = EventType.forNumber(rawValue);
        if (value == null) {
          unknown.a(17, rawValue);
        } else {
          bitField0 |= 512;
          type = value;
        }
      }
    }
  }
}
