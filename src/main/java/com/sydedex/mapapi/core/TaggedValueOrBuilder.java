/*
 * Marker type shared by TaggedValue and TaggedValueBuilder; adds no members to dx.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface TaggedValueOrBuilder extends dx
{
}
