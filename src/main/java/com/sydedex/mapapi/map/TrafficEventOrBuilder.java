/*
 * Implemented by TrafficEventBuilder; adds no members beyond those of dx.
 */
package com.sydedex.mapapi.map;

import com.google.a.dx;

public abstract interface TrafficEventOrBuilder extends dx
{
}
