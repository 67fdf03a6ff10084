/*
 * A native-held list of AuthFactor entries: add takes one entry and returns an AuthFactorArray
 * proxy, get reads by long index, and size returns a long count.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class AuthFactorArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    AuthFactorArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public AuthFactorArray() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    
    public native AuthFactorArray add(AuthFactor a);
    
    public native AuthFactor get(long i);
    
    public native long size();
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AuthFactorArray)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every instance hashes to 1, which agrees with
        // equals accepting any AuthFactorArray.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AuthFactorArray").append("{");
        return b.append("}").toString();
    }
}
