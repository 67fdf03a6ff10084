/*
 * Native-side list of TmrRecipientWithRights values behind an integer handle. add takes an element
 * and returns a TmrRecipientWithRightsArray, get reads an element at a long index, and size gives
 * the element count as a long. The list contents never enter Java fields.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class TmrRecipientWithRightsArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    TmrRecipientWithRightsArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TmrRecipientWithRightsArray() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native TmrRecipientWithRightsArray add(TmrRecipientWithRights x0);
    
    public native TmrRecipientWithRights get(long x0);
    
    public native long size();
    
    /**
     * Returns true for every non-null TmrRecipientWithRightsArray, whatever it holds, since no
     * elements are compared. hashCode likewise always returns 1, and toString always prints
     * TmrRecipientWithRightsArray{}.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TmrRecipientWithRightsArray)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {  });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TmrRecipientWithRightsArray").append("{");
        return b.append("}").toString();
    }
    
}
