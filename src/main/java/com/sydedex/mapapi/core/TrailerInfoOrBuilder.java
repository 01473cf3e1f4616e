package com.sydedex.mapapi.core;

import com.google.a.dx;

/**
 * Implemented by TrailerInfo and TrailerInfoBuilder.
 */
public abstract interface TrailerInfoOrBuilder
  extends dx
{}
