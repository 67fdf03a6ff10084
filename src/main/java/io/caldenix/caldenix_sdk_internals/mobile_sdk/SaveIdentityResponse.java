/*
 * Response record in Go memory holding two strings, reached through an integer handle. Accessors
 * are native calls. equals, hashCode and toString read both fields afresh each time, so they track
 * the Go-side values.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class SaveIdentityResponse implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Records one more Go reference and returns the key.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    SaveIdentityResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * __New allocates the Go value; trackGoRef then registers this handle.
     */
    public SaveIdentityResponse() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getSsksId();
    public final native void setSsksId(String v);
    
    public final native String getAuthenticatedSessionId();
    public final native void setAuthenticatedSessionId(String v);
    
    /**
     * Both strings compare null-safely in order, so two nulls are equal and a null never equals a
     * non-null value.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SaveIdentityResponse)) {
            return false;
        }
        SaveIdentityResponse that = (SaveIdentityResponse)o;
        boolean eq;

        // Compare SsksId
        {
            String x = this.getSsksId();
            String y = that.getSsksId();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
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
     * Example: SsksId "a" with a null session id gives 31*(31*1+97)+0 = 3968, since "a".hashCode()
     * is 97.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getSsksId(),
            getAuthenticatedSessionId()
        });
    }
    
    /**
     * Null strings print as "null".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SaveIdentityResponse").append("{");
        b.append("SsksId:").append(getSsksId()).append(",");
        b.append("AuthenticatedSessionId:").append(getAuthenticatedSessionId()).append(",");
        return b.append("}").toString();
    }
}
