/*
 * Java view of a Go record with a long creation value, a session id, a proxy session id and a
 * nested RecipientRights, all held on the Go side under refnum. Each getter is a native call.
 * getRights hands back a RecipientRights proxy, and the methods here use that proxy's own equals,
 * hashCode and toString for the nested value.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class ProxySession implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }
    
    private final int refnum;
    
    /**
     * Seq.incGoRef records one more Go-side reference for this proxy, and the refnum is returned
     * so it can be passed to Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ProxySession(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ProxySession() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public final native long getCreated();
    public final native void setCreated(long v);
    
    public final native String getSessionId();
    public final native void setSessionId(String v);
    
    public final native String getProxySessionId();
    public final native void setProxySessionId(String v);
    
    public final native RecipientRights getRights();
    public final native void setRights(RecipientRights v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ProxySession)) {
            return false;
        }
        ProxySession that = (ProxySession)o;
        
        // The long field is compared by value first; the strings and rights follow with null-aware
        // checks.
        if (getCreated() != that.getCreated()) {
            return false;
        }
        
        String thisSessionId = getSessionId();
        String thatSessionId = that.getSessionId();
        if (thisSessionId == null) {
            if (thatSessionId != null) {
                return false;
            }
        } else if (!thisSessionId.equals(thatSessionId)) {
            return false;
        }
        
        String thisProxySessionId = getProxySessionId();
        String thatProxySessionId = that.getProxySessionId();
        if (thisProxySessionId == null) {
            if (thatProxySessionId != null) {
                return false;
            }
        } else if (!thisProxySessionId.equals(thatProxySessionId)) {
            return false;
        }
        
        // Rights compare through RecipientRights.equals, which looks only at the three flags. Two
        // sessions whose rights are distinct Go objects with the same flags therefore still count
        // as equal.
        RecipientRights thisRights = getRights();
        RecipientRights thatRights = that.getRights();
        if (thisRights == null) {
            if (thatRights != null) {
                return false;
            }
        } else if (!thisRights.equals(thatRights)) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        // Created is boxed with Long.valueOf to fit the Object array. Rights contributes its
        // flag-based hashCode, or 0 when null, which keeps hashing consistent with equals.
        return Arrays.hashCode(new Object[] {
                Long.valueOf(getCreated()), getSessionId(), getProxySessionId(), getRights()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProxySession").append("{");
        b.append("Created:").append(getCreated()).append(",");
        b.append("SessionId:").append(getSessionId()).append(",");
        b.append("ProxySessionId:").append(getProxySessionId()).append(",");
        b.append("Rights:").append(getRights()).append(",");
        return b.append("}").toString();
    }
}
