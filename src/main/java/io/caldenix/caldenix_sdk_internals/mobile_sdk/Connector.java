/*
 * Describes a connector by five strings (a Caldenix id, a type, a value, an id and a state), each
 * kept natively behind a go.Seq reference number and read through getters. Instances are either
 * allocated fresh through __New and filled with setters, or adopted from an existing reference
 * number. equals, hashCode and toString read the five values when they are called, so their
 * results change once a setter runs, and a Connector used as a hash key should not be modified
 * afterwards.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class Connector implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Final, so the proxy always stays bound to the same native object; both constructors register
     * it with Seq.trackGoRef.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Takes an extra reference through Seq.incGoRef before returning the number, as Seq.Proxy
        // requires when this object is passed across the bridge.
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a reference number that already exists, so no new native object is created here.
     */
    Connector(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Connector() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native String getCaldenixId();
    public final native void setCaldenixId(String v);
    
    public final native String getType();
    public final native void setType(String v);
    
    public final native String getValue();
    public final native void setValue(String v);
    
    public final native String getId();
    public final native void setId(String v);
    
    public final native String getState();
    public final native void setState(String v);
    /**
     * Fields are checked in the order CaldenixId, Type, Value, Id, State. The first mismatch returns
     * false, so the later native getters are not called.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Connector)) {
            return false;
        }
        Connector that = (Connector)o;
        String thisCaldenixId = this.getCaldenixId();
        String thatCaldenixId = that.getCaldenixId();
        // Null-safe pattern, repeated for each field: two null values match, and a null on only
        // one side returns false, because String.equals(null) is false.
        if (thisCaldenixId == null) {
            if (thatCaldenixId != null) {
                return false;
            }
        } else if (!thisCaldenixId.equals(thatCaldenixId)) {
            return false;
        }
        String thisType = this.getType();
        String thatType = that.getType();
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
        String thisId = this.getId();
        String thatId = that.getId();
        if (thisId == null) {
            if (thatId != null) {
                return false;
            }
        } else if (!thisId.equals(thatId)) {
            return false;
        }
        String thisState = this.getState();
        String thatState = that.getState();
        if (thisState == null) {
            if (thatState != null) {
                return false;
            }
        } else if (!thisState.equals(thatState)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same five fields that equals compares, so equal connectors get equal hashes.
        // Each null field adds 0, so five nulls give 31^5 = 28,629,151.
        return java.util.Arrays.hashCode(new Object[] {getCaldenixId(), getType(), getValue(), getId(), getState()});
    }
    
    /**
     * For example "Connector{CaldenixId:a,Type:b,Value:c,Id:d,State:e,}", with nulls printed as
     * "null".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Connector").append("{");
        b.append("CaldenixId:").append(getCaldenixId()).append(",");
        b.append("Type:").append(getType()).append(",");
        b.append("Value:").append(getValue()).append(",");
        b.append("Id:").append(getId()).append(",");
        b.append("State:").append(getState()).append(",");
        return b.append("}").toString();
    }
}
