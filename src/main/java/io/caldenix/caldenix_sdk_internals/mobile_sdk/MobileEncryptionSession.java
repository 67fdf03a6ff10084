/*
 * Java proxy for a Go-side encryption session, identified by an integer reference number that
 * go.Seq tracks for this object's lifetime. The id and retrieval details are properties with
 * native getters and setters, so each read or write goes to the Go object rather than to a Java
 * field. The remaining native methods encrypt and decrypt messages and files, manage recipients,
 * symmetric keys and TMR accesses, revoke access and serialize the session. equals, hashCode and
 * toString are built only on the two property getters.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class MobileEncryptionSession implements Seq.Proxy {
    static {
        // Forces the Mobile_sdk static initializer to run before any native call made by this
        // class.
        Mobile_sdk.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        // Adds a Go-side reference for this proxy before returning the number, so the caller
        // receiving it counts as a holder.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MobileEncryptionSession(int refnum) {
        this.refnum = refnum;
        // Adopts a number that native code already owns and registers it so the Go object follows
        // this proxy's lifetime.
        Seq.trackGoRef(refnum, this);
    }

    public MobileEncryptionSession() {
        // __New creates a fresh Go object, and its number is tracked at once to link that object
        // to this proxy.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Reads return whatever the Go object holds at call time, so two getId calls can differ if
     * setId runs in between.
     */
    public final native String getId();
    public final native void setId(String v);

    /**
     * Retrieval details pass to and from the Go side as objects, and equals relies on
     * EncryptionSessionRetrievalDetails.equals to compare them.
     */
    public final native EncryptionSessionRetrievalDetails getRetrievalDetails();
    public final native void setRetrievalDetails(EncryptionSessionRetrievalDetails v);

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ActionStatusArray addMultipleTmrAccesses(io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrRecipientWithRightsArray tmrRecipients)
    public native ActionStatusArray addMultipleTmrAccesses(TmrRecipientWithRightsArray tmrRecipients) throws Exception;

    // void addProxySession(go.Seq.String proxySessionId, io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights rights)
    public native void addProxySession(String proxySessionId, RecipientRights rights) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ActionStatusArray addRecipients(io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsWithRightsArray recipients)
    public native ActionStatusArray addRecipients(RecipientsWithRightsArray recipients) throws Exception;

    // go.Seq.String addSymEncKeyFromPassword(go.Seq.String password, io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights rights)
    public native String addSymEncKeyFromPassword(String password, RecipientRights rights) throws Exception;

    // go.Seq.String addSymEncKeyFromRawKeys(go.Seq.String keyId, byte[] rawKeys, io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights rights)
    public native String addSymEncKeyFromRawKeys(String keyId, byte[] rawKeys, RecipientRights rights) throws Exception;

    // go.Seq.String addTmrAccess(io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrRecipientWithRights tmrRecipient)
    public native String addTmrAccess(TmrRecipientWithRights tmrRecipient) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.ClearFile decryptFile(byte[] bytes)
    public native ClearFile decryptFile(byte[] bytes) throws Exception;

    // go.Seq.String decryptFileFromURI(go.Seq.String encryptedUri)
    public native String decryptFileFromURI(String encryptedUri) throws Exception;

    // go.Seq.String decryptMessage(go.Seq.String message)
    public native String decryptMessage(String message) throws Exception;

    // byte[] encryptFile(byte[] bytes, go.Seq.String filename)
    public native byte[] encryptFile(byte[] bytes, String filename) throws Exception;

    // go.Seq.String encryptFileFromURI(go.Seq.String clearUri)
    public native String encryptFileFromURI(String clearUri) throws Exception;

    // go.Seq.String encryptMessage(go.Seq.String message)
    public native String encryptMessage(String message) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsList listRecipients()
    public native RecipientsList listRecipients() throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.RevokeResult revokeAll()
    public native RevokeResult revokeAll() throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.RevokeResult revokeOthers()
    public native RevokeResult revokeOthers() throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.RevokeResult revokeRecipients(io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsToRevoke recipients)
    public native RevokeResult revokeRecipients(RecipientsToRevoke recipients) throws Exception;

    // go.Seq.String serialize()
    public native String serialize() throws Exception;

    @Override
    public boolean equals(Object o) {
        // The instanceof test alone already rejects null, so a null or non-session argument is
        // unequal.
        if (o == null || !(o instanceof MobileEncryptionSession)) {
            return false;
        }
        MobileEncryptionSession that = (MobileEncryptionSession)o;
        // Each getter call goes to native code, so equality reflects the current Go-side values
        // rather than a snapshot.
        java.lang.String thisId = this.getId();
        java.lang.String thatId = that.getId();
        // Null-safe comparison: two null ids match, but exactly one null id does not.
        if (thisId == null) {
            if (thatId != null) {
                return false;
            }
        } else if (!thisId.equals(thatId)) {
            return false;
        }
        // Retrieval details are compared the same way, and only once the ids match, because a
        // mismatch in either field returns early.
        EncryptionSessionRetrievalDetails thisRetrievalDetails = this.getRetrievalDetails();
        EncryptionSessionRetrievalDetails thatRetrievalDetails = that.getRetrievalDetails();
        if (thisRetrievalDetails == null) {
            if (thatRetrievalDetails != null) {
                return false;
            }
        } else if (!thisRetrievalDetails.equals(thatRetrievalDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal sessions get equal hashes. For
        // example, a null id with null details gives 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[] {getId(), getRetrievalDetails()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MobileEncryptionSession").append("{");
        // Example: id "s1" with null details prints
        // "MobileEncryptionSession{Id:s1,RetrievalDetails:null,}", keeping the comma after the
        // last field.
        b.append("Id:").append(getId()).append(",");
        b.append("RetrievalDetails:").append(getRetrievalDetails()).append(",");
        return b.append("}").toString();
    }
}
