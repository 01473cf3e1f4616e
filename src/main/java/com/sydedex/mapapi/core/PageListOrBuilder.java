/*
 * A shared type for PageList and its builder that adds no methods.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface PageListOrBuilder
  extends dx
{}
