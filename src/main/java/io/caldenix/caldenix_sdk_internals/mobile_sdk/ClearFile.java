/*
 * Holds a file name, a session id and the file's bytes, each reached through a native getter and
 * setter pair. Two proxies are equal when the names and session ids match as strings and the
 * contents match byte for byte. hashCode follows the same rule by hashing the bytes by content.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ClearFile implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Number registered with Seq.trackGoRef in both constructors and returned by incRefnum.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ClearFile(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Makes a fresh native object through __New, whereas the package-private constructor above
     * adopts a number that already exists.
     */
    public ClearFile() { this.refnum = __New(); Seq.trackGoRef(this.refnum, this); }
    
    private static native int __New();
    
    public final native String getFilename();
    public final native void setFilename(String v);
    
    public final native String getSessionId();
    public final native void setSessionId(String v);
    
    public final native byte[] getFileContent();
    public final native void setFileContent(byte[] v);
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ClearFile)) {
            return false;
        }
        ClearFile that = (ClearFile)o;
        String thisFilename = this.getFilename();
        String thatFilename = that.getFilename();
        if (thisFilename == null) {
            if (thatFilename != null) {
                return false;
            }
        } else if (!thisFilename.equals(thatFilename)) {
            return false;
        }
        String thisSessionId = this.getSessionId();
        String thatSessionId = that.getSessionId();
        if (thisSessionId == null) {
            if (thatSessionId != null) {
                return false;
            }
        } else if (!thisSessionId.equals(thatSessionId)) {
            return false;
        }
        byte[] thisFileContent = this.getFileContent();
        byte[] thatFileContent = that.getFileContent();
        // Null content only matches null content. An empty array is not null, so an empty file and
        // a null one compare unequal.
        if (thisFileContent == null) {
            if (thatFileContent != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(thisFileContent, thatFileContent)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the byte array by content, matching the Arrays.equals check.
        // Arrays.hashCode would use the array's identity hash instead.
        return java.util.Arrays.deepHashCode(new Object[] {getFilename(), getSessionId(), getFileContent()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ClearFile").append("{");
        b.append("Filename:").append(getFilename()).append(",");
        b.append("SessionId:").append(getSessionId()).append(",");
        b.append("FileContent:").append(getFileContent()).append(",");
        return b.append("}").toString();
    }
}
