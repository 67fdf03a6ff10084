/*
 * A list of ActionStatus values held on the native side: add takes one entry and returns an
 * ActionStatusArray proxy, get reads by long index, and size returns a long count.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ActionStatusArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ActionStatusArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ActionStatusArray() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    
    public native ActionStatusArray add(ActionStatus a);
    
    public native ActionStatus get(long i);
    
    public native long size();
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ActionStatusArray)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashing an empty Object array gives 1, so every instance hashes to 1, which agrees with
        // equals accepting any ActionStatusArray.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ActionStatusArray").append("{");
        return b.append("}").toString();
    }
}
