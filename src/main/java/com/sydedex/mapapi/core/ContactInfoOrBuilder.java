package com.sydedex.mapapi.core;

import com.google.a.dx;

/**
 * Implemented by ContactInfo and ContactInfoBuilder.
 */
public abstract interface ContactInfoOrBuilder
  extends dx
{}
