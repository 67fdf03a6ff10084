/*
 * A native list of MobileEncryptionSession proxies that grows with add and is read with size and
 * with get by a long index; only the handle lives in Java.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class MobileEncryptionSessionArray implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MobileEncryptionSessionArray(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public MobileEncryptionSessionArray() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * add returns an array proxy, so several calls to add can be chained.
     */
    public native MobileEncryptionSessionArray add(MobileEncryptionSession encSession);

    public native MobileEncryptionSession get(long i);

    public native long size();


    /**
     * Only the type is checked, so any two arrays are equal whatever they hold, and hashCode below
     * is always 1, the hash of an empty array.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileEncryptionSessionArray)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MobileEncryptionSessionArray").append("{");
        return b.append("}").toString();
    }
}
