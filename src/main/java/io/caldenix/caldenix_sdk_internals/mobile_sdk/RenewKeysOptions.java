/*
 * Option bundle stored in Go memory behind an integer handle. It holds a long expiry value, a
 * PreGeneratedKeys object and a byte array. Each accessor is a native call through the handle, and
 * the Java side adds no checks on the values it passes.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RenewKeysOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a Go reference and returns the key for use across the boundary.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    RenewKeysOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates the Go value, then tracks it with Seq using the new key.
     */
    public RenewKeysOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getExpireAfter();
    public final native void setExpireAfter(long v);
    
    public final native PreGeneratedKeys getPreGeneratedKeys();
    public final native void setPreGeneratedKeys(PreGeneratedKeys v);
    
    public final native byte[] getPreparedRenewal();
    public final native void setPreparedRenewal(byte[] v);
    
    /**
     * Compares ExpireAfter by value, then PreGeneratedKeys through its own equals, then
     * PreparedRenewal; where both values are null they count as equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RenewKeysOptions)) {
            return false;
        }
        RenewKeysOptions that = (RenewKeysOptions)o;
        boolean eq;

        // Compare ExpireAfter
        eq = this.getExpireAfter() == that.getExpireAfter();
        if (!eq) { return false; }

        // Compare PreGeneratedKeys
        {
            PreGeneratedKeys x = this.getPreGeneratedKeys();
            PreGeneratedKeys y = that.getPreGeneratedKeys();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare PreparedRenewal
        {
            byte[] x = this.getPreparedRenewal();
            byte[] y = that.getPreparedRenewal();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        return true;
    }
    
    /**
     * Arrays.hashCode boxes ExpireAfter to a Long, so two equal expiry values contribute the same
     * hash.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getExpireAfter(),
            getPreGeneratedKeys(),
            getPreparedRenewal()
        });
    }
    
    /**
     * PreparedRenewal is a byte[], which StringBuilder appends through append(Object), so the text
     * shows the array's type and identity hash rather than its bytes.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RenewKeysOptions").append("{");
        b.append("ExpireAfter:").append(getExpireAfter()).append(",");
        b.append("PreGeneratedKeys:").append(getPreGeneratedKeys()).append(",");
        b.append("PreparedRenewal:").append(getPreparedRenewal()).append(",");
        return b.append("}").toString();
    }
}
