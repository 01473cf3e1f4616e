/*
 * Gives subclasses a settable id that computeId returns; computeId is final, so subclasses can't
 * override it.
 */
package com.elnenia.data.model;

public abstract class IdentifiedModel extends Campaign {
    protected long id;

    @Override
    public final long computeId() {
        return id;
    }
    
    public final void setId(long id) {
        this.id = id;
    }
}
