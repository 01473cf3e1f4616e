package com.sydedex.mapapi.map;

import com.google.a.do_;

/**
 * Maps a wire number to its EventType constant, or null when none has that number.
 */
final class EventTypeConverter
  implements do_<EventType>
{
  @Override
  public final EventType a(int number)
  {
    return EventType.forNumber(number);
  }
}
