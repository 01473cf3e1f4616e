package com.sydedex.mapapi.core;

import com.google.a.dx;

/**
 * Implemented by CardListener and GridPageAdapter.
 */
public abstract interface IndicatorTask
  extends dx
{}
