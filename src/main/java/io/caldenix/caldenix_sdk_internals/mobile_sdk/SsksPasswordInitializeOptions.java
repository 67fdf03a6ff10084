/*
 * Bundles seven option values: the SsksURL, an app id, a cap on parallel requests, a byte log
 * level, a LogNoColor flag, an instance name and a platform string. All of them live on the native
 * side behind refnum, and each accessor is a native call. The static block runs Mobile_sdk.touch()
 * when the class initializes, so it has run before any constructor or native method can be used.
 * equals, hashCode and toString re-read every value through the getters, so their results reflect
 * the native state at the moment of the call.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class SsksPasswordInitializeOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Calls Seq.incGoRef for this handle before returning it, so every handle given out through
     * this method is counted with Seq.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a handle that was produced natively and ties this wrapper to it with Seq.trackGoRef.
     */
    SsksPasswordInitializeOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * __New creates the native object and returns its handle, which is then tracked just like an
     * adopted one.
     */
    public SsksPasswordInitializeOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getSsksURL();
    public final native void setSsksURL(String v);
    
    public final native String getAppId();
    public final native void setAppId(String v);
    
    public final native long getMaxParallelRequests();
    public final native void setMaxParallelRequests(long v);
    
    /**
     * Passed as a single signed byte, so only values from -128 to 127 can be set.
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
     * Checks the seven values in declaration order and returns false at the first mismatch.
     * Strings compare by content, with two nulls counted as equal. The long, the byte and the
     * boolean use ==. Every step makes two native getter calls.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SsksPasswordInitializeOptions)) {
            return false;
        }
        SsksPasswordInitializeOptions proxy = (SsksPasswordInitializeOptions)o;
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
     * Boxes the same seven values into an array for Arrays.hashCode, so objects that are equal
     * under equals get equal hashes. A null string contributes 0 to the hash.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] { getSsksURL(), getAppId(), getMaxParallelRequests(), getLogLevel(), getLogNoColor(), getInstanceName(), getPlatform() });
    }
    
    /**
     * A comma follows every value, the last one included. With null strings, 0 requests, level 0
     * and LogNoColor false, the output is
     * SsksPasswordInitializeOptions{SsksURL:null,AppId:null,MaxParallelRequests:0,LogLevel:0,LogNoColor:false,InstanceName:null,Platform:null,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SsksPasswordInitializeOptions").append("{");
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
