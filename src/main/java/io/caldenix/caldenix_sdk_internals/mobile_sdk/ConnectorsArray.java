/*
 * Holds a native list of Connector values behind a reference number. size reports a long count,
 * get reads one entry by long index, and add passes a Connector in and returns a ConnectorsArray
 * proxy, so calls can chain.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ConnectorsArray implements Seq.Proxy {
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
     * Shares the native object named by refnum rather than creating one, and Seq.trackGoRef links
     * that number to this proxy.
     */
    ConnectorsArray(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ConnectorsArray() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native long size();
    public native Connector get(long i0);
    public native ConnectorsArray add(Connector a0);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ConnectorsArray)) {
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
        b.append("ConnectorsArray").append("{");
        return b.append("}").toString();
    }
}
