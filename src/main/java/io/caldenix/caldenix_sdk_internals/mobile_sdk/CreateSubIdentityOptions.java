/*
 * Holds a device name, a long ExpireAfter value and a PreGeneratedKeys object in a native object
 * addressed by refnum. It has the same field set as CreateAccountOptions without the display name
 * and signup JWT. Every value method reads the fields through the native getters each time it
 * runs, so nothing is cached in Java.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class CreateSubIdentityOptions implements Seq.Proxy {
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
     * This package-private constructor wraps a number that already names a native object; code
     * outside the package must use the public constructor, which allocates through __New.
     */
    CreateSubIdentityOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public CreateSubIdentityOptions() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getDeviceName();
    public final native void setDeviceName(String v);
    public final native long getExpireAfter();
    public final native void setExpireAfter(long v);
    public final native PreGeneratedKeys getPreGeneratedKeys();
    public final native void setPreGeneratedKeys(PreGeneratedKeys v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CreateSubIdentityOptions)) {
            return false;
        }
        CreateSubIdentityOptions that = (CreateSubIdentityOptions)o;
        boolean eqDeviceName = this.getDeviceName() == null ? that.getDeviceName() == null : this.getDeviceName().equals(that.getDeviceName());
        boolean eqExpireAfter = this.getExpireAfter() == that.getExpireAfter();
        boolean eqPreGeneratedKeys = this.getPreGeneratedKeys() == null ? that.getPreGeneratedKeys() == null : this.getPreGeneratedKeys().equals(that.getPreGeneratedKeys());
        // All three checks are computed before they are combined, so every getter runs even when
        // an earlier field already differs.
        return eqDeviceName && eqExpireAfter && eqPreGeneratedKeys;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getDeviceName(), getExpireAfter(), getPreGeneratedKeys()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // With device name x, expiry 0 and no keys, this prints
        // CreateSubIdentityOptions{DeviceName:x,ExpireAfter:0,PreGeneratedKeys:null,}.
        b.append("CreateSubIdentityOptions").append("{");
        b.append("DeviceName:").append(getDeviceName()).append(",");
        b.append("ExpireAfter:").append(getExpireAfter()).append(",");
        b.append("PreGeneratedKeys:").append(getPreGeneratedKeys()).append(",");
        return b.append("}").toString();
    }
}
