/*
 * Pairs an AuthFactor with a raw byte array, both held natively behind a go.Seq reference number.
 * equals and hashCode both treat the byte array by content, so two recipients whose getters return
 * separate arrays with the same bytes still match.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class AnonymousTmrRecipient implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    AnonymousTmrRecipient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public AnonymousTmrRecipient() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native AuthFactor getAuthFactor();
    public final native void setAuthFactor(AuthFactor v);
    
    public final native byte[] getRawOverEncryptionKey();
    public final native void setRawOverEncryptionKey(byte[] v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AnonymousTmrRecipient)) {
            return false;
        }
        AnonymousTmrRecipient that = (AnonymousTmrRecipient)o;
        AuthFactor thisAuthFactor = this.getAuthFactor();
        AuthFactor thatAuthFactor = that.getAuthFactor();
        if (thisAuthFactor == null) {
            if (thatAuthFactor != null) {
                return false;
            }
        } else if (!thisAuthFactor.equals(thatAuthFactor)) {
            return false;
        }
        byte[] thisRawOverEncryptionKey = this.getRawOverEncryptionKey();
        byte[] thatRawOverEncryptionKey = that.getRawOverEncryptionKey();
        if (thisRawOverEncryptionKey == null) {
            if (thatRawOverEncryptionKey != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(thisRawOverEncryptionKey, thatRawOverEncryptionKey)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the byte array by content, which keeps the hash consistent with the
        // Arrays.equals check above. The AuthFactor element hashes through its own hashCode.
        return java.util.Arrays.deepHashCode(new Object[] {getAuthFactor(), getRawOverEncryptionKey()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AnonymousTmrRecipient").append("{");
        b.append("AuthFactor:").append(getAuthFactor()).append(",");
        b.append("RawOverEncryptionKey:").append(getRawOverEncryptionKey()).append(",");
        return b.append("}").toString();
    }
}
