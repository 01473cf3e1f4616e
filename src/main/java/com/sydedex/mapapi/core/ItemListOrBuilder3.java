/*
 * Interface implemented by ItemListBuilder3; it extends dx and declares nothing further.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public interface ItemListOrBuilder3
    extends dx {
}
