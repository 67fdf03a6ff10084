/*
 * Wraps a Go-side settings object, reached through an integer handle, in a Java class with nine
 * fields read and written by native getter and setter pairs. Each constructor gets a handle,
 * either passed in or made by the native __New, and registers this proxy with go.Seq under it. The
 * accessors, equals, hashCode and toString all read the current values through native calls on
 * that handle, so no field value is cached on the Java side.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class InitializeOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    /**
     * Raises the Go-side reference count held for this proxy and hands back its handle, for use
     * when the object is passed back into Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Handle for the Go object, fixed at construction; every native accessor acts on the object it
     * names.
     */
    private final int refnum;

    /**
     * Wraps a Go object that already exists under the given handle rather than creating one.
     */
    InitializeOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public InitializeOptions() {
        // __New creates a fresh Go object; it is registered with go.Seq only after the handle is
        // stored.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getApiURL();
    public final native void setApiURL(String v);

    public final native String getAppId();
    public final native void setAppId(String v);

    public final native long getKeySize();
    public final native void setKeySize(long v);

    public final native String getDbPath();
    public final native void setDbPath(String v);

    public final native String getDatabaseEncryptionKeyB64();
    public final native void setDatabaseEncryptionKeyB64(String v);

    public final native long getEncryptionSessionCacheTTL();
    public final native void setEncryptionSessionCacheTTL(long v);

    public final native byte getLogLevel();
    public final native void setLogLevel(byte v);

    public final native boolean getLogNoColor();
    public final native void setLogNoColor(boolean v);

    public final native String getInstanceName();
    public final native void setInstanceName(String v);

    /**
     * Compares the nine values one by one through the native getters, so two proxies over
     * different Go objects are equal when every value matches. A null string equals only another
     * null: a null ApiURL against "" returns false. Numbers and the boolean are compared with !=,
     * and the first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof InitializeOptions)) {
            return false;
        }
        InitializeOptions that = (InitializeOptions)o;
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
        if (this.getKeySize() != that.getKeySize()) {
            return false;
        }
        String thisDbPath = this.getDbPath();
        String thatDbPath = that.getDbPath();
        if (thisDbPath == null) {
            if (thatDbPath != null) {
                return false;
            }
        } else if (!thisDbPath.equals(thatDbPath)) {
            return false;
        }
        String thisDatabaseEncryptionKeyB64 = this.getDatabaseEncryptionKeyB64();
        String thatDatabaseEncryptionKeyB64 = that.getDatabaseEncryptionKeyB64();
        if (thisDatabaseEncryptionKeyB64 == null) {
            if (thatDatabaseEncryptionKeyB64 != null) {
                return false;
            }
        } else if (!thisDatabaseEncryptionKeyB64.equals(thatDatabaseEncryptionKeyB64)) {
            return false;
        }
        if (this.getEncryptionSessionCacheTTL() != that.getEncryptionSessionCacheTTL()) {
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
        return true;
    }

    @Override public int hashCode() {
        // Boxes the same nine values that equals checks into an array, so proxies that compare
        // equal give the same hash.
        return Arrays.hashCode(new Object[]{getApiURL(), getAppId(), getKeySize(), getDbPath(), getDatabaseEncryptionKeyB64(), getEncryptionSessionCacheTTL(), getLogLevel(), getLogNoColor(), getInstanceName()});
    }

    @Override public String toString() {
        // Reads each value afresh through its getter, and a null string prints as "null". Every
        // entry, the last included, ends with a comma, e.g. "...InstanceName:a,}".
        StringBuilder b = new StringBuilder();
        b.append("InitializeOptions").append("{");
        b.append("ApiURL:").append(getApiURL()).append(",");
        b.append("AppId:").append(getAppId()).append(",");
        b.append("KeySize:").append(getKeySize()).append(",");
        b.append("DbPath:").append(getDbPath()).append(",");
        b.append("DatabaseEncryptionKeyB64:").append(getDatabaseEncryptionKeyB64()).append(",");
        b.append("EncryptionSessionCacheTTL:").append(getEncryptionSessionCacheTTL()).append(",");
        b.append("LogLevel:").append(getLogLevel()).append(",");
        b.append("LogNoColor:").append(getLogNoColor()).append(",");
        b.append("InstanceName:").append(getInstanceName()).append(",");
        return b.append("}").toString();
    }
}
