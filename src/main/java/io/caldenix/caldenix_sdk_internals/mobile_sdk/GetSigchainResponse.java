/*
 * Carries a hash string and a long position from native code behind refnum. The position is
 * compared with == and boxed for hashing, and the hash string is compared so that nulls are
 * handled. toString prints both in the order they are declared.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class GetSigchainResponse implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    /**
     * Wraps a native object already named by refnum instead of allocating one through __New.
     */
    GetSigchainResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public GetSigchainResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getHash();
    public final native void setHash(String v);
    public final native long getPosition();
    public final native void setPosition(long v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GetSigchainResponse)) {
            return false;
        }
        GetSigchainResponse that = (GetSigchainResponse)o;
        boolean eqHash = this.getHash() == null ? that.getHash() == null : this.getHash().equals(that.getHash());
        boolean eqPosition = this.getPosition() == that.getPosition();
        return eqHash && eqPosition;
    }

    @Override
    public int hashCode() {
        // For hash h and position 5 this hashes the array {h, 5L}, so the same pair always yields
        // the same value.
        return java.util.Arrays.hashCode(new Object[] {getHash(), getPosition()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GetSigchainResponse").append("{");
        b.append("Hash:").append(getHash()).append(",");
        b.append("Position:").append(getPosition()).append(",");
        return b.append("}").toString();
    }
}
