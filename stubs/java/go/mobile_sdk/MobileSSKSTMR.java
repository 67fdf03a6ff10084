// Stand-in for the Go type MobileSSKSTMR of the product's native core (see Bridge.java): keeps
// identities on the key-storage stand-in of its SsksURL under a user and an auth factor, sealed
// with a raw key. No mail or SMS can be sent here, so any non-empty challenge is taken.
package go.mobile_sdk;

import java.nio.charset.StandardCharsets;

final class MobileSSKSTMR {
    Ssks ssks;

    MobileSSKSTMR() {}

    MobileSSKSTMR(Struct opts) {
        ssks = Ssks.at(opts.str("SsksURL"));
    }

    static String factor(Struct f) {
        return f.str("Type") + ":" + f.str("Value");
    }

    private static String check(String userId, Struct factor, String challenge) throws Exception {
        if (challenge.isEmpty()) throw Bridge.error(400, "INVALID_CHALLENGE", "the challenge must be set");
        return userId + "/" + factor(factor);
    }

    Struct getFactorToken(String userId, Struct factor, String challenge) throws Exception {
        check(userId, factor, challenge);
        return new Struct().set("Token", Ssks.token(factor(factor))).set("AuthenticatedSessionId", Bridge.newId());
    }

    Struct saveIdentity(String userId, Struct factor, String challenge, byte[] identity, byte[] rawKey) throws Exception {
        String key = check(userId, factor, challenge);
        Ssks.Stored s = new Ssks.Stored(Bridge.newId(), null, Api.seal(Api.rawKey(key, rawKey), identity, key.getBytes(StandardCharsets.UTF_8)));
        ssks.stored.put(key, s);
        return new Struct().set("SsksId", s.id()).set("AuthenticatedSessionId", Bridge.newId());
    }

    Struct retrieveIdentity(String userId, Struct factor, String challenge, byte[] rawKey) throws Exception {
        String key = check(userId, factor, challenge);
        byte[] identity = Api.open(Api.rawKey(key, rawKey), ssks.get(key).sealed(), key.getBytes(StandardCharsets.UTF_8), "WRONG_RAW_KEY");
        return new Struct().set("Identity", identity).set("AuthenticatedSessionId", Bridge.newId());
    }
}
