// Stand-in for the Go type MobileSSKSPassword of the product's native core (see Bridge.java): keeps
// identities on the key-storage stand-in of its SsksURL, sealed with a password or a pair of raw keys.
package go.mobile_sdk;

import java.nio.charset.StandardCharsets;

final class MobileSSKSPassword {
    Ssks ssks;

    MobileSSKSPassword() {}

    MobileSSKSPassword(Struct opts) {
        ssks = Ssks.at(opts.str("SsksURL"));
    }

    private String save(String userId, byte[] key, byte[] salt, byte[] identity) throws Exception {
        Ssks.Stored s = new Ssks.Stored(Bridge.newId(), salt, Api.seal(key, identity, userId.getBytes(StandardCharsets.UTF_8)));
        ssks.stored.put(userId, s);
        return s.id();
    }

    private byte[] retrieve(String userId, String secret, byte[] rawKeys) throws Exception {
        Ssks.Stored s = ssks.get(userId);
        return Api.open(Api.secretKey(secret, s.salt(), rawKeys), s.sealed(), userId.getBytes(StandardCharsets.UTF_8), "WRONG_PASSWORD");
    }

    String saveIdentityFromPassword(String userId, String password, byte[] identity) throws Exception {
        byte[] salt = Bridge.randomBytes(16);
        return save(userId, Api.passwordKey(password, salt), salt, identity);
    }

    byte[] retrieveIdentityFromPassword(String userId, String password) throws Exception {
        return retrieve(userId, password, null);
    }

    String changeIdentityPassword(String userId, String oldPassword, String newPassword) throws Exception {
        return saveIdentityFromPassword(userId, newPassword, retrieveIdentityFromPassword(userId, oldPassword));
    }

    String saveIdentityFromRawKeys(String userId, String first, byte[] rawKeys, byte[] identity) throws Exception {
        return save(userId, Api.rawKey(first, rawKeys), null, identity);
    }

    byte[] retrieveIdentityFromRawKeys(String userId, String first, byte[] rawKeys) throws Exception {
        return retrieve(userId, first, rawKeys);
    }
}
