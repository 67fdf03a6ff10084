/*
 * Returns a device id and a backup key byte array from native code through the refnum proxy.
 * Unlike the wrappers that hold only strings and numbers, this one compares and hashes the key by
 * its bytes using java.util.Arrays. Two responses with the same id and the same key bytes are
 * therefore equal.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class CreateSubIdentityResponse implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    CreateSubIdentityResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public CreateSubIdentityResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getDeviceId();
    public final native void setDeviceId(String v);
    public final native byte[] getBackupKey();
    public final native void setBackupKey(byte[] v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CreateSubIdentityResponse)) {
            return false;
        }
        CreateSubIdentityResponse that = (CreateSubIdentityResponse)o;
        // Two null device ids count as a match here.
        boolean eqDeviceId = this.getDeviceId() == null ? that.getDeviceId() == null : this.getDeviceId().equals(that.getDeviceId());
        // The native getter returns a fresh array on each call, so compare contents.
        boolean eqBackupKey = Arrays.equals(this.getBackupKey(), that.getBackupKey());
        return eqDeviceId && eqBackupKey;
    }

    @Override
    public int hashCode() {
        // The key bytes are first reduced to their content hash and then hashed together with the
        // id, so equal keys give equal hashes even when they arrive as separate arrays.
        return Arrays.hashCode(new Object[] {getDeviceId(), Arrays.hashCode(getBackupKey())});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CreateSubIdentityResponse").append("{");
        b.append("DeviceId:").append(getDeviceId()).append(",");
        b.append("BackupKey:").append(getBackupKey()).append(",");
        return b.append("}").toString();
    }
}
