/*
 * Enum with two constants, projection_900913 and projection_custBeijing54, whose ordinals are 0
 * and 1 in declaration order.
 */
package com.sydedex.mapapi.core;

public enum Projection
{
  projection_900913, projection_custBeijing54;
}
