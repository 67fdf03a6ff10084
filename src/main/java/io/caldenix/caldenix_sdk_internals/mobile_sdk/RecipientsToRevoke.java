/*
 * Carries five list-valued fields in Go memory behind an integer handle: four StringArray lists
 * and one AuthFactorArray. Every getter and setter is a native call, so reading a field returns a
 * list handle for whatever Go currently stores. The Java object holds nothing but the reference
 * key. Creation either allocates a new Go value with __New or wraps a key Go already holds, and
 * Seq tracks the handle in both cases. equals and hashCode hand off to the list objects, so their
 * results follow how StringArray and AuthFactorArray define equality.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RecipientsToRevoke implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Only Java-side state: the fixed key naming the Go value.
     */
    private final int refnum;
    
    /**
     * Adds a Go-side reference and returns the key, so the value survives being passed into Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing Go reference; package-private, so only this package can wrap a raw key.
     */
    RecipientsToRevoke(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * __New runs first so that refnum holds a valid key when trackGoRef registers it.
     */
    public RecipientsToRevoke() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native StringArray getCaldenixIds();
    public final native void setCaldenixIds(StringArray v);
    
    public final native StringArray getProxySessionsIds();
    public final native void setProxySessionsIds(StringArray v);
    
    public final native StringArray getSymEncKeysIds();
    public final native void setSymEncKeysIds(StringArray v);
    
    public final native StringArray getTmrAccessIds();
    public final native void setTmrAccessIds(StringArray v);
    
    public final native AuthFactorArray getTmrAccessAuthFactors();
    public final native void setTmrAccessAuthFactors(AuthFactorArray v);
    
    /**
     * Compares the five lists in declaration order and stops at the first difference. Each check
     * is null-safe, so two nulls match; otherwise it calls the list's own equals.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RecipientsToRevoke)) {
            return false;
        }
        RecipientsToRevoke that = (RecipientsToRevoke)o;
        boolean eq;

        // Compare CaldenixIds
        {
            StringArray x = this.getCaldenixIds();
            StringArray y = that.getCaldenixIds();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare ProxySessionsIds
        {
            StringArray x = this.getProxySessionsIds();
            StringArray y = that.getProxySessionsIds();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare SymEncKeysIds
        {
            StringArray x = this.getSymEncKeysIds();
            StringArray y = that.getSymEncKeysIds();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare TmrAccessIds
        {
            StringArray x = this.getTmrAccessIds();
            StringArray y = that.getTmrAccessIds();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare TmrAccessAuthFactors
        {
            AuthFactorArray x = this.getTmrAccessAuthFactors();
            AuthFactorArray y = that.getTmrAccessAuthFactors();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        return true;
    }
    
    /**
     * Hashes the five lists in equals order. With every list null the result is 31^5 = 28629151,
     * since Arrays.hashCode starts at 1, multiplies by 31 per element and adds 0 for null.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getCaldenixIds(),
            getProxySessionsIds(),
            getSymEncKeysIds(),
            getTmrAccessIds(),
            getTmrAccessAuthFactors()
        });
    }
    
    /**
     * Each list is appended through its own toString, and each field is followed by a comma, the
     * last one included.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RecipientsToRevoke").append("{");
        b.append("CaldenixIds:").append(getCaldenixIds()).append(",");
        b.append("ProxySessionsIds:").append(getProxySessionsIds()).append(",");
        b.append("SymEncKeysIds:").append(getSymEncKeysIds()).append(",");
        b.append("TmrAccessIds:").append(getTmrAccessIds()).append(",");
        b.append("TmrAccessAuthFactors:").append(getTmrAccessAuthFactors()).append(",");
        return b.append("}").toString();
    }
}
