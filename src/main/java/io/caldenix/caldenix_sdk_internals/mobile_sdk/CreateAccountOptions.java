/*
 * Bundles a display name, a device name, a signup JWT, a long ExpireAfter value and a
 * PreGeneratedKeys object in one native object reached through refnum. Callers build it with the
 * public constructor and fill it through the setters. Each setter writes straight into native
 * memory, so a later getter returns the native value; no Java field holds a copy.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class CreateAccountOptions implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    CreateAccountOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * __New allocates the native object, and its number is registered before any setter can run.
     */
    public CreateAccountOptions() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getDisplayName();
    public final native void setDisplayName(String v);
    public final native String getDeviceName();
    public final native void setDeviceName(String v);
    public final native String getSignupJWT();
    public final native void setSignupJWT(String v);
    public final native long getExpireAfter();
    public final native void setExpireAfter(long v);
    public final native PreGeneratedKeys getPreGeneratedKeys();
    public final native void setPreGeneratedKeys(PreGeneratedKeys v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CreateAccountOptions)) {
            return false;
        }
        CreateAccountOptions that = (CreateAccountOptions)o;
        boolean eqDisplayName = this.getDisplayName() == null ? that.getDisplayName() == null : this.getDisplayName().equals(that.getDisplayName());
        boolean eqDeviceName = this.getDeviceName() == null ? that.getDeviceName() == null : this.getDeviceName().equals(that.getDeviceName());
        boolean eqSignupJWT = this.getSignupJWT() == null ? that.getSignupJWT() == null : this.getSignupJWT().equals(that.getSignupJWT());
        boolean eqExpireAfter = this.getExpireAfter() == that.getExpireAfter();
        // PreGeneratedKeys is compared through its own equals, and a null on both sides counts as
        // a match.
        boolean eqPreGeneratedKeys = this.getPreGeneratedKeys() == null ? that.getPreGeneratedKeys() == null : this.getPreGeneratedKeys().equals(that.getPreGeneratedKeys());
        return eqDisplayName && eqDeviceName && eqSignupJWT && eqExpireAfter && eqPreGeneratedKeys;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on element order, so swapping the DisplayName and DeviceName
        // values changes the hash.
        return java.util.Arrays.hashCode(new Object[] {getDisplayName(), getDeviceName(), getSignupJWT(), getExpireAfter(), getPreGeneratedKeys()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Every field is printed in full, SignupJWT included, for example
        // CreateAccountOptions{DisplayName:x,DeviceName:y,SignupJWT:...,ExpireAfter:0,PreGeneratedKeys:null,}.
        b.append("CreateAccountOptions").append("{");
        b.append("DisplayName:").append(getDisplayName()).append(",");
        b.append("DeviceName:").append(getDeviceName()).append(",");
        b.append("SignupJWT:").append(getSignupJWT()).append(",");
        b.append("ExpireAfter:").append(getExpireAfter()).append(",");
        b.append("PreGeneratedKeys:").append(getPreGeneratedKeys()).append(",");
        return b.append("}").toString();
    }
}
