/*
 * A proxy for a native encryption session used without an account. It exposes a SessionId property
 * and natively implemented calls that encrypt and decrypt strings, byte arrays and files given by
 * path, plus serialize. Each of those calls declares Exception, so callers must handle failure.
 * equals, hashCode and toString depend on SessionId alone.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class MobileAnonymousEncryptionSession implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MobileAnonymousEncryptionSession(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public MobileAnonymousEncryptionSession() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getSessionId();
    public final native void setSessionId(String v);

    /**
     * Returns the clear content as a ClearFile proxy, while decryptFileFromURI takes a path and
     * returns a String instead.
     */
    public native ClearFile decryptFile(byte[] encryptedFile) throws Exception;

    public native String decryptFileFromURI(String filePath) throws Exception;

    public native String decryptMessage(String encryptedMessage) throws Exception;

    public native byte[] encryptFile(byte[] clearFile, String clearFileName) throws Exception;

    public native String encryptFileFromURI(String filePath) throws Exception;

    public native String encryptMessage(String clearMessage) throws Exception;

    public native String serialize() throws Exception;


    /**
     * Two proxies match when their SessionId strings match, two nulls included; nothing else about
     * the session is compared.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileAnonymousEncryptionSession)) {
            return false;
        }
        MobileAnonymousEncryptionSession that = (MobileAnonymousEncryptionSession)o;
        String thisSessionId = this.getSessionId();
        String thatSessionId = that.getSessionId();
        if (thisSessionId == null) {
            if (thatSessionId != null) {
                return false;
            }
        } else if (!thisSessionId.equals(thatSessionId)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getSessionId()});
    }

    /**
     * For session id abc this prints MobileAnonymousEncryptionSession{SessionId:abc,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MobileAnonymousEncryptionSession").append("{");
        b.append("SessionId:").append(this.getSessionId()).append(",");
        return b.append("}").toString();
    }
}
