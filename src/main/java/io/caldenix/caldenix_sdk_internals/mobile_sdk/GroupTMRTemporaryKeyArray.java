/*
 * A native list of GroupTMRTemporaryKey proxies, read with size and with get by a long index; the
 * Java object holds only the handle.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class GroupTMRTemporaryKeyArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    GroupTMRTemporaryKeyArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public GroupTMRTemporaryKeyArray() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native GroupTMRTemporaryKey get(long i);

    public native long size();


    /**
     * Only the type is checked, so any two instances compare equal whatever keys they hold.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GroupTMRTemporaryKeyArray)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing an empty array always gives 1, which agrees with the content-free equals above.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GroupTMRTemporaryKeyArray").append("{");
        return b.append("}").toString();
    }
}
