/*
 * Response record held in Go memory behind an integer handle. It holds a byte array, a boolean and
 * a session id string, each read or written by a native call. Creation either allocates through
 * __New or adopts a key Go hands over, and Seq tracks the handle either way.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RetrieveIdentityResponse implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a Go-side reference and returns the key, so the value outlives the call that passes it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing Go value; only this package can construct from a raw key.
     */
    RetrieveIdentityResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates via __New before trackGoRef, so the key is valid when tracking starts.
     */
    public RetrieveIdentityResponse() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native byte[] getIdentity();
    public final native void setIdentity(byte[] v);
    
    public final native boolean getShouldRenewKey();
    public final native void setShouldRenewKey(boolean v);
    
    public final native String getAuthenticatedSessionId();
    public final native void setAuthenticatedSessionId(String v);
    
    /**
     * Checks Identity, then ShouldRenewKey by value, then AuthenticatedSessionId with a null-safe
     * string comparison, returning false at the first mismatch.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RetrieveIdentityResponse)) {
            return false;
        }
        RetrieveIdentityResponse that = (RetrieveIdentityResponse)o;
        boolean eq;

        // Compare Identity
        {
            byte[] x = this.getIdentity();
            byte[] y = that.getIdentity();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare ShouldRenewKey
        eq = this.getShouldRenewKey() == that.getShouldRenewKey();
        if (!eq) { return false; }

        // Compare AuthenticatedSessionId
        {
            String x = this.getAuthenticatedSessionId();
            String y = that.getAuthenticatedSessionId();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        return true;
    }
    
    /**
     * ShouldRenewKey is boxed to Boolean, which hashes to 1231 for true and 1237 for false.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getIdentity(),
            getShouldRenewKey(),
            getAuthenticatedSessionId()
        });
    }
    
    /**
     * Identity goes through append(Object), so the output shows the array's type and identity
     * hash, not its bytes.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RetrieveIdentityResponse").append("{");
        b.append("Identity:").append(getIdentity()).append(",");
        b.append("ShouldRenewKey:").append(getShouldRenewKey()).append(",");
        b.append("AuthenticatedSessionId:").append(getAuthenticatedSessionId()).append(",");
        return b.append("}").toString();
    }
}
