/*
 * Wraps a single device id held natively and reached through refnum; the getter and setter cross
 * into native code on every call. Equality, hash and text all come from that one id. Two proxies
 * for different native objects are therefore equal whenever their ids match.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class DeviceMissingKeys implements Seq.Proxy {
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
     * Takes an existing number and registers it so that Seq links it to this proxy.
     */
    DeviceMissingKeys(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public DeviceMissingKeys() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getDeviceId();
    public final native void setDeviceId(String v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceMissingKeys)) {
            return false;
        }
        DeviceMissingKeys that = (DeviceMissingKeys)o;
        boolean eqDeviceId = this.getDeviceId() == null ? that.getDeviceId() == null : this.getDeviceId().equals(that.getDeviceId());
        return eqDeviceId;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getDeviceId()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DeviceMissingKeys").append("{");
        // For the id d1 this prints DeviceMissingKeys{DeviceId:d1,}.
        b.append("DeviceId:").append(getDeviceId()).append(",");
        return b.append("}").toString();
    }
}
