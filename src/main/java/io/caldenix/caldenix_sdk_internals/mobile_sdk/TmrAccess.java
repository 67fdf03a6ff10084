/*
 * Describes one access entry with four natively held values: an id string, a long Created value,
 * an AuthFactorType string and a RecipientRights. Java stores only the handle. Every accessor, and
 * therefore every equals, hashCode and toString call, goes to the native side for current values.
 * Equality is field by field, and comparing the rights relies on RecipientRights.equals.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class TmrAccess implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    TmrAccess(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TmrAccess() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getTmrAccessId();
    public final native void setTmrAccessId(String v);
    
    /**
     * Carried as a raw long. The Java side applies no conversion or range check before passing it
     * on.
     */
    public final native long getCreated();
    public final native void setCreated(long v);
    
    public final native String getAuthFactorType();
    public final native void setAuthFactorType(String v);
    
    public final native RecipientRights getRights();
    public final native void setRights(RecipientRights v);
    
    /**
     * Compares the four values in declaration order and stops at the first mismatch, making two
     * native reads per value. The Created value is compared with ==, and the strings and rights
     * are compared with null-safe equals.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TmrAccess)) {
            return false;
        }
        TmrAccess proxy = (TmrAccess)o;
        String var_TmrAccessId = getTmrAccessId();
        String proxyVar_TmrAccessId = proxy.getTmrAccessId();
        if (var_TmrAccessId == null) {
            if (proxyVar_TmrAccessId != null) {
                return false;
            }
        } else if (!var_TmrAccessId.equals(proxyVar_TmrAccessId)) {
            return false;
        }
        long var_Created = getCreated();
        long proxyVar_Created = proxy.getCreated();
        if (var_Created != proxyVar_Created) {
            return false;
        }
        String var_AuthFactorType = getAuthFactorType();
        String proxyVar_AuthFactorType = proxy.getAuthFactorType();
        if (var_AuthFactorType == null) {
            if (proxyVar_AuthFactorType != null) {
                return false;
            }
        } else if (!var_AuthFactorType.equals(proxyVar_AuthFactorType)) {
            return false;
        }
        // The nested RecipientRights equal each other when both are null or when
        // RecipientRights.equals says so.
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
    
    /**
     * The Created long is boxed to a Long. The rights contribute their own hashCode, or 0 when
     * null.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getTmrAccessId(), getCreated(), getAuthFactorType(), getRights() });
    }
    
    /**
     * Each field ends with a comma. An entry with id t1, Created 5, factor type f and no rights
     * prints TmrAccess{TmrAccessId:t1,Created:5,AuthFactorType:f,Rights:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TmrAccess").append("{");
        b.append("TmrAccessId:").append(getTmrAccessId()).append(",");
        b.append("Created:").append(getCreated()).append(",");
        b.append("AuthFactorType:").append(getAuthFactorType()).append(",");
        b.append("Rights:").append(getRights()).append(",");
        return b.append("}").toString();
    }
    
}
