/*
 * Empty listener type that MapTouchListener stores and hands back.
 */
package com.sydedex.mapapi.map;

public abstract interface GestureListener
{
}
