// Stand-in for the product's key-storage server (SSKS), part of the native core's world that cannot
// be had: one in-memory server per SsksURL, process-wide. It keeps each identity sealed (AES-GCM)
// with the password or raw keys it was saved under. The factor tokens that it gives out prove their
// auth factor to every API stand-in of the process.
package go.mobile_sdk;

import java.util.HashMap;
import java.util.Map;

final class Ssks {
    private static final Map<String, Ssks> servers = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();

    /** A sealed identity: its storage id, the salt of its password (null for raw keys) and the sealed bytes. */
    record Stored(String id, byte[] salt, byte[] sealed) {}

    final Map<String, Stored> stored = new HashMap<>();

    static synchronized Ssks at(String url) {
        return servers.computeIfAbsent(url, u -> new Ssks());
    }

    static synchronized String token(String factor) {
        String token = Bridge.newId();
        tokens.put(token, factor);
        return token;
    }

    /** The auth factor that a token proves. */
    static synchronized String factorOf(String token) throws Exception {
        String factor = tokens.get(token);
        if (factor == null) throw Bridge.error(403, "INVALID_TOKEN", "the token proves no auth factor");
        return factor;
    }

    Stored get(String key) throws Exception {
        Stored s = stored.get(key);
        if (s == null) throw Bridge.error(404, "IDENTITY_NOT_FOUND", "no identity stored for " + key);
        return s;
    }
}
