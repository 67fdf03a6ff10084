/*
 * Java view of a Go record with three boolean flags, read, revoke and forward, each fetched or set
 * by a native call on the Go object under refnum. Two instances are equal when all three flags
 * match, whatever Go object backs them.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RecipientRights implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    RecipientRights(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RecipientRights() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public final native boolean getRead();
    public final native void setRead(boolean v);
    
    public final native boolean getRevoke();
    public final native void setRevoke(boolean v);
    
    public final native boolean getForward();
    public final native void setForward(boolean v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RecipientRights)) {
            return false;
        }
        RecipientRights that = (RecipientRights)o;
        
        if (getRead() != that.getRead()) {
            return false;
        }
        
        if (getRevoke() != that.getRevoke()) {
            return false;
        }
        
        if (getForward() != that.getForward()) {
            return false;
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false. Rights with read=true, revoke=false
        // and forward=true give ((31+1231)*31+1237)*31+1231 = 1252360.
        return Arrays.hashCode(new Object[] {
                Boolean.valueOf(getRead()), Boolean.valueOf(getRevoke()), Boolean.valueOf(getForward())
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RecipientRights").append("{");
        b.append("Read:").append(getRead()).append(",");
        b.append("Revoke:").append(getRevoke()).append(",");
        b.append("Forward:").append(getForward()).append(",");
        // Gives e.g. "RecipientRights{Read:true,Revoke:false,Forward:true,}", which is the text
        // ProxySession and RecipientWithRights embed when they append their rights.
        return b.append("}").toString();
    }
}
