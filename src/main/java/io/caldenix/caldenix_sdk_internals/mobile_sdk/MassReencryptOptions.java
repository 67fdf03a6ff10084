/*
 * Holds the settings for a mass reencryption run in a native object behind an integer handle. It
 * has nine properties (seven long counts and wait values plus two flags), each with a native
 * getter and setter that read and write the native side directly. equals, hashCode and toString
 * are built from those getters in one fixed order, so adding a property means updating all three.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

import java.util.Arrays;

/**
 * Options to configure the mass reencryption.
 */
public final class MassReencryptOptions implements Seq.Proxy {
    static { Mobile_sdk.touch(); }

    /**
     * Identifies the native object, and every native getter and setter acts on the object it
     * names.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a native object that already exists, such as one handed back by a native call, and
     * registers this proxy for its handle.
     */
    MassReencryptOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Creates a fresh native object with __New and registers it; no Java code here sets its
     * starting values.
     */
    public MassReencryptOptions() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Maximum number of retries
     */
    public final native long getRetries();
    public final native void setRetries(long v);

    /**
     * Batch size when retrieving a list of users to reencrypt
     */
    public final native long getRetrieveBatchSize();
    public final native void setRetrieveBatchSize(long v);

    /**
     * Wait time between 2 retries.
     */
    public final native long getWaitBetweenRetries();
    public final native void setWaitBetweenRetries(long v);

    /**
     * Returns the value set by setWaitProvisioning.
     */
    public final native boolean getWaitProvisioning();
    public final native void setWaitProvisioning(boolean v);

    /**
     * Provisioning wait time.
     */
    public final native long getWaitProvisioningTime();
    public final native void setWaitProvisioningTime(long v);

    /**
     * Like the other long properties, these take any value in Java, because nothing here checks
     * sign or range before the setter passes the value to native code.
     */
    public final native long getWaitProvisioningTimeMax();
    public final native void setWaitProvisioningTimeMax(long v);

    public final native long getWaitProvisioningTimeStep();
    public final native void setWaitProvisioningTimeStep(long v);

    public final native long getWaitProvisioningRetries();
    public final native void setWaitProvisioningRetries(long v);

    /**
     * When true, forces a local account update before starting to mass reencrypt.
     */
    public final native boolean getForceLocalAccountUpdate();
    public final native void setForceLocalAccountUpdate(boolean v);


    /**
     * All nine properties are compared as primitives in declaration order, and the method stops at
     * the first difference.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MassReencryptOptions)) {
            return false;
        }
        MassReencryptOptions that = (MassReencryptOptions)o;
        if (this.getRetries() != that.getRetries()) {
            return false;
        }
        if (this.getRetrieveBatchSize() != that.getRetrieveBatchSize()) {
            return false;
        }
        if (this.getWaitBetweenRetries() != that.getWaitBetweenRetries()) {
            return false;
        }
        if (this.getWaitProvisioning() != that.getWaitProvisioning()) {
            return false;
        }
        if (this.getWaitProvisioningTime() != that.getWaitProvisioningTime()) {
            return false;
        }
        if (this.getWaitProvisioningTimeMax() != that.getWaitProvisioningTimeMax()) {
            return false;
        }
        if (this.getWaitProvisioningTimeStep() != that.getWaitProvisioningTimeStep()) {
            return false;
        }
        if (this.getWaitProvisioningRetries() != that.getWaitProvisioningRetries()) {
            return false;
        }
        if (this.getForceLocalAccountUpdate() != that.getForceLocalAccountUpdate()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The nine values are boxed in the order equals checks them, so options that are equal by
        // equals also hash the same.
        return Arrays.hashCode(new Object[] {this.getRetries(), this.getRetrieveBatchSize(), this.getWaitBetweenRetries(), this.getWaitProvisioning(), this.getWaitProvisioningTime(), this.getWaitProvisioningTimeMax(), this.getWaitProvisioningTimeStep(), this.getWaitProvisioningRetries(), this.getForceLocalAccountUpdate()});
    }

    /**
     * Example: Retries 3, RetrieveBatchSize 100 and every other value 0 or false print as
     * MassReencryptOptions{Retries:3,RetrieveBatchSize:100,WaitBetweenRetries:0,WaitProvisioning:false,WaitProvisioningTime:0,WaitProvisioningTimeMax:0,WaitProvisioningTimeStep:0,WaitProvisioningRetries:0,ForceLocalAccountUpdate:false,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MassReencryptOptions").append("{");
        b.append("Retries:").append(this.getRetries()).append(",");
        b.append("RetrieveBatchSize:").append(this.getRetrieveBatchSize()).append(",");
        b.append("WaitBetweenRetries:").append(this.getWaitBetweenRetries()).append(",");
        b.append("WaitProvisioning:").append(this.getWaitProvisioning()).append(",");
        b.append("WaitProvisioningTime:").append(this.getWaitProvisioningTime()).append(",");
        b.append("WaitProvisioningTimeMax:").append(this.getWaitProvisioningTimeMax()).append(",");
        b.append("WaitProvisioningTimeStep:").append(this.getWaitProvisioningTimeStep()).append(",");
        b.append("WaitProvisioningRetries:").append(this.getWaitProvisioningRetries()).append(",");
        b.append("ForceLocalAccountUpdate:").append(this.getForceLocalAccountUpdate()).append(",");
        return b.append("}").toString();
    }
}
