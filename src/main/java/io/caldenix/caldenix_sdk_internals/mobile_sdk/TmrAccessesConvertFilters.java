/*
 * Groups three optional string filters (a session id, a created-by id and a TmrAccess id) held on
 * the native side behind refnum. Each getter and setter is a native call, and nothing in Java
 * forces any of them to be set. equals treats two filter objects as the same only if all three
 * strings match, with null matching only null. hashCode and toString are built from the same three
 * getter reads.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class TmrAccessesConvertFilters implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Counts another reference to refnum through Seq.incGoRef, then hands the handle back.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a handle created natively and registers this wrapper for it with Seq.trackGoRef.
     */
    TmrAccessesConvertFilters(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates the native filter object through __New, then tracks its handle.
     */
    public TmrAccessesConvertFilters() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getSessionId();
    public final native void setSessionId(String v);
    
    public final native String getCreatedById();
    public final native void setCreatedById(String v);
    
    public final native String getTmrAccessId();
    public final native void setTmrAccessId(String v);
    
    /**
     * Each of the three strings is compared by content, and a null only equals another null. The
     * first string that differs ends the check with false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TmrAccessesConvertFilters)) {
            return false;
        }
        TmrAccessesConvertFilters proxy = (TmrAccessesConvertFilters)o;
        String var_SessionId = getSessionId();
        String proxyVar_SessionId = proxy.getSessionId();
        if (var_SessionId == null) {
            if (proxyVar_SessionId != null) {
                return false;
            }
        } else if (!var_SessionId.equals(proxyVar_SessionId)) {
            return false;
        }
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
    
    /**
     * Arrays.hashCode over the three strings, with a null string adding 0, so equal filter sets
     * produce equal hashes.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getSessionId(), getCreatedById(), getTmrAccessId() });
    }
    
    /**
     * With only SessionId s set, the output is
     * TmrAccessesConvertFilters{SessionId:s,CreatedById:null,TmrAccessId:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TmrAccessesConvertFilters").append("{");
        b.append("SessionId:").append(getSessionId()).append(",");
        b.append("CreatedById:").append(getCreatedById()).append(",");
        b.append("TmrAccessId:").append(getTmrAccessId()).append(",");
        return b.append("}").toString();
    }
    
}
