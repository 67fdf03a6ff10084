/*
 * Read-only Java view of a Go list object under refnum. It holds four kinds of entries, each read
 * by a long index through its own native getter, with a separate native count method for each
 * kind. Nothing is copied into Java, so every call asks Go.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

/**
 * The recipients for an encryption session
 */
public final class RecipientsList implements Seq.Proxy {
    static {
        Mobile_sdk.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    RecipientsList(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RecipientsList() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    
    public native ProxySession getProxySession(long index);
    
    public native CaldenixRecipient getCaldenixRecipient(long index);
    
    public native SymEncKey getSymEncKey(long index);
    
    public native TmrAccess getTmrAccess(long index);
    
    public native long proxySessionsSize();
    
    public native long caldenixRecipientsSize();
    
    public native long symEncKeysSize();
    
    public native long tmrAccessesSize();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RecipientsList)) {
            return false;
        }
        // Entries are not compared, so any two lists are equal, and hashCode is the constant 1.
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
        });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RecipientsList").append("{");
        return b.append("}").toString();
    }
}
