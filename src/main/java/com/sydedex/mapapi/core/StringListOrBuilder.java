/*
 * Empty interface extending dx, implemented by both StringListBuilder and StringListMessage.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface StringListOrBuilder extends dx
{
}
