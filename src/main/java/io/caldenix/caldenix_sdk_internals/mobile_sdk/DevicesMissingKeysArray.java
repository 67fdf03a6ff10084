/*
 * Gives Java a view of a native list of DeviceMissingKeys. size returns the count and get fetches
 * one entry by long index, each through native code. This class declares no add method, so Java
 * code cannot put entries into the list through it.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class DevicesMissingKeysArray implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    /**
     * Adds one native reference before returning the number, so whoever receives the number is
     * counted as holding the list.
     */
    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    DevicesMissingKeysArray(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public DevicesMissingKeysArray() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native long size();
    public native DeviceMissingKeys get(long i0);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DevicesMissingKeysArray)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DevicesMissingKeysArray").append("{");
        return b.append("}").toString();
    }
}
