/*
 * Two optional string filters, a created-by id and a TmrAccess id, kept natively behind an integer
 * handle. Reads and writes are native calls, and the static block runs Mobile_sdk.touch() when the
 * class initializes. Value equality, hashing and printing use both strings, fetched fresh from the
 * native side each time.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class TmrAccessesRetrievalFilters implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a reference for refnum through Seq.incGoRef and returns the handle.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native handle and registers this object with Seq.trackGoRef.
     */
    TmrAccessesRetrievalFilters(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TmrAccessesRetrievalFilters() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCreatedById();
    public final native void setCreatedById(String v);
    
    public final native String getTmrAccessId();
    public final native void setTmrAccessId(String v);
    
    /**
     * Two filters are equal when both strings match by content, with null matching only null. The
     * check stops at the first mismatch.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TmrAccessesRetrievalFilters)) {
            return false;
        }
        TmrAccessesRetrievalFilters proxy = (TmrAccessesRetrievalFilters)o;
        String var_CreatedById = getCreatedById();
        String proxyVar_CreatedById = proxy.getCreatedById();
        if (var_CreatedById == null) {
            if (proxyVar_CreatedById != null) {
                return false;
            }
        } else if (!var_CreatedById.equals(proxyVar_CreatedById)) {
            return false;
        }
        String var_TmrAccessId = getTmrAccessId();
        String proxyVar_TmrAccessId = proxy.getTmrAccessId();
        if (var_TmrAccessId == null) {
            if (proxyVar_TmrAccessId != null) {
                return false;
            }
        } else if (!var_TmrAccessId.equals(proxyVar_TmrAccessId)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getCreatedById(), getTmrAccessId() });
    }
    
    /**
     * A trailing comma follows the last field. With neither value set, the output is
     * TmrAccessesRetrievalFilters{CreatedById:null,TmrAccessId:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TmrAccessesRetrievalFilters").append("{");
        b.append("CreatedById:").append(getCreatedById()).append(",");
        b.append("TmrAccessId:").append(getTmrAccessId()).append(",");
        return b.append("}").toString();
    }
    
}
