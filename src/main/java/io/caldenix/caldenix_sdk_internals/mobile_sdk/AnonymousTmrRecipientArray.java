/*
 * A native-held list of AnonymousTmrRecipient entries: add takes one entry and returns an
 * AnonymousTmrRecipientArray proxy, get reads by long index, and size returns a long count.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class AnonymousTmrRecipientArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    AnonymousTmrRecipientArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public AnonymousTmrRecipientArray() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    
    public native AnonymousTmrRecipientArray add(AnonymousTmrRecipient a);
    
    public native AnonymousTmrRecipient get(long i);
    
    public native long size();
    @Override public boolean equals(Object o) {
        // Any non-null AnonymousTmrRecipientArray passes this check, and the method then returns
        // true without reading any elements.
        if (o == null || !(o instanceof AnonymousTmrRecipientArray)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AnonymousTmrRecipientArray").append("{");
        return b.append("}").toString();
    }
}
