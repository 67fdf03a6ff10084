/*
 * Java handle to a recipient record that lives in Go memory. The object keeps only an integer
 * reference, and every getter and setter is a native call that reads or writes the matching Go
 * field. A handle is built in one of two ways: by allocating a new Go value through __New, or by
 * adopting a reference Go already holds. Either way it is registered with Seq. equals, hashCode
 * and toString call the getters each time they run, so they reflect the current Go state rather
 * than a Java copy.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class CaldenixRecipient implements Seq.Proxy {
    static { Mobile_sdk.touch(); }
    
    /**
     * Key into Go's reference table; it is the only Java-side state and never changes after
     * construction.
     */
    private final int refnum;
    
    /**
     * Records one more Go-side reference for this object and returns the key, so Go can keep the
     * value alive once the handle crosses over.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a key Go has already produced; package-private, so only code in this package can adopt
     * an existing reference.
     */
    CaldenixRecipient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates the Go value before tracking it, because trackGoRef needs refnum already set.
     */
    public CaldenixRecipient() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCaldenixId();
    public final native void setCaldenixId(String v);
    
    public final native String getAddedById();
    public final native void setAddedById(String v);
    
    public final native long getReadFirst();
    public final native void setReadFirst(long v);
    
    public final native long getReadLast();
    public final native void setReadLast(long v);
    
    public final native long getReadTime();
    public final native void setReadTime(long v);
    
    public final native RecipientRights getRights();
    public final native void setRights(RecipientRights v);
    
    /**
     * Checks fields in declaration order and returns false at the first mismatch. Strings and
     * Rights compare null-safely, so two nulls are equal; the three long fields compare by value.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CaldenixRecipient)) {
            return false;
        }
        CaldenixRecipient that = (CaldenixRecipient)o;
        boolean eq;

        // Compare CaldenixId
        {
            String x = this.getCaldenixId();
            String y = that.getCaldenixId();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare AddedById
        {
            String x = this.getAddedById();
            String y = that.getAddedById();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        // Compare ReadFirst
        eq = this.getReadFirst() == that.getReadFirst();
        if (!eq) { return false; }

        // Compare ReadLast
        eq = this.getReadLast() == that.getReadLast();
        if (!eq) { return false; }

        // Compare ReadTime
        eq = this.getReadTime() == that.getReadTime();
        if (!eq) { return false; }

        // Compare Rights
        {
            RecipientRights x = this.getRights();
            RecipientRights y = that.getRights();
            eq = (x == null) ? (y == null) : x.equals(y);
        }
        if (!eq) { return false; }

        return true;
    }
    
    /**
     * Boxes the six fields in the same order equals uses. Arrays.hashCode gives a null field 0 and
     * equal longs equal hashes, so equal recipients hash alike; reordering the array changes every
     * hash.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            getCaldenixId(),
            getAddedById(),
            getReadFirst(),
            getReadLast(),
            getReadTime(),
            getRights()
        });
    }
    
    /**
     * Gives e.g.
     * CaldenixRecipient{CaldenixId:a,AddedById:b,ReadFirst:1,ReadLast:2,ReadTime:3,Rights:null,},
     * with a comma after every field including the last.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CaldenixRecipient").append("{");
        b.append("CaldenixId:").append(getCaldenixId()).append(",");
        b.append("AddedById:").append(getAddedById()).append(",");
        b.append("ReadFirst:").append(getReadFirst()).append(",");
        b.append("ReadLast:").append(getReadLast()).append(",");
        b.append("ReadTime:").append(getReadTime()).append(",");
        b.append("Rights:").append(getRights()).append(",");
        return b.append("}").toString();
    }
}
