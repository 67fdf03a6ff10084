/*
 * Holds a type string and a value string in native memory, keeping only an integer reference
 * number on the Java side. Every getter and setter crosses into native code through that number.
 * Both constructors register the number with Seq.trackGoRef. Equality, hashing and printing read
 * the current values through the native getters rather than from Java fields.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public final class ConnectorTypeValue implements Seq.Proxy {
    static {
        // Calling a static method of Mobile_sdk makes that class initialize before any instance of
        // this one is built.
        Mobile_sdk.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private final int refnum;

    ConnectorTypeValue(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ConnectorTypeValue() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getType();
    public final native void setType(String v);
    public final native String getValue();
    public final native void setValue(String v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ConnectorTypeValue)) {
            return false;
        }
        ConnectorTypeValue that = (ConnectorTypeValue)o;
        boolean eqType = this.getType() == null ? that.getType() == null : this.getType().equals(that.getType());
        boolean eqValue = this.getValue() == null ? that.getValue() == null : this.getValue().equals(that.getValue());
        return eqType && eqValue;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getType(), getValue()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ConnectorTypeValue").append("{");
        b.append("Type:").append(getType()).append(",");
        b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }
}
