/*
 * Java view of a Go record with two string fields, an encryption key and a signing key, each read
 * and written by a native getter or setter on the Go object numbered refnum. equals, hashCode and
 * toString all go through those getters, so they reflect the Go-side values at the moment of the
 * call rather than a Java copy.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class PreGeneratedKeys implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a Go object that already exists under this refnum; the public constructor instead asks
     * Go for a new one through __New.
     */
    PreGeneratedKeys(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public PreGeneratedKeys() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public final native String getEncryptionKey();
    public final native void setEncryptionKey(String v);
    
    public final native String getSigningKey();
    public final native void setSigningKey(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PreGeneratedKeys)) {
            return false;
        }
        PreGeneratedKeys that = (PreGeneratedKeys)o;
        
        String thisEncryptionKey = getEncryptionKey();
        String thatEncryptionKey = that.getEncryptionKey();
        // Null-aware comparison: two null keys are equal, and a null on one side only makes the
        // objects unequal.
        if (thisEncryptionKey == null) {
            if (thatEncryptionKey != null) {
                return false;
            }
        } else if (!thisEncryptionKey.equals(thatEncryptionKey)) {
            return false;
        }
        
        String thisSigningKey = getSigningKey();
        String thatSigningKey = that.getSigningKey();
        if (thisSigningKey == null) {
            if (thatSigningKey != null) {
                return false;
            }
        } else if (!thisSigningKey.equals(thatSigningKey)) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
                getEncryptionKey(), getSigningKey()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PreGeneratedKeys").append("{");
        b.append("EncryptionKey:").append(getEncryptionKey()).append(",");
        b.append("SigningKey:").append(getSigningKey()).append(",");
        // A comma follows the last field too, e.g.
        // "PreGeneratedKeys{EncryptionKey:a,SigningKey:b,}".
        return b.append("}").toString();
    }
}
