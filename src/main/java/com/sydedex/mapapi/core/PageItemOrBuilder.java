/*
 * The view type of PageItem in PageListBuilder's dz field; it adds no methods.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public interface PageItemOrBuilder
  extends dx
{}
