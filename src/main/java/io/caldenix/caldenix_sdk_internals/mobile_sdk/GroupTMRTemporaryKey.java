/*
 * Wraps one native key record, reached through the integer handle in refnum, as a Java object with
 * six properties that are read and written by native getters and setters, so the Java side caches
 * no values. Both constructors register the handle with Seq.trackGoRef, and incRefnum adds a
 * reference before the handle is passed back across the bridge. equals, hashCode and toString use
 * only the getters, so each of them calls native code once per property every time it runs.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class GroupTMRTemporaryKey implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    /**
     * The handle is final, so this proxy speaks for the same native object for its whole life.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * This package-private constructor wraps a handle that already exists natively, while the
     * public constructor makes a new object through __New.
     */
    GroupTMRTemporaryKey(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public GroupTMRTemporaryKey() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getKeyId();
    public final native void setKeyId(String v);

    public final native String getGroupId();
    public final native void setGroupId(String v);

    public final native long getCreated();
    public final native void setCreated(long v);

    public final native boolean getIsAdmin();
    public final native void setIsAdmin(boolean v);

    public final native String getCreatedById();
    public final native void setCreatedById(String v);

    public final native String getAuthFactorType();
    public final native void setAuthFactorType(String v);


    /**
     * String fields match when both are null or when equals holds, and Created and IsAdmin are
     * compared as primitives. The first mismatch returns false, so the getters for later fields
     * are not called.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GroupTMRTemporaryKey)) {
            return false;
        }
        GroupTMRTemporaryKey that = (GroupTMRTemporaryKey)o;
        String thisKeyId = this.getKeyId();
        String thatKeyId = that.getKeyId();
        if (thisKeyId == null) {
            if (thatKeyId != null) {
                return false;
            }
        } else if (!thisKeyId.equals(thatKeyId)) {
            return false;
        }
        String thisGroupId = this.getGroupId();
        String thatGroupId = that.getGroupId();
        if (thisGroupId == null) {
            if (thatGroupId != null) {
                return false;
            }
        } else if (!thisGroupId.equals(thatGroupId)) {
            return false;
        }
        if (this.getCreated() != that.getCreated()) {
            return false;
        }
        if (this.getIsAdmin() != that.getIsAdmin()) {
            return false;
        }
        String thisCreatedById = this.getCreatedById();
        String thatCreatedById = that.getCreatedById();
        if (thisCreatedById == null) {
            if (thatCreatedById != null) {
                return false;
            }
        } else if (!thisCreatedById.equals(thatCreatedById)) {
            return false;
        }
        String thisAuthFactorType = this.getAuthFactorType();
        String thatAuthFactorType = that.getAuthFactorType();
        if (thisAuthFactorType == null) {
            if (thatAuthFactorType != null) {
                return false;
            }
        } else if (!thisAuthFactorType.equals(thatAuthFactorType)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // This boxes the same six values that equals compares, so equal keys give equal hashes; a
        // null string adds 0.
        return Arrays.hashCode(new Object[] {this.getKeyId(), this.getGroupId(), this.getCreated(), this.getIsAdmin(), this.getCreatedById(), this.getAuthFactorType()});
    }

    /**
     * Example: KeyId "k1", a null GroupId, Created 5, IsAdmin false and empty strings elsewhere
     * print as
     * GroupTMRTemporaryKey{KeyId:k1,GroupId:null,Created:5,IsAdmin:false,CreatedById:,AuthFactorType:,},
     * with a comma before the closing brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GroupTMRTemporaryKey").append("{");
        b.append("KeyId:").append(this.getKeyId()).append(",");
        b.append("GroupId:").append(this.getGroupId()).append(",");
        b.append("Created:").append(this.getCreated()).append(",");
        b.append("IsAdmin:").append(this.getIsAdmin()).append(",");
        b.append("CreatedById:").append(this.getCreatedById()).append(",");
        b.append("AuthFactorType:").append(this.getAuthFactorType()).append(",");
        return b.append("}").toString();
    }
}
