/*
 * Pairs a token string with an authenticated session id in a native object addressed by refnum.
 * Both values are read through the native getters on every call. equals, hashCode and toString
 * each combine exactly these two strings.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class GetFactorTokenResponse implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    GetFactorTokenResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public GetFactorTokenResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getToken();
    public final native void setToken(String v);
    public final native String getAuthenticatedSessionId();
    public final native void setAuthenticatedSessionId(String v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GetFactorTokenResponse)) {
            return false;
        }
        GetFactorTokenResponse that = (GetFactorTokenResponse)o;
        boolean eqToken = this.getToken() == null ? that.getToken() == null : this.getToken().equals(that.getToken());
        // If one session id is null and the other is set, the responses are unequal even when
        // their tokens match.
        boolean eqAuthenticatedSessionId = this.getAuthenticatedSessionId() == null ? that.getAuthenticatedSessionId() == null : this.getAuthenticatedSessionId().equals(that.getAuthenticatedSessionId());
        return eqToken && eqAuthenticatedSessionId;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getToken(), getAuthenticatedSessionId()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GetFactorTokenResponse").append("{");
        // The token is printed as plain text, for example
        // GetFactorTokenResponse{Token:t,AuthenticatedSessionId:s,}.
        b.append("Token:").append(getToken()).append(",");
        b.append("AuthenticatedSessionId:").append(getAuthenticatedSessionId()).append(",");
        return b.append("}").toString();
    }
}
