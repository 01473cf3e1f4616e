/*
 * Type implemented by ItemListBuilder2; it declares nothing beyond dx.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface ItemListOrBuilder2 extends dx
{
}
