// Stand-in for the package-level functions of the Go package mobile_sdk of the product's native
// core (see Bridge.java).
package go.mobile_sdk;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

final class Mobile_sdk {
    private Mobile_sdk() {}

    /** The package has no state of its own to set up: each server is made on first use. */
    static void _init() {}

    static MobileSDK initialize(Struct opts) throws Exception {
        return MobileSDK.start(opts);
    }

    static MobileAnonymousSDK createAnonymousSDK(Struct opts) {
        return new MobileAnonymousSDK(opts);
    }

    static MobileSSKSPassword newSSKSPasswordPlugin(Struct opts) {
        return new MobileSSKSPassword(opts);
    }

    static MobileSSKSTMR newSSKSTMRPlugin(Struct opts) {
        return new MobileSSKSTMR(opts);
    }

    static String parseSessionIdFromBytes(byte[] bytes) throws Exception {
        return MobileEncryptionSession.sessionIdOf(bytes);
    }

    static String parseSessionIdFromFile(String filename) throws Exception {
        return MobileEncryptionSession.sessionIdOf(Files.readAllBytes(Path.of(filename)));
    }

    static String parseSessionIdFromMessage(String message) throws Exception {
        return MobileEncryptionSession.sessionIdOf(MobileEncryptionSession.messageBytes(message));
    }

    /** Both keys as base64 of their DER; each must be one whole DER SEQUENCE. */
    static Struct preGeneratedKeysFromPKCS1DER(byte[] signPrivKeyDER, byte[] asymPrivKeyDER) throws Exception {
        for (byte[] der : new byte[][] {signPrivKeyDER, asymPrivKeyDER})
            if (!isDerSequence(der)) throw Bridge.error(400, "INVALID_KEY", "not a PKCS#1 DER key");
        return new Struct().set("SigningKey", Base64.getEncoder().encodeToString(signPrivKeyDER))
                .set("EncryptionKey", Base64.getEncoder().encodeToString(asymPrivKeyDER));
    }

    private static boolean isDerSequence(byte[] der) {
        if (der == null || der.length < 2 || der[0] != 0x30) return false;
        int len = der[1] & 0xff, head = 2;
        if (len > 0x80) {
            if (len - 0x80 > 3 || der.length < 2 + len - 0x80) return false;
            head += len - 0x80;
            len = 0;
            for (int i = 2; i < head; i++) len = len << 8 | (der[i] & 0xff);
        }
        return len != 0x80 && head + len == der.length;
    }
}
