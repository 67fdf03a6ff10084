/*
 * Wraps a Go-side anonymous SDK object behind a Java proxy that holds an integer reference number
 * registered with go.Seq. Every method here other than equals, hashCode and toString is native and
 * runs against that Go object. The public constructor asks native code for a new object, while the
 * package-private one adopts a reference number that already exists. Each of the four session
 * methods returns a MobileAnonymousEncryptionSession or may throw.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class MobileAnonymousSDK implements Seq.Proxy {
    static {
        // Touching Mobile_sdk first runs its static initializer, so native setup is done before
        // any constructor here calls into native code.
        Mobile_sdk.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        // Counts one more Go-side holder of refnum before the number is handed out, so the Go
        // object is kept for that holder too.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MobileAnonymousSDK(int refnum) {
        this.refnum = refnum;
        // Registers the adopted number with go.Seq so the Go object is tied to this proxy's
        // lifetime.
        Seq.trackGoRef(refnum, this);
    }

    public MobileAnonymousSDK() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileAnonymousEncryptionSession createAnonymousEncryptionSession(go.Seq.String appId, go.Seq.String sessionKey, StringArray recipientIds, io.caldenix.caldenix_sdk_internals.mobile_sdk.AnonymousTmrRecipientArray tmrRecipients)
    public native MobileAnonymousEncryptionSession createAnonymousEncryptionSession(String appId, String sessionKey, StringArray recipientIds, AnonymousTmrRecipientArray tmrRecipients) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileAnonymousEncryptionSession deserializeAnonymousEncryptionSession(go.Seq.String session)
    public native MobileAnonymousEncryptionSession deserializeAnonymousEncryptionSession(String session) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileAnonymousEncryptionSession retrieveAnonymousEncryptionSessionWithSymEncKeyPassword(go.Seq.String sessionId, go.Seq.String keyId, go.Seq.String password, go.Seq.String appId)
    public native MobileAnonymousEncryptionSession retrieveAnonymousEncryptionSessionWithSymEncKeyPassword(String sessionId, String keyId, String password, String appId) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileAnonymousEncryptionSession retrieveAnonymousEncryptionSessionWithSymEncKeyRawKeys(go.Seq.String sessionId, go.Seq.String keyId, go.Seq.String signPrivKey, go.Seq.String appId, byte[] rawKeys)
    public native MobileAnonymousEncryptionSession retrieveAnonymousEncryptionSessionWithSymEncKeyRawKeys(String sessionId, String keyId, String signPrivKey, String appId, byte[] rawKeys) throws Exception;

    @Override
    public boolean equals(Object o) {
        // No fields are compared, so any two MobileAnonymousSDK instances are equal, even if they
        // hold different reference numbers.
        if (o == null || !(o instanceof MobileAnonymousSDK)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing an empty array always gives 1, which is consistent with equals treating every
        // instance as equal.
        return Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MobileAnonymousSDK").append("{");
        // Always yields "MobileAnonymousSDK{}", because no fields are printed.
        return b.append("}").toString();
    }
}
