/*
 * Marker type shared by TextPair and TextPairBuilder; adds no members to dx.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface TextPairOrBuilder extends dx
{
}
