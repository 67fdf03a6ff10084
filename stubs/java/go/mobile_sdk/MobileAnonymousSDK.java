// Stand-in for the Go type MobileAnonymousSDK of the product's native core (see Bridge.java):
// makes and reaches sessions on the in-memory API server of its ApiURL without an account.
package go.mobile_sdk;

import java.util.List;

final class MobileAnonymousSDK {
    Api api;

    MobileAnonymousSDK() {}

    MobileAnonymousSDK(Struct opts) {
        api = Api.at(opts.str("ApiURL"));
    }

    private static void checkToken(String token) throws Exception {
        if (token.isEmpty()) throw Bridge.error(400, "INVALID_TOKEN", "the token must be set");
    }

    /** A session for users or groups, with all rights, and for TMR recipients, with read right. */
    MobileAnonymousEncryptionSession createAnonymousEncryptionSession(String token, String otherToken, List<Object> recipientIds, List<Object> tmrRecipients) throws Exception {
        checkToken(token);
        checkToken(otherToken);
        for (Object id : recipientIds) api.checkRecipient((String) id);
        Api.Session s = new Api.Session();
        for (Object id : recipientIds) api.addRecipient(s, (String) id, "", Api.rights(true, true, true));
        for (Object o : tmrRecipients) {
            Struct r = (Struct) o;
            Api.TmrAccess t = Api.tmrAccess(r.struct("AuthFactor"), r.bytes("RawOverEncryptionKey"), "", Api.rights(true, false, false));
            s.tmrAccesses.put(t.info.str("TmrAccessId"), t);
        }
        api.sessions.put(s.id, s);
        return new MobileAnonymousEncryptionSession(s);
    }

    MobileAnonymousEncryptionSession deserializeAnonymousEncryptionSession(String serialized) throws Exception {
        return new MobileAnonymousEncryptionSession(api.deserialize(serialized));
    }

    MobileAnonymousEncryptionSession retrieveAnonymousEncryptionSessionWithSymEncKeyPassword(String sessionId, String keyId, String password, String token) throws Exception {
        checkToken(token);
        return new MobileAnonymousEncryptionSession(api.withSymEncKey(sessionId, keyId, password, null));
    }

    MobileAnonymousEncryptionSession retrieveAnonymousEncryptionSessionWithSymEncKeyRawKeys(String sessionId, String keyId, String first, String token, byte[] rawKeys) throws Exception {
        checkToken(token);
        return new MobileAnonymousEncryptionSession(api.withSymEncKey(sessionId, keyId, first, rawKeys));
    }
}
