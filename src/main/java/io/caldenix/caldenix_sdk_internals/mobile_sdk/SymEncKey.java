/*
 * Pairs a SymEncKeyId string with a RecipientRights value, both held natively behind refnum. Its
 * equals, hashCode and toString read both values through the native getters. As a result, the
 * Rights part is compared, hashed and printed by whatever RecipientRights itself defines.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class SymEncKey implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    SymEncKey(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public SymEncKey() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getSymEncKeyId();
    public final native void setSymEncKeyId(String v);
    
    /**
     * Returns a RecipientRights wrapper for the native value. Setting one passes the wrapper's
     * value to the native side.
     */
    public final native RecipientRights getRights();
    public final native void setRights(RecipientRights v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SymEncKey)) {
            return false;
        }
        SymEncKey proxy = (SymEncKey)o;
        String var_SymEncKeyId = getSymEncKeyId();
        String proxyVar_SymEncKeyId = proxy.getSymEncKeyId();
        if (var_SymEncKeyId == null) {
            if (proxyVar_SymEncKeyId != null) {
                return false;
            }
        } else if (!var_SymEncKeyId.equals(proxyVar_SymEncKeyId)) {
            return false;
        }
        // Rights equality is delegated to RecipientRights.equals, after a null check on this side.
        RecipientRights var_Rights = getRights();
        RecipientRights proxyVar_Rights = proxy.getRights();
        if (var_Rights == null) {
            if (proxyVar_Rights != null) {
                return false;
            }
        } else if (!var_Rights.equals(proxyVar_Rights)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode calls RecipientRights.hashCode for the rights element, or uses 0 when it
        // is null.
        return java.util.Arrays.hashCode(new Object[] { getSymEncKeyId(), getRights() });
    }
    
    /**
     * The rights are printed through RecipientRights.toString, and a trailing comma precedes the
     * closing brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SymEncKey").append("{");
        b.append("SymEncKeyId:").append(getSymEncKeyId()).append(",");
        b.append("Rights:").append(getRights()).append(",");
        return b.append("}").toString();
    }
    
}
