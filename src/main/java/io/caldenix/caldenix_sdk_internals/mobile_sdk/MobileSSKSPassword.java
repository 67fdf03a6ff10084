/*
 * Java proxy for a Go object, reached through gomobile's Seq. Its only Java state is refnum, and
 * each public method is native and runs on the Go side. The five calls save an identity for a user
 * id, retrieve it, or change its password. Each works either from a password alone or from a
 * password plus raw key bytes, and each declares Exception for failures.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class MobileSSKSPassword implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MobileSSKSPassword(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MobileSSKSPassword() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native String changeIdentityPassword(String userId, String oldPassword, String newPassword)
            throws Exception;

    public native byte[] retrieveIdentityFromPassword(String userId, String password) throws Exception;

    public native byte[] retrieveIdentityFromRawKeys(String userId, String password, byte[] rawKeys) throws Exception;

    public native String saveIdentityFromPassword(String userId, String password, byte[] caldenixSerializedIdentity)
            throws Exception;

    public native String saveIdentityFromRawKeys(String userId, String password, byte[] rawKeys,
            byte[] caldenixSerializedIdentity) throws Exception;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileSSKSPassword)) {
            return false;
        }
        // No field is compared, so any two instances are equal. hashCode agrees with this, since
        // Arrays.hashCode of an empty array is always 1.
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
        });
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MobileSSKSPassword").append("{");
        return b.append("}").toString();
    }
}
