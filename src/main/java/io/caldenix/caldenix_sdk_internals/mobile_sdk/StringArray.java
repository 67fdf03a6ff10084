/*
 * Native-side list of strings reached through an integer handle. add appends a string and returns
 * a StringArray, get reads an entry at a long index, and size returns the count as a long.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class StringArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    StringArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public StringArray() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native StringArray add(String x0);
    
    public native String get(long x0);
    
    public native long size();
    
    /**
     * Any two StringArray objects compare equal and hash to 1, and toString always gives
     * StringArray{}, because none of these three methods look at the elements.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof StringArray)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("StringArray").append("{");
        return b.append("}").toString();
    }
    
}
