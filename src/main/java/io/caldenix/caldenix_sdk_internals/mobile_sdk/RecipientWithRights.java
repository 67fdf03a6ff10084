/*
 * Java view of a Go record pairing a recipient id string with a RecipientRights, both stored on
 * the Go side under refnum and read through native getters. equals, hashCode and toString call
 * those getters on every use. The nested rights are therefore compared, hashed and printed through
 * RecipientRights's own methods.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class RecipientWithRights implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    RecipientWithRights(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RecipientWithRights() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public final native String getRecipientId();
    public final native void setRecipientId(String v);
    
    public final native RecipientRights getRights();
    public final native void setRights(RecipientRights v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RecipientWithRights)) {
            return false;
        }
        RecipientWithRights that = (RecipientWithRights)o;
        
        String thisRecipientId = getRecipientId();
        String thatRecipientId = that.getRecipientId();
        // A null id on both sides counts as equal; a null on one side only is a mismatch and
        // returns at once.
        if (thisRecipientId == null) {
            if (thatRecipientId != null) {
                return false;
            }
        } else if (!thisRecipientId.equals(thatRecipientId)) {
            return false;
        }
        
        RecipientRights thisRights = getRights();
        RecipientRights thatRights = that.getRights();
        // Rights are compared flag by flag through RecipientRights.equals, not by which Go object
        // backs them.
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
        return Arrays.hashCode(new Object[] {
                getRecipientId(), getRights()
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RecipientWithRights").append("{");
        b.append("RecipientId:").append(getRecipientId()).append(",");
        // Nested rights print inside the outer braces, e.g.
        // "RecipientWithRights{RecipientId:u1,Rights:RecipientRights{Read:true,Revoke:true,Forward:false,},}".
        // Null rights print as null.
        b.append("Rights:").append(getRights()).append(",");
        return b.append("}").toString();
    }
}
