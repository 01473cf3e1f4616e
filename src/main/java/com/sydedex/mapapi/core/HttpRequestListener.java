/*
 * Declares a listener type that extends dx and adds no members.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public interface HttpRequestListener extends dx {
}
