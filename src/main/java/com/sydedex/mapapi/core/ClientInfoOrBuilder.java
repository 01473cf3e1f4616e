/*
 * Common type for ClientInfo and ClientInfoBuilder; it declares nothing beyond dx.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface ClientInfoOrBuilder extends dx
{
}
