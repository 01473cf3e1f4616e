/*
 * Mutable builder for TrafficStatus that holds one value and one presence bit per field. Data
 * arrives through mergeFrom from another TrafficStatus or through mergeFromStream from encoded
 * input. buildPartial copies it into a new TrafficStatus, and buildChecked throws when that result
 * fails TrafficStatus.a(), which requires travel time and distance. The one-letter overrides all
 * forward to these private helpers.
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

public final class TrafficStatusBuilder extends com.google.a.cx
  implements TrafficStatusOrBuilder
{
  /**
   * Bits: 1 travelTime, 2 distance, 4 speed, 8 congestion, matching TrafficStatus.
   */
  private int bitField0;
  private int travelTime;
  private int distance;
  /**
   * Defaults to FAST, as TrafficStatus's default instance does, so an unset speed still reads as
   * FAST.
   */
  private SpeedLevel speed = SpeedLevel.FAST;
  private int congestion;

  TrafficStatusBuilder(com.google.a.cz parent, byte ignored) {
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
  public final ds s()
  {
    return TrafficStatus.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    return ProtoDescriptors.trafficStatusAccessorTable;
  }

  TrafficStatusBuilder() {
    // reads the base class's static flag; the value itself is unused
    boolean fieldBuilders = TrafficStatus.a;
  }

  private TrafficStatusBuilder(com.google.a.cz parent) {
    super(parent);
    // reads the base class's static flag; the value itself is unused
    boolean fieldBuilders = TrafficStatus.a;
  }

  /**
   * Only the fields the built TrafficStatus reports present are merged back, which means those
   * whose bits were set here.
   */
  private TrafficStatusBuilder copy() {
    return new TrafficStatusBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final com.google.a.by c_()
  {
    return TrafficStatus.getDescriptor();
  }

  private TrafficStatus buildChecked() {
    TrafficStatus result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }

  /**
   * Values are copied regardless of bits; only set bits are carried into result.bitField0, which
   * the has methods read.
   */
  public final TrafficStatus buildPartial() {
    TrafficStatus result = new TrafficStatus(this, (byte)0);
    int from_bitField0_ = this.bitField0;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1)
      to_bitField0_ |= 1;
    result.travelTime = this.travelTime;
    if ((from_bitField0_ & 0x2) == 2)
      to_bitField0_ |= 2;
    result.distance = this.distance;
    if ((from_bitField0_ & 0x4) == 4)
      to_bitField0_ |= 4;
    result.speed = this.speed;
    if ((from_bitField0_ & 0x8) == 8)
      to_bitField0_ |= 8;
    result.congestion = this.congestion;
    result.bitField0 = to_bitField0_;
    n();
    return result;
  }

  private TrafficStatusBuilder mergeFromMessage(ds other) {
    if ((other instanceof TrafficStatus)) {
      return mergeFrom((TrafficStatus)other);
    }
    super.a(other);
    return this;
  }

  /**
   * Merging the default instance returns at once. Each present field overwrites the value here and
   * sets its bit, while absent ones are left as they are. For example, merging a status holding
   * only distance 500 into a builder holding travelTime 60 yields both.
   */
  public final TrafficStatusBuilder mergeFrom(TrafficStatus other) {
    if (other == TrafficStatus.getDefaultInstance())
      return this;
    if (other.hasTravelTime()) {
      int value = other.getTravelTime();
      this.bitField0 |= 1;
      this.travelTime = value;
      r();
    }
    if (other.hasDistance()) {
      int value = other.getDistance();
      this.bitField0 |= 2;
      this.distance = value;
      r();
    }
    if (other.hasSpeed()) {
      SpeedLevel value = other.getSpeed();
      if (value == null) {
        throw new NullPointerException();
      }
      this.bitField0 |= 4;
      this.speed = value;
      r();
    }
    if (other.hasCongestion()) {
      int value = other.getCongestion();
      this.bitField0 |= 8;
      this.congestion = value;
      r();
    }
    d(other.e_());
    return this;
  }

  /**
   * Mirrors TrafficStatus.a() without caching: a bitField0 of 3 passes, while 1 (distance missing)
   * or 12 fails.
   */
  @Override
  public final boolean a()
  {
    return ((this.bitField0 & 0x1) == 1) && ((this.bitField0 & 0x2) == 2);
  }

  /**
   * Each tag is field*8+wire type: 24, 32 and 48 are varint fields 3, 4 and 6, and 40 is varint
   * field 5 for speed. Reading stops on tag 0, or when the default branch's a(...) returns false
   * for an unrecognised tag.
   */
  private TrafficStatusBuilder mergeFromStream(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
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
      case 24:
        this.bitField0 |= 1;
        this.travelTime = input.e();
        break;
      case 32:
        this.bitField0 |= 2;
        this.distance = input.e();
        break;
      case 40:
        // A speed number other than 1 to 3 is passed to unknown under field 5 and leaves speed and
        // bit 4 unchanged.
        int rawValue = input.l();
        SpeedLevel value = SpeedLevel.forNumber(rawValue);
        if (value == null) {
          unknown.a(5, rawValue);
        } else {
          this.bitField0 |= 4;
          this.speed = value;
        }
        break;
      case 48:
        this.bitField0 |= 8;
        this.congestion = input.e();
      }
    }
  }
}
