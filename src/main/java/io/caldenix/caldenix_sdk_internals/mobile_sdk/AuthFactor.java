/*
 * A type string and a value string stored natively behind a go.Seq reference number.
 * AnonymousTmrRecipient's equals and hashCode call the ones here.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class AuthFactor implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    AuthFactor(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new native object through __New. refnum must be assigned first, because
     * trackGoRef takes it as its argument.
     */
    public AuthFactor() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native String getType();
    public final native void setType(String v);
    
    public final native String getValue();
    public final native void setValue(String v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AuthFactor)) {
            return false;
        }
        AuthFactor that = (AuthFactor)o;
        String thisType = this.getType();
        String thatType = that.getType();
        // Null-safe comparison: both null match, and a null on only one side returns false.
        if (thisType == null) {
            if (thatType != null) {
                return false;
            }
        } else if (!thisType.equals(thatType)) {
            return false;
        }
        String thisValue = this.getValue();
        String thatValue = that.getValue();
        if (thisValue == null) {
            if (thatValue != null) {
                return false;
            }
        } else if (!thisValue.equals(thatValue)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Worked example: Type "a" and Value "b" give 31*(31*1+97)+98 = 4066, since "a" and "b"
        // hash to 97 and 98.
        return java.util.Arrays.hashCode(new Object[] {getType(), getValue()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AuthFactor").append("{");
        b.append("Type:").append(getType()).append(",");
        b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }
}
