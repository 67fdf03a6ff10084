/*
 * Reports the two counts of a mass reencryption, Reencrypted and Failed, which are held in the
 * native object behind the handle and read by native getters.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

/**
 * Details about the mass reencryption.
 */
public final class MassReencryptResponse implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MassReencryptResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public MassReencryptResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Number of users successfully reencrypted.
     */
    public final native long getReencrypted();
    public final native void setReencrypted(long v);

    /**
     * Number of users that failed to reencrypt.
     */
    public final native long getFailed();
    public final native void setFailed(long v);


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MassReencryptResponse)) {
            return false;
        }
        // Two responses are equal only when both counts match; for example, 10 reencrypted and 2
        // failed equals only another 10 and 2.
        MassReencryptResponse that = (MassReencryptResponse)o;
        if (this.getReencrypted() != that.getReencrypted()) {
            return false;
        }
        if (this.getFailed() != that.getFailed()) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the two boxed counts in the order equals compares them.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {this.getReencrypted(), this.getFailed()});
    }

    /**
     * For those same counts this prints MassReencryptResponse{Reencrypted:10,Failed:2,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MassReencryptResponse").append("{");
        b.append("Reencrypted:").append(this.getReencrypted()).append(",");
        b.append("Failed:").append(this.getFailed()).append(",");
        return b.append("}").toString();
    }
}
