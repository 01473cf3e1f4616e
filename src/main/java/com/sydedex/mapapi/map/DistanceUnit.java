package com.sydedex.mapapi.map;

/**
 * Distance units. The constants carry no conversion factors.
 */
enum DistanceUnit {
    Kilometer, // 千米
    Inch, // 英寸
    Mile, // 英里
    Meter // 米
}
