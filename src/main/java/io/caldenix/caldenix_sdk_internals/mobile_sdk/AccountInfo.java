/*
 * Wraps an account record that lives behind the go.Seq bridge: a user id, a device id and a long
 * expiry value, each read and written only through native getters and setters. An instance either
 * adopts an existing reference number (package-private constructor) or gets a new one from native
 * __New (public constructor), and both register the proxy with Seq. equals, hashCode and toString
 * read the same three getters when they are called, so they reflect the current values.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class AccountInfo implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    AccountInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public AccountInfo() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native String getUserId();
    public final native void setUserId(String v);
    
    public final native String getDeviceId();
    public final native void setDeviceId(String v);
    
    public final native long getDeviceExpires();
    public final native void setDeviceExpires(long v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AccountInfo)) {
            return false;
        }
        AccountInfo that = (AccountInfo)o;
        String thisUserId = this.getUserId();
        String thatUserId = that.getUserId();
        if (thisUserId == null) {
            if (thatUserId != null) {
                return false;
            }
        } else if (!thisUserId.equals(thatUserId)) {
            return false;
        }
        String thisDeviceId = this.getDeviceId();
        String thatDeviceId = that.getDeviceId();
        if (thisDeviceId == null) {
            if (thatDeviceId != null) {
                return false;
            }
        } else if (!thisDeviceId.equals(thatDeviceId)) {
            return false;
        }
        // DeviceExpires is a primitive long, so it is compared with != and needs no null check,
        // unlike the two string fields above.
        if (this.getDeviceExpires() != that.getDeviceExpires()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getUserId(), getDeviceId(), getDeviceExpires()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AccountInfo").append("{");
        b.append("UserId:").append(getUserId()).append(",");
        b.append("DeviceId:").append(getDeviceId()).append(",");
        b.append("DeviceExpires:").append(getDeviceExpires()).append(",");
        return b.append("}").toString();
    }
}
