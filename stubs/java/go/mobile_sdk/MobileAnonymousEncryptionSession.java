// Stand-in for the Go type MobileAnonymousEncryptionSession of the product's native core (see
// Bridge.java): a session made without an account, with the content formats of
// MobileEncryptionSession.
package go.mobile_sdk;

final class MobileAnonymousEncryptionSession extends MobileEncryptionSession {
    MobileAnonymousEncryptionSession() {}

    MobileAnonymousEncryptionSession(Api.Session session) {
        this.session = session;
        set("SessionId", session.id);
    }
}
