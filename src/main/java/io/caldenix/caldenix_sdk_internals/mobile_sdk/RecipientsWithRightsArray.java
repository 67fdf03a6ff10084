/*
 * Go-backed list of RecipientWithRights entries reached through an integer handle. add, get and
 * size are all native calls that act on the list held in Go, and the Java object stores only the
 * reference key.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RecipientsWithRightsArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a Go-side reference so the list stays alive while Go holds it, then returns the key.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a list that Go already owns, under its existing key.
     */
    RecipientsWithRightsArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates an empty Go list via __New, then registers the handle with Seq.
     */
    public RecipientsWithRightsArray() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native RecipientsWithRightsArray add(RecipientWithRights o);
    
    public native RecipientWithRights get(long i);
    
    public native long size();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RecipientsWithRightsArray)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RecipientsWithRightsArray").append("{");
        return b.append("}").toString();
    }
}
