/*
 * Marker type implemented by ItemListBuilder; declares nothing beyond dx.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface ItemListOrBuilder extends dx
{
}
