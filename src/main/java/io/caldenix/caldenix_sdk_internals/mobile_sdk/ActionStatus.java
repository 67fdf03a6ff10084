/*
 * Holds the outcome of one action: an id, a success flag, an error code and a result string,
 * stored behind a go.Seq reference number and reached only through native accessors. Equality,
 * hashing and the text form are built from those accessors, so two proxies with different
 * reference numbers compare equal when all four values match.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ActionStatus implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Reference number this proxy was registered under with Seq.trackGoRef; it is final, so the
     * proxy stays bound to one native object for its whole life.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        // Adds a reference through Seq.incGoRef before handing the number out, as Seq.Proxy
        // requires when the object is passed across the bridge.
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ActionStatus(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ActionStatus() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native String getId();
    public final native void setId(String v);
    
    public final native boolean getSuccess();
    public final native void setSuccess(boolean v);
    
    public final native String getErrorCode();
    public final native void setErrorCode(String v);
    
    public final native String getResult();
    public final native void setResult(String v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ActionStatus)) {
            return false;
        }
        ActionStatus that = (ActionStatus)o;
        String thisId = this.getId();
        String thatId = that.getId();
        // Null-safe comparison: two null ids match, and if only that id is null,
        // String.equals(null) returns false.
        if (thisId == null) {
            if (thatId != null) {
                return false;
            }
        } else if (!thisId.equals(thatId)) {
            return false;
        }
        if (this.getSuccess() != that.getSuccess()) {
            return false;
        }
        String thisErrorCode = this.getErrorCode();
        String thatErrorCode = that.getErrorCode();
        if (thisErrorCode == null) {
            if (thatErrorCode != null) {
                return false;
            }
        } else if (!thisErrorCode.equals(thatErrorCode)) {
            return false;
        }
        String thisResult = this.getResult();
        String thatResult = that.getResult();
        if (thisResult == null) {
            if (thatResult != null) {
                return false;
            }
        } else if (!thisResult.equals(thatResult)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // getSuccess is boxed to Boolean, which hashes to 1231 for true and 1237 for false, so the
        // same four values always give the same hash.
        return java.util.Arrays.hashCode(new Object[] {getId(), getSuccess(), getErrorCode(), getResult()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ActionStatus").append("{");
        b.append("Id:").append(getId()).append(",");
        b.append("Success:").append(getSuccess()).append(",");
        b.append("ErrorCode:").append(getErrorCode()).append(",");
        b.append("Result:").append(getResult()).append(",");
        return b.append("}").toString();
    }
}
