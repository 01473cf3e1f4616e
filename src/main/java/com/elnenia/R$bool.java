/*
 * Two int keys for boolean resources: 2131492864 and 2131492865.
 */
package com.elnenia;

public final class R$bool
{
  public static final int default_circle_indicator_centered = 2131492864;
  public static final int default_circle_indicator_snap = 2131492865;
}
