/*
 * Stands for a native list of ConnectorTypeValue entries, reached only through the number in
 * refnum. size, get and add all run in native code. Because add takes an entry and returns a
 * ConnectorTypeValueArray, calls can be chained, as in new
 * ConnectorTypeValueArray().add(a).add(b).
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ConnectorTypeValueArray implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    ConnectorTypeValueArray(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Allocates a new native list through __New and registers the returned number with Seq.
     */
    public ConnectorTypeValueArray() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native long size();
    public native ConnectorTypeValue get(long i0);
    public native ConnectorTypeValueArray add(ConnectorTypeValue a0);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ConnectorTypeValueArray)) {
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
        b.append("ConnectorTypeValueArray").append("{");
        return b.append("}").toString();
    }
}
