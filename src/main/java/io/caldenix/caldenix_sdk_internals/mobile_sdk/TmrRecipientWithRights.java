/*
 * Holds an AuthFactor, its RecipientRights and a byte array named OverEncryptionKey, all natively
 * backed. The two object fields are compared through their own equals, and the byte array is
 * compared by content. hashCode uses Arrays.deepHashCode so that the array's bytes count toward
 * the hash, which keeps it consistent with equals.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class TmrRecipientWithRights implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    TmrRecipientWithRights(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TmrRecipientWithRights() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native AuthFactor getAuthFactor();
    public final native void setAuthFactor(AuthFactor v);
    
    public final native RecipientRights getRights();
    public final native void setRights(RecipientRights v);
    
    /**
     * The getter returns a Java byte array read from the native side, and the setter passes an
     * array in. Nothing in Java keeps a reference to either array.
     */
    public final native byte[] getOverEncryptionKey();
    public final native void setOverEncryptionKey(byte[] v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TmrRecipientWithRights)) {
            return false;
        }
        TmrRecipientWithRights proxy = (TmrRecipientWithRights)o;
        AuthFactor var_AuthFactor = getAuthFactor();
        AuthFactor proxyVar_AuthFactor = proxy.getAuthFactor();
        if (var_AuthFactor == null) {
            if (proxyVar_AuthFactor != null) {
                return false;
            }
        } else if (!var_AuthFactor.equals(proxyVar_AuthFactor)) {
            return false;
        }
        RecipientRights var_Rights = getRights();
        RecipientRights proxyVar_Rights = proxy.getRights();
        if (var_Rights == null) {
            if (proxyVar_Rights != null) {
                return false;
            }
        } else if (!var_Rights.equals(proxyVar_Rights)) {
            return false;
        }
        // Arrays.equals compares the key byte by byte, so two distinct arrays with the same bytes
        // count as equal.
        byte[] var_OverEncryptionKey = getOverEncryptionKey();
        byte[] proxyVar_OverEncryptionKey = proxy.getOverEncryptionKey();
        if (var_OverEncryptionKey == null) {
            if (proxyVar_OverEncryptionKey != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(var_OverEncryptionKey, proxyVar_OverEncryptionKey)) {
            return false;
        }
        return true;
    }
    
    /**
     * deepHashCode hashes the byte array by its contents, whereas plain Arrays.hashCode on the
     * Object array would use the array's identity hash.
     */
    @Override public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] { getAuthFactor(), getRights(), getOverEncryptionKey() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TmrRecipientWithRights").append("{");
        b.append("AuthFactor:").append(getAuthFactor()).append(",");
        b.append("Rights:").append(getRights()).append(",");
        // StringBuilder.append(Object) prints the byte array as its type-and-identity-hash string,
        // so the key's bytes do not appear in the output.
        b.append("OverEncryptionKey:").append(getOverEncryptionKey()).append(",");
        return b.append("}").toString();
    }
    
}
