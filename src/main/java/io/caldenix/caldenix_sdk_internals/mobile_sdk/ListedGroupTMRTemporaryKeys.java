/*
 * Pairs a long NbPage with a GroupTMRTemporaryKeyArray of keys, both kept in the native object
 * behind the handle; equals, hashCode and toString read them back through the getters.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

public final class ListedGroupTMRTemporaryKeys implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    ListedGroupTMRTemporaryKeys(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public ListedGroupTMRTemporaryKeys() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getNbPage();
    public final native void setNbPage(long v);

    public final native GroupTMRTemporaryKeyArray getKeys();
    public final native void setKeys(GroupTMRTemporaryKeyArray v);


    /**
     * Keys is compared with GroupTMRTemporaryKeyArray.equals, which checks only the type, so two
     * results differ only in NbPage or when exactly one Keys is null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ListedGroupTMRTemporaryKeys)) {
            return false;
        }
        ListedGroupTMRTemporaryKeys that = (ListedGroupTMRTemporaryKeys)o;
        if (this.getNbPage() != that.getNbPage()) {
            return false;
        }
        GroupTMRTemporaryKeyArray thisKeys = this.getKeys();
        GroupTMRTemporaryKeyArray thatKeys = that.getKeys();
        if (thisKeys == null) {
            if (thatKeys != null) {
                return false;
            }
        } else if (!thisKeys.equals(thatKeys)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Example: NbPage 3 with any non-null Keys hashes the boxed 3 together with the array's
        // constant hash of 1; a null Keys adds 0 instead.
        return Arrays.hashCode(new Object[] {this.getNbPage(), this.getKeys()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ListedGroupTMRTemporaryKeys").append("{");
        b.append("NbPage:").append(this.getNbPage()).append(",");
        // Keys prints as GroupTMRTemporaryKeyArray{} or as null, never as its elements.
        b.append("Keys:").append(this.getKeys()).append(",");
        return b.append("}").toString();
    }
}
