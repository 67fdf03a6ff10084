/*
 * Package-level entry point whose static initializer prepares go.Seq and then the native package
 * before any bound class runs native code. Bound classes call touch only to make that initializer
 * run. Static native functions create the SDK, the anonymous SDK and the SSKS plugin objects from
 * option structs. Others read a session id from bytes, a file or a message, and build
 * pre-generated keys from DER-encoded private keys.
 */
package io.caldenix.caldenix_sdk_internals.mobile_sdk;

import go.Seq;

public abstract class Mobile_sdk {
    static {
        // Seq is touched first so that its setup has run by the time _init enters native code.
        Seq.touch();
        _init();
    }

    private Mobile_sdk() {} // uninstantiable

    // touch is called by the bound classes to initialize this package
    public static void touch() {}

    private static native void _init();

    /**
     * A static final String set from a literal is a compile-time constant, so classes that
     * reference it get the value inlined when they are compiled.
     */
    public static final java.lang.String Version = "0.12.0-beta.1";

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileAnonymousSDK createAnonymousSDK(io.caldenix.caldenix_sdk_internals.mobile_sdk.AnonymousInitializeOptions initializeOpts)
    public static native MobileAnonymousSDK createAnonymousSDK(AnonymousInitializeOptions initializeOpts);

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileSDK initialize(io.caldenix.caldenix_sdk_internals.mobile_sdk.SdkInitializeOptions initializeOpts)
    public static native MobileSDK initialize(SdkInitializeOptions initializeOpts) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileSSKSPassword newSSKSPasswordPlugin(io.caldenix.caldenix_sdk_internals.mobile_sdk.SsksPasswordInitializeOptions initializeOpts)
    public static native MobileSSKSPassword newSSKSPasswordPlugin(SsksPasswordInitializeOptions initializeOpts);

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileSSKSTMR newSSKSTMRPlugin(io.caldenix.caldenix_sdk_internals.mobile_sdk.SsksTMRInitializeOptions initializeOpts)
    public static native MobileSSKSTMR newSSKSTMRPlugin(SsksTMRInitializeOptions initializeOpts);

    // go.Seq.String parseSessionIdFromBytes(byte[] bytes)
    public static native String parseSessionIdFromBytes(byte[] bytes) throws Exception;

    // go.Seq.String parseSessionIdFromFile(go.Seq.String filename)
    public static native String parseSessionIdFromFile(String filename) throws Exception;

    // go.Seq.String parseSessionIdFromMessage(go.Seq.String message)
    public static native String parseSessionIdFromMessage(String message) throws Exception;

    // io.caldenix.caldenix_sdk_internals.mobile_sdk.PreGeneratedKeys preGeneratedKeysFromPKCS1DER(byte[] signPrivKeyDER, byte[] asymPrivKeyDER)
    public static native PreGeneratedKeys preGeneratedKeysFromPKCS1DER(byte[] signPrivKeyDER, byte[] asymPrivKeyDER) throws Exception;

}
