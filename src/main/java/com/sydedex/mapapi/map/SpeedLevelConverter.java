package com.sydedex.mapapi.map;

import com.google.a.do_;

/**
 * Maps a wire number to its SpeedLevel constant, or null when none has that number.
 */
final class SpeedLevelConverter
  implements do_<SpeedLevel>
{
  @Override
  public final SpeedLevel a(int number)
  {
    return SpeedLevel.forNumber(number);
  }
}
