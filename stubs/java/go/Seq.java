// Stand-in for go.Seq, the Java half of the binding runtime that ships with the product's native
// core (libgojni) and cannot be had. It holds only the members that the bindings call. On class
// init it loads the stand-in native library and binds the native methods of every class of the
// bound package before any of them runs.
package go;

import go.mobile_sdk.Bridge;

public final class Seq {
    static {
        System.loadLibrary("gojni");
        Bridge.bind();
    }

    private Seq() {}

    /** A Java object that stands for a value on the native side, named by its refnum. */
    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {}

    /**
     * The native side takes a reference to the value. The stand-in's values hold each other
     * directly, so this needs no count.
     */
    public static void incGoRef(int refnum, Proxy p) {}

    /** Ties the native-side value to the proxy: it is dropped once its last proxy is collected. */
    public static void trackGoRef(int refnum, Proxy p) {
        Bridge.track(refnum, p);
    }
}
