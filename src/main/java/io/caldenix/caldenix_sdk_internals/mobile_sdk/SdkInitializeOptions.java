/*
 * Start-up options for the SDK, kept in Go memory behind an integer handle. They cover an API URL,
 * an app id, a key size, database path and key, a cache TTL, a parallel-request limit, logging
 * settings, an instance name and a platform string. Each accessor is a native call, and the Java
 * side adds no range or null checks, so whatever is set reaches Go as given. equals, hashCode and
 * toString walk all eleven fields in the same declaration order.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class SdkInitializeOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a Go reference and returns the key, so the options stay alive once passed into Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps options that Go already holds, under their existing key.
     */
    SdkInitializeOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new Go options value, then registers this handle with Seq.
     */
    public SdkInitializeOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getApiURL();
    public final native void setApiURL(String v);
    
    public final native String getAppId();
    public final native void setAppId(String v);
    
    public final native long getKeySize();
    public final native void setKeySize(long v);
    
    public final native String getDatabasePath();
    public final native void setDatabasePath(String v);
    
    /**
     * The key crosses the native boundary as a raw byte array on each get and set call.
     */
    public final native byte[] getDatabaseEncryptionKey();
    public final native void setDatabaseEncryptionKey(byte[] v);
    
    public final native long getEncryptionSessionCacheTTL();
    public final native void setEncryptionSessionCacheTTL(long v);
    
    public final native long getMaxParallelRequests();
    public final native void setMaxParallelRequests(long v);
    
    /**
     * A single byte, compared by value in equals.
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
     * Walks the fields in declaration order and returns false at the first mismatch. Strings and
     * the byte array use a null-safe check, while the long, byte and boolean fields compare with
     * ==.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SdkInitializeOptions)) {
            return false;
        }
        SdkInitializeOptions that = (SdkInitializeOptions)o;
        boolean eq;

        // Compare ApiURL
        {
            String x = this.getApiURL();
            String y = that.getApiURL();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare AppId
        {
            String x = this.getAppId();
            String y = that.getAppId();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare KeySize
        eq = this.getKeySize() == that.getKeySize();
        if (!eq) { return false; }

        // Compare DatabasePath
        {
            String x = this.getDatabasePath();
            String y = that.getDatabasePath();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare DatabaseEncryptionKey
        {
            byte[] x = this.getDatabaseEncryptionKey();
            byte[] y = that.getDatabaseEncryptionKey();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare EncryptionSessionCacheTTL
        eq = this.getEncryptionSessionCacheTTL() == that.getEncryptionSessionCacheTTL();
        if (!eq) { return false; }

        // Compare MaxParallelRequests
        eq = this.getMaxParallelRequests() == that.getMaxParallelRequests();
        if (!eq) { return false; }

        // Compare LogLevel
        eq = this.getLogLevel() == that.getLogLevel();
        if (!eq) { return false; }

        // Compare LogNoColor
        eq = this.getLogNoColor() == that.getLogNoColor();
        if (!eq) { return false; }

        // Compare InstanceName
        {
            String x = this.getInstanceName();
            String y = that.getInstanceName();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare Platform
        {
            String x = this.getPlatform();
            String y = that.getPlatform();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        return true;
    }
    
    /**
     * Numeric, byte and boolean fields are boxed before hashing, so equal values give equal
     * contributions. A null string contributes 0, and the field order matches equals.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getApiURL(),
            getAppId(),
            getKeySize(),
            getDatabasePath(),
            getDatabaseEncryptionKey(),
            getEncryptionSessionCacheTTL(),
            getMaxParallelRequests(),
            getLogLevel(),
            getLogNoColor(),
            getInstanceName(),
            getPlatform()
        });
    }
    
    /**
     * DatabaseEncryptionKey goes through append(Object), so the output shows the array's type and
     * identity hash rather than its bytes. The other fields print their values, each followed by a
     * comma.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SdkInitializeOptions").append("{");
        b.append("ApiURL:").append(getApiURL()).append(",");
        b.append("AppId:").append(getAppId()).append(",");
        b.append("KeySize:").append(getKeySize()).append(",");
        b.append("DatabasePath:").append(getDatabasePath()).append(",");
        b.append("DatabaseEncryptionKey:").append(getDatabaseEncryptionKey()).append(",");
        b.append("EncryptionSessionCacheTTL:").append(getEncryptionSessionCacheTTL()).append(",");
        b.append("MaxParallelRequests:").append(getMaxParallelRequests()).append(",");
        b.append("LogLevel:").append(getLogLevel()).append(",");
        b.append("LogNoColor:").append(getLogNoColor()).append(",");
        b.append("InstanceName:").append(getInstanceName()).append(",");
        b.append("Platform:").append(getPlatform()).append(",");
        return b.append("}").toString();
    }
}
