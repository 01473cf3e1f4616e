/*
 * Holds one int key for an integer resource, 2131558400.
 */
package com.elnenia;

public final class R$integer
{

  public static final int default_circle_indicator_orientation = 2131558400;
}
