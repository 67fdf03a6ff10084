/*
 * Result record in Go memory with two ActionStatusArray fields, reached through an integer handle.
 * Each field accessor is a native call, and equality and hashing defer to the arrays' own methods.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RevokeResult implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Adds one Go reference and returns the key for passing the object into Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    RevokeResult(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates the Go value first, then tracks the handle with that key.
     */
    public RevokeResult() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native ActionStatusArray getRecipients();
    public final native void setRecipients(ActionStatusArray v);
    
    public final native ActionStatusArray getProxySessions();
    public final native void setProxySessions(ActionStatusArray v);
    
    /**
     * Compares Recipients and then ProxySessions, each null-safely and otherwise through
     * ActionStatusArray.equals.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RevokeResult)) {
            return false;
        }
        RevokeResult that = (RevokeResult)o;
        boolean eq;

        // Compare Recipients
        {
            ActionStatusArray x = this.getRecipients();
            ActionStatusArray y = that.getRecipients();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare ProxySessions
        {
            ActionStatusArray x = this.getProxySessions();
            ActionStatusArray y = that.getProxySessions();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        return true;
    }
    
    /**
     * If both fields are null the hash is 31*(31*1+0)+0 = 961.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getRecipients(),
            getProxySessions()
        });
    }
    
    /**
     * Each array appears through its own toString, followed by a comma.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RevokeResult").append("{");
        b.append("Recipients:").append(getRecipients()).append(",");
        b.append("ProxySessions:").append(getProxySessions()).append(",");
        return b.append("}").toString();
    }
}
