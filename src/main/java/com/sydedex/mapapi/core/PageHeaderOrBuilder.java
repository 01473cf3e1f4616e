package com.sydedex.mapapi.core;

import com.google.a.dx;

/**
 * Implemented by PageHeader and PageHeaderBuilder.
 */
public abstract interface PageHeaderOrBuilder
  extends dx
{}
