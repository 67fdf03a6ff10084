/*
 * Wraps a native object with the same seven options: the SsksURL, app id, parallel request cap,
 * byte log level, LogNoColor flag, instance name and platform. Java keeps only the integer handle.
 * Every getter and setter crosses to the native side, and the static block runs Mobile_sdk.touch()
 * as the class initializes, before any of them can be called. Value equality, hashing and the text
 * form are all derived from fresh getter calls rather than from cached copies.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class SsksTMRInitializeOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Registers one more reference to refnum through Seq.incGoRef and then returns the handle to
     * the caller.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Builds a wrapper around a handle obtained elsewhere. Seq.trackGoRef links this object to
     * that handle.
     */
    SsksTMRInitializeOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates the backing native object through __New and tracks the returned handle.
     */
    public SsksTMRInitializeOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getSsksURL();
    public final native void setSsksURL(String v);
    
    public final native String getAppId();
    public final native void setAppId(String v);
    
    public final native long getMaxParallelRequests();
    public final native void setMaxParallelRequests(long v);
    
    /**
     * A Java byte, so the settable range is -128 to 127.
     */
    public final native byte getLogLevel();
    public final native void setLogLevel(byte v);
    
    public final native boolean getLogNoColor();
    public final native void setLogNoColor(boolean v);
    
    public final native String getInstanceName();
    public final native void setInstanceName(String v);
    
    public final native String getPlatform();
    public final native void setPlatform(String v);
    
    /**
     * The seven values are compared one by one and the method stops at the first difference. Null
     * strings equal only null, non-null strings use String.equals, and numbers and the flag use
     * ==.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SsksTMRInitializeOptions)) {
            return false;
        }
        SsksTMRInitializeOptions proxy = (SsksTMRInitializeOptions)o;
        String var_SsksURL = getSsksURL();
        String proxyVar_SsksURL = proxy.getSsksURL();
        if (var_SsksURL == null) {
            if (proxyVar_SsksURL != null) {
                return false;
            }
        } else if (!var_SsksURL.equals(proxyVar_SsksURL)) {
            return false;
        }
        String var_AppId = getAppId();
        String proxyVar_AppId = proxy.getAppId();
        if (var_AppId == null) {
            if (proxyVar_AppId != null) {
                return false;
            }
        } else if (!var_AppId.equals(proxyVar_AppId)) {
            return false;
        }
        long var_MaxParallelRequests = getMaxParallelRequests();
        long proxyVar_MaxParallelRequests = proxy.getMaxParallelRequests();
        if (var_MaxParallelRequests != proxyVar_MaxParallelRequests) {
            return false;
        }
        byte var_LogLevel = getLogLevel();
        byte proxyVar_LogLevel = proxy.getLogLevel();
        if (var_LogLevel != proxyVar_LogLevel) {
            return false;
        }
        boolean var_LogNoColor = getLogNoColor();
        boolean proxyVar_LogNoColor = proxy.getLogNoColor();
        if (var_LogNoColor != proxyVar_LogNoColor) {
            return false;
        }
        String var_InstanceName = getInstanceName();
        String proxyVar_InstanceName = proxy.getInstanceName();
        if (var_InstanceName == null) {
            if (proxyVar_InstanceName != null) {
                return false;
            }
        } else if (!var_InstanceName.equals(proxyVar_InstanceName)) {
            return false;
        }
        String var_Platform = getPlatform();
        String proxyVar_Platform = proxy.getPlatform();
        if (var_Platform == null) {
            if (proxyVar_Platform != null) {
                return false;
            }
        } else if (!var_Platform.equals(proxyVar_Platform)) {
            return false;
        }
        return true;
    }
    
    /**
     * Hashes the boxed seven values with Arrays.hashCode, which keeps the hash consistent with
     * equals. A null entry adds 0.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getSsksURL(), getAppId(), getMaxParallelRequests(), getLogLevel(), getLogNoColor(), getInstanceName(), getPlatform() });
    }
    
    /**
     * Every field is followed by a comma, so the text ends in ",}". For example, URL u, app a, 4
     * requests, level 1, no other values set gives
     * SsksTMRInitializeOptions{SsksURL:u,AppId:a,MaxParallelRequests:4,LogLevel:1,LogNoColor:false,InstanceName:null,Platform:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SsksTMRInitializeOptions").append("{");
        b.append("SsksURL:").append(getSsksURL()).append(",");
        b.append("AppId:").append(getAppId()).append(",");
        b.append("MaxParallelRequests:").append(getMaxParallelRequests()).append(",");
        b.append("LogLevel:").append(getLogLevel()).append(",");
        b.append("LogNoColor:").append(getLogNoColor()).append(",");
        b.append("InstanceName:").append(getInstanceName()).append(",");
        b.append("Platform:").append(getPlatform()).append(",");
        return b.append("}").toString();
    }
    
}
