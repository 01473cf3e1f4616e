/*
 * Implemented by TrafficStatus and its builder; adds nothing beyond dx.
 */
package com.sydedex.mapapi.map;

import com.google.a.dx;

public abstract interface TrafficStatusOrBuilder extends dx
{
}
