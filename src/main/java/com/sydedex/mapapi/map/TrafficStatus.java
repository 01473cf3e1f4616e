/*
 * Traffic status message with travel time, distance, speed level and congestion, each guarded by a
 * presence bit in bitField0. Instances come from TrafficStatusBuilder.buildPartial, which sets the
 * package-private fields directly. The validity check a() and the size b() are each computed once
 * and cached. a(output) calls b() before emitting fields, so the size cache is always filled
 * first.
 */
package com.sydedex.mapapi.map;

import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;

public final class TrafficStatus extends com.google.a.cw
  implements TrafficStatusOrBuilder
{
  /**
   * Bits: 1 travelTime, 2 distance, 4 speed, 8 congestion.
   */
  int bitField0;
  int travelTime;
  int distance;
  SpeedLevel speed;
  int congestion;
  /**
   * Tri-state cache: -1 not yet checked, 0 invalid, 1 valid.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;
  private static final TrafficStatus DEFAULT_INSTANCE = new TrafficStatus();

  TrafficStatus(TrafficStatusBuilder builder, byte ignored) {
    this(builder);
  }

  public static final com.google.a.by getDescriptor()
  {
    return ProtoDescriptors.trafficStatusDescriptor;
  }

  @Override
  protected final de b_()
  {
    return ProtoDescriptors.trafficStatusAccessorTable;
  }

  public final boolean hasTravelTime()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  public final int getTravelTime()
  {
    return this.travelTime;
  }

  public final boolean hasDistance()
  {
    return (this.bitField0 & 0x2) == 2;
  }

  public final int getDistance()
  {
    return this.distance;
  }

  public final boolean hasSpeed()
  {
    return (this.bitField0 & 0x4) == 4;
  }

  public final SpeedLevel getSpeed()
  {
    return this.speed;
  }

  public final boolean hasCongestion()
  {
    return (this.bitField0 & 0x8) == 8;
  }

  public final int getCongestion()
  {
    return this.congestion;
  }

  private TrafficStatus(TrafficStatusBuilder builder) {
    super(builder);
  }

  /**
   * Only sets default values; bitField0 stays 0, so the shared default instance reports every
   * field absent and fails a().
   */
  private TrafficStatus() {
    this.travelTime = 0;
    this.distance = 0;
    this.speed = SpeedLevel.FAST;
    this.congestion = 0;
  }

  public static TrafficStatus getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final dt a(com.google.a.cz parent) {
    return new TrafficStatusBuilder(parent, (byte)0);
  }

  @Override
  public final dt q() {
    return new TrafficStatusBuilder();
  }

  @Override
  public final dv r() {
    return new TrafficStatusBuilder().mergeFrom(this);
  }

  @Override
  public final ds s() {
    return DEFAULT_INSTANCE;
  }

  /**
   * travelTime and distance must both be present, while speed and congestion may be absent. The
   * first answer is cached, so later field changes do not alter the result.
   */
  @Override
  public final boolean a() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    if (!hasTravelTime()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasDistance()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Field numbers 3 to 6 are used, in that order, for travel time, distance, speed and congestion.
   * Speed goes out as its wire number, so FAST is sent as 3.
   */
  @Override
  public final void a(com.google.a.h output)
    throws IOException {
    b();
    if ((this.bitField0 & 0x1) == 1) {
      output.a(3, this.travelTime);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.a(4, this.distance);
    }
    if ((this.bitField0 & 0x4) == 4) {
      output.c(5, this.speed.y_());
    }
    if ((this.bitField0 & 0x8) == 8) {
      output.a(6, this.congestion);
    }
    e_().a(output);
  }

  /**
   * Sums one term per present field and a final e_().b() term, then caches the total in
   * memoizedSize; later calls return the cached value even if fields change.
   */
  @Override
  public final int b() {
    int size = this.memoizedSize;
    if (size != -1) return size;
    size = 0;
    if ((this.bitField0 & 0x1) == 1) {
      size += com.google.a.h.d(3, this.travelTime);
    }
    if ((this.bitField0 & 0x2) == 2) {
      size += com.google.a.h.d(4, this.distance);
    }
    if ((this.bitField0 & 0x4) == 4) {
      size += com.google.a.h.f(5, this.speed.y_());
    }
    if ((this.bitField0 & 0x8) == 8) {
      size += com.google.a.h.d(6, this.congestion);
    }
    size += e_().b();
    this.memoizedSize = size;
    return size;
  }

  public static TrafficStatusBuilder newBuilder() {
    return new TrafficStatusBuilder();
  }
}
