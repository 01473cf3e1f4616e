/*
 * Enumerates traffic event kinds. Each constant carries a position index and a separate wire
 * number one higher than it, and forNumber maps that number back to the constant.
 */
package com.sydedex.mapapi.map;

import com.google.a.do_;
import com.google.a.dy;

public enum EventType
  implements dy
{
  CONSTRUCTION_LONG_TERM(0, 1), 
  CONSTRUCTION_SHORT_TERM(1, 2), 
  ROAD_CLOSURE(2, 3), 
  LANE_CLOSURE(3, 4), 
  VEHICLE(4, 5), 
  DEBRIS(5, 6), 
  WEATHER(6, 7), 
  EVENT(7, 8);

  private final int index;
  private final int number;
  private static do_<EventType> PARSER = new EventTypeConverter();
  private static final EventType[] ALL_VALUES = { CONSTRUCTION_LONG_TERM, CONSTRUCTION_SHORT_TERM, ROAD_CLOSURE, LANE_CLOSURE, VEHICLE, DEBRIS, WEATHER, EVENT };

  /**
   * Returns the wire number, not the ordinal; for example ROAD_CLOSURE gives 3.
   */
  @Override
  public final int y_()
  {
    return this.number;
  }

  /**
   * Accepts 1 through 8; any other value, including 0 or a negative, yields null, so callers must
   * check for it.
   */
  public static EventType forNumber(int value)
  {
    switch (value) {
    case 1:
      return CONSTRUCTION_LONG_TERM;
    case 2:
      return CONSTRUCTION_SHORT_TERM;
    case 3:
      return ROAD_CLOSURE;
    case 4:
      return LANE_CLOSURE;
    case 5:
      return VEHICLE;
    case 6:
      return DEBRIS;
    case 7:
      return WEATHER;
    case 8:
      return EVENT;
    }
    return null;
  }

  private EventType(int index, int value) {
    this.index = index;
    this.number = value;
  }
}
