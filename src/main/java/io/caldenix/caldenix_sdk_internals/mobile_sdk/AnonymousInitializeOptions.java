/*
 * Carries the settings for an anonymous initialization: an API URL, an app id, a limit on parallel
 * requests, a log level, a color flag, an instance name and a platform string, all held natively
 * behind a go.Seq reference number. Callers fill it through the setters after construction. equals
 * compares the seven values in declared order and returns at the first mismatch, and hashCode and
 * toString read the same getters, so all three reflect the values at call time.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class AnonymousInitializeOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Number registered with Seq in both constructors; the native accessors are reached through
     * this proxy, and incRefnum returns it.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a reference number that already exists, so no new native object is allocated; the
     * public constructor below calls __New instead.
     */
    AnonymousInitializeOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public AnonymousInitializeOptions() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native String getApiURL();
    public final native void setApiURL(String v);
    
    public final native String getAppId();
    public final native void setAppId(String v);
    
    public final native long getMaxParallelRequests();
    public final native void setMaxParallelRequests(long v);
    
    /**
     * LogLevel is a single signed byte, so it ranges from -128 to 127; this class gives no meaning
     * to particular values.
     */
    public final native byte getLogLevel();
    public final native void setLogLevel(byte v);
    
    public final native boolean getLogNoColor();
    public final native void setLogNoColor(boolean v);
    
    public final native String getInstanceName();
    public final native void setInstanceName(String v);
    
    public final native String getPlatform();
    public final native void setPlatform(String v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AnonymousInitializeOptions)) {
            return false;
        }
        AnonymousInitializeOptions that = (AnonymousInitializeOptions)o;
        String thisApiURL = this.getApiURL();
        String thatApiURL = that.getApiURL();
        if (thisApiURL == null) {
            if (thatApiURL != null) {
                return false;
            }
        } else if (!thisApiURL.equals(thatApiURL)) {
            return false;
        }
        String thisAppId = this.getAppId();
        String thatAppId = that.getAppId();
        if (thisAppId == null) {
            if (thatAppId != null) {
                return false;
            }
        } else if (!thisAppId.equals(thatAppId)) {
            return false;
        }
        // The primitive fields MaxParallelRequests, LogLevel and LogNoColor are compared with !=,
        // while the string fields before and after use the null-safe pattern.
        if (this.getMaxParallelRequests() != that.getMaxParallelRequests()) {
            return false;
        }
        if (this.getLogLevel() != that.getLogLevel()) {
            return false;
        }
        if (this.getLogNoColor() != that.getLogNoColor()) {
            return false;
        }
        String thisInstanceName = this.getInstanceName();
        String thatInstanceName = that.getInstanceName();
        if (thisInstanceName == null) {
            if (thatInstanceName != null) {
                return false;
            }
        } else if (!thisInstanceName.equals(thatInstanceName)) {
            return false;
        }
        String thisPlatform = this.getPlatform();
        String thatPlatform = that.getPlatform();
        if (thisPlatform == null) {
            if (thatPlatform != null) {
                return false;
            }
        } else if (!thisPlatform.equals(thatPlatform)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode boxes the long, byte and boolean into Long, Byte and Boolean: a Byte 3
        // hashes to 3, and a Long v hashes as (int)(v ^ (v >>> 32)), so MaxParallelRequests 5
        // contributes 5.
        return java.util.Arrays.hashCode(new Object[] {getApiURL(), getAppId(), getMaxParallelRequests(), getLogLevel(), getLogNoColor(), getInstanceName(), getPlatform()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AnonymousInitializeOptions").append("{");
        // Each field is written as Name:value followed by a comma, even the last one, for example
        // "...Platform:x,}". Null strings print as "null".
        b.append("ApiURL:").append(getApiURL()).append(",");
        b.append("AppId:").append(getAppId()).append(",");
        b.append("MaxParallelRequests:").append(getMaxParallelRequests()).append(",");
        b.append("LogLevel:").append(getLogLevel()).append(",");
        b.append("LogNoColor:").append(getLogNoColor()).append(",");
        b.append("InstanceName:").append(getInstanceName()).append(",");
        b.append("Platform:").append(getPlatform()).append(",");
        return b.append("}").toString();
    }
}
