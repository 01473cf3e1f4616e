/*
 * A profile with no fields of its own; it only sets the inherited displayType to 0.
 */
package com.elnenia.data.model;

public final class GuestProfile extends ZmObject {

    public GuestProfile() {
        displayType = 0;
    }
}
