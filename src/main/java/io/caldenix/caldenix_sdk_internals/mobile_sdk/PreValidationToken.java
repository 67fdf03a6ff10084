/*
 * Java view of a Go record holding three strings: a domain validation key id, a nonce and a token.
 * They are stored on the Go side under refnum and reached only through native getters and setters.
 * equals compares the three in that order with null-aware checks and stops at the first mismatch.
 * hashCode hashes the same three values, so equal tokens hash alike.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class PreValidationToken implements Seq.Proxy {
    static {
        // Referencing Mobile_sdk makes the JVM initialize that class before this one is first
        // used, so its static setup runs before any native method here.
        Mobile_sdk.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Seq.trackGoRef ties this proxy to the Go object under refnum, so gomobile can release the Go
     * reference once the proxy is garbage collected.
     */
    PreValidationToken(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public PreValidationToken() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public final native String getDomainValidationKeyId();
    public final native void setDomainValidationKeyId(String v);
    
    public final native String getNonce();
    public final native void setNonce(String v);
    
    public final native String getToken();
    public final native void setToken(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PreValidationToken)) {
            return false;
        }
        PreValidationToken that = (PreValidationToken)o;
        
        String thisDomainValidationKeyId = getDomainValidationKeyId();
        String thatDomainValidationKeyId = that.getDomainValidationKeyId();
        if (thisDomainValidationKeyId == null) {
            if (thatDomainValidationKeyId != null) {
                return false;
            }
        } else if (!thisDomainValidationKeyId.equals(thatDomainValidationKeyId)) {
            return false;
        }
        
        String thisNonce = getNonce();
        String thatNonce = that.getNonce();
        if (thisNonce == null) {
            if (thatNonce != null) {
                return false;
            }
        } else if (!thisNonce.equals(thatNonce)) {
            return false;
        }
        
        String thisToken = getToken();
        String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
                getDomainValidationKeyId(), getNonce(), getToken()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PreValidationToken").append("{");
        b.append("DomainValidationKeyId:").append(getDomainValidationKeyId()).append(",");
        b.append("Nonce:").append(getNonce()).append(",");
        b.append("Token:").append(getToken()).append(",");
        // Each field is followed by a comma, and a null field appends as the text null. A token
        // with all fields null prints
        // "PreValidationToken{DomainValidationKeyId:null,Nonce:null,Token:null,}".
        return b.append("}").toString();
    }
}
