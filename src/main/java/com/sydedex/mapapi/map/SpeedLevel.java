/*
 * Enumerates three speed levels whose wire numbers 1 to 3 sit one above their index; forNumber
 * maps the numbers back.
 */
package com.sydedex.mapapi.map;

import com.google.a.do_;
import com.google.a.dy;

public enum SpeedLevel
  implements dy
{
  SLOW(0, 1), 
  MEDIUM(1, 2), 
  FAST(2, 3);

  private final int index;
  private final int number;
  private static do_<SpeedLevel> PARSER = new SpeedLevelConverter();
  private static final SpeedLevel[] ALL_VALUES = { SLOW, MEDIUM, FAST };

  @Override
  public final int y_()
  {
    return this.number;
  }

  /**
   * Only 1, 2 and 3 map to a constant; anything else returns null.
   */
  public static SpeedLevel forNumber(int value)
  {
    switch (value) {
    case 1:
      return SLOW;
    case 2:
      return MEDIUM;
    case 3:
      return FAST;
    }
    return null;
  }

  private SpeedLevel(int index, int value) {
    this.index = index;
    this.number = value;
  }
}
