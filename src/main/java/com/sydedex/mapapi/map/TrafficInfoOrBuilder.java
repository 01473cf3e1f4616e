/*
 * Interface extending dx that declares no members of its own.
 */
package com.sydedex.mapapi.map;

import com.google.a.dx;

public abstract interface TrafficInfoOrBuilder extends dx
{
}
