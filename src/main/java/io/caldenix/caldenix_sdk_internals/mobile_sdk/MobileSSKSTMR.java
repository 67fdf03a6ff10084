/*
 * Java proxy for a Go object through gomobile's Seq, holding only refnum. Its three native methods
 * take a user id, an AuthFactor and a key, and the retrieve and save calls also take token bytes.
 * They return a GetFactorTokenResponse, RetrieveIdentityResponse or SaveIdentityResponse built on
 * the Go side.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class MobileSSKSTMR implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MobileSSKSTMR(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MobileSSKSTMR() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native GetFactorTokenResponse getFactorToken(String userId, AuthFactor factor, String key) throws Exception;

    public native RetrieveIdentityResponse retrieveIdentity(String userId, AuthFactor factor, String key, byte[] token)
            throws Exception;

    public native SaveIdentityResponse saveIdentity(String userId, AuthFactor factor, String key,
            byte[] caldenixSerializedIdentity, byte[] token) throws Exception;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileSSKSTMR)) {
            return false;
        }
        // Equality ignores refnum, so every pair of instances is equal, and hashCode is the fixed
        // value 1.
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
        b.append("MobileSSKSTMR").append("{");
        return b.append("}").toString();
    }
}
