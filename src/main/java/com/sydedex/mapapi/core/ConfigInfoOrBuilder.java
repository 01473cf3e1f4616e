package com.sydedex.mapapi.core;

import com.google.a.dx;

/**
 * Implemented by ConfigInfo and ConfigInfoBuilder.
 */
public abstract interface ConfigInfoOrBuilder
  extends dx
{}
