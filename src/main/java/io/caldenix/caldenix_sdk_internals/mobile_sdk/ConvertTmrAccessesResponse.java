/*
 * Carries a status string, a StringArray named Converted and two long counts, Errored and
 * Succeeded. All four live natively and are reached only through the accessors backed by refnum.
 * equals, hashCode and toString each re-read every field through the getters, so their results
 * reflect the native values at the moment of the call.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ConvertTmrAccessesResponse implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    ConvertTmrAccessesResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ConvertTmrAccessesResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getStatus();
    public final native void setStatus(String v);
    public final native StringArray getConverted();
    public final native void setConverted(StringArray v);
    public final native long getErrored();
    public final native void setErrored(long v);
    public final native long getSucceeded();
    public final native void setSucceeded(long v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ConvertTmrAccessesResponse)) {
            return false;
        }
        ConvertTmrAccessesResponse that = (ConvertTmrAccessesResponse)o;
        boolean eqStatus = this.getStatus() == null ? that.getStatus() == null : this.getStatus().equals(that.getStatus());
        // Converted is compared with StringArray.equals, so equality here depends on how that
        // class defines it.
        boolean eqConverted = this.getConverted() == null ? that.getConverted() == null : this.getConverted().equals(that.getConverted());
        boolean eqErrored = this.getErrored() == that.getErrored();
        boolean eqSucceeded = this.getSucceeded() == that.getSucceeded();
        return eqStatus && eqConverted && eqErrored && eqSucceeded;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes the two long counts to Long and treats a null Status or Converted
        // as hash 0.
        return java.util.Arrays.hashCode(new Object[] {getStatus(), getConverted(), getErrored(), getSucceeded()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // The output ends with a comma before the closing brace, for example
        // ConvertTmrAccessesResponse{Status:ok,Converted:...,Errored:0,Succeeded:3,}.
        b.append("ConvertTmrAccessesResponse").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Converted:").append(getConverted()).append(",");
        b.append("Errored:").append(getErrored()).append(",");
        b.append("Succeeded:").append(getSucceeded()).append(",");
        return b.append("}").toString();
    }
}
