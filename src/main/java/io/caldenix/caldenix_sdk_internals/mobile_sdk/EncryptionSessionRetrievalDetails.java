/*
 * Records a long Flow, a group id, a proxy session id and a FromCache flag in a native object
 * reached through refnum. equals checks the two primitives with == and compares the two strings so
 * that nulls are handled. hashCode boxes the primitives and hashes them together with the strings
 * in the same order.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class EncryptionSessionRetrievalDetails implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    EncryptionSessionRetrievalDetails(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public EncryptionSessionRetrievalDetails() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getFlow();
    public final native void setFlow(long v);
    public final native String getGroupId();
    public final native void setGroupId(String v);
    public final native String getProxySessionId();
    public final native void setProxySessionId(String v);
    public final native boolean getFromCache();
    public final native void setFromCache(boolean v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EncryptionSessionRetrievalDetails)) {
            return false;
        }
        EncryptionSessionRetrievalDetails that = (EncryptionSessionRetrievalDetails)o;
        boolean eqFlow = this.getFlow() == that.getFlow();
        boolean eqGroupId = this.getGroupId() == null ? that.getGroupId() == null : this.getGroupId().equals(that.getGroupId());
        boolean eqProxySessionId = this.getProxySessionId() == null ? that.getProxySessionId() == null : this.getProxySessionId().equals(that.getProxySessionId());
        // The booleans are compared directly, so details that match on flow, group and session but
        // differ on FromCache are not equal.
        boolean eqFromCache = this.getFromCache() == that.getFromCache();
        return eqFlow && eqGroupId && eqProxySessionId && eqFromCache;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes Flow to Long and FromCache to Boolean; Boolean hashes to 1231 for
        // true and 1237 for false.
        return java.util.Arrays.hashCode(new Object[] {getFlow(), getGroupId(), getProxySessionId(), getFromCache()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Flow 2, group g, no proxy session and FromCache false print as
        // EncryptionSessionRetrievalDetails{Flow:2,GroupId:g,ProxySessionId:null,FromCache:false,}.
        b.append("EncryptionSessionRetrievalDetails").append("{");
        b.append("Flow:").append(getFlow()).append(",");
        b.append("GroupId:").append(getGroupId()).append(",");
        b.append("ProxySessionId:").append(getProxySessionId()).append(",");
        b.append("FromCache:").append(getFromCache()).append(",");
        return b.append("}").toString();
    }
}
