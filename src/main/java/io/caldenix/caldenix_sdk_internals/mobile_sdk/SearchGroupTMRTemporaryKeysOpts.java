/*
 * Holds three search values (a group id string, a long page number and a boolean All flag). None
 * of them is stored in a Java field: each getter and setter is a native call on the object named
 * by refnum. equals, hashCode and toString read the values back through those getters. Two
 * instances with different handles therefore compare equal when all three values match.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class SearchGroupTMRTemporaryKeysOpts implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Integer handle of the native object behind this wrapper. It is final, so an instance stays
     * bound to the same handle for its whole life.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Package-private. It adopts a handle that already exists and registers this wrapper for it
     * with Seq.trackGoRef. The public constructor below gets a fresh handle from __New first and
     * then registers it the same way.
     */
    SearchGroupTMRTemporaryKeysOpts(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public SearchGroupTMRTemporaryKeysOpts() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getGroupId();
    public final native void setGroupId(String v);
    
    public final native long getPage();
    public final native void setPage(long v);
    
    public final native boolean getAll();
    public final native void setAll(boolean v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SearchGroupTMRTemporaryKeysOpts)) {
            return false;
        }
        SearchGroupTMRTemporaryKeysOpts proxy = (SearchGroupTMRTemporaryKeysOpts)o;
        String var_GroupId = getGroupId();
        String proxyVar_GroupId = proxy.getGroupId();
        if (var_GroupId == null) {
            if (proxyVar_GroupId != null) {
                return false;
            }
        } else if (!var_GroupId.equals(proxyVar_GroupId)) {
            return false;
        }
        long var_Page = getPage();
        long proxyVar_Page = proxy.getPage();
        if (var_Page != proxyVar_Page) {
            return false;
        }
        boolean var_All = getAll();
        boolean proxyVar_All = proxy.getAll();
        if (var_All != proxyVar_All) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getGroupId(), getPage(), getAll() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SearchGroupTMRTemporaryKeysOpts").append("{");
        b.append("GroupId:").append(getGroupId()).append(",");
        b.append("Page:").append(getPage()).append(",");
        b.append("All:").append(getAll()).append(",");
        return b.append("}").toString();
    }
    
}
