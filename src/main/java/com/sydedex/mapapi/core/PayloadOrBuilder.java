/*
 * Interface implemented by Payload and PayloadBuilder; it extends dx and declares nothing further.
 */
package com.sydedex.mapapi.core;

import com.google.a.dx;

public interface PayloadOrBuilder
    extends dx {
}
