/*
 * Reports a lookup result as a found flag and two long positions, all stored natively behind a
 * go.Seq reference number. Equality, hashing and the text form use only those three values, read
 * at call time.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class CheckSigchainResponse implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    CheckSigchainResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public CheckSigchainResponse() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native boolean getFound();
    public final native void setFound(boolean v);
    
    public final native long getPosition();
    public final native void setPosition(long v);
    
    public final native long getLastPosition();
    public final native void setLastPosition(long v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CheckSigchainResponse)) {
            return false;
        }
        CheckSigchainResponse that = (CheckSigchainResponse)o;
        // All three fields are primitives, so each is compared with != and no null checks are
        // needed. The first mismatch ends the check.
        if (this.getFound() != that.getFound()) {
            return false;
        }
        if (this.getPosition() != that.getPosition()) {
            return false;
        }
        if (this.getLastPosition() != that.getLastPosition()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Worked example: Found false with both positions 0 gives 31*(31*(31*1+1237)+0)+0 =
        // 1,218,548, since Boolean false hashes to 1237 and Long 0 hashes to 0.
        return java.util.Arrays.hashCode(new Object[] {getFound(), getPosition(), getLastPosition()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CheckSigchainResponse").append("{");
        b.append("Found:").append(getFound()).append(",");
        b.append("Position:").append(getPosition()).append(",");
        b.append("LastPosition:").append(getLastPosition()).append(",");
        return b.append("}").toString();
    }
}
