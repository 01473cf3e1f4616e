/*
 * A shared type for PageInfo and its builder that adds no methods.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface PageInfoOrBuilder
  extends dx
{}
