// Stand-in for the Go type MobileEncryptionSession of the product's native core (see Bridge.java):
// a session of the in-memory API server, reached by an SDK. Its content is sealed with AES-GCM
// under the session's own random key, in this format: byte 1, the 16 bytes of the session id, then
// a 12-byte IV, the ciphertext and the tag; the first 17 bytes are authenticated too. A file's
// plaintext is its name (Java modified UTF-8 with a 2-byte length) followed by its bytes. A message
// is that format in base64.
package go.mobile_sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

class MobileEncryptionSession extends Struct {
    MobileSDK sdk;
    Api.Session session;

    MobileEncryptionSession() {}

    MobileEncryptionSession(MobileSDK sdk, Api.Session session, Struct details) {
        this.sdk = sdk;
        this.session = session;
        set("Id", session.id).set("RetrievalDetails", details);
    }

    /** The rights given, or all rights when none are given. */
    static Struct rightsOrAll(Struct r) {
        return r == null ? Api.rights(true, true, true) : Api.rights(r.bool("Read"), r.bool("Forward"), r.bool("Revoke"));
    }

    static String sessionIdOf(byte[] data) throws Exception {
        if (data == null || data.length < 17 || data[0] != 1) throw Bridge.error(400, "INVALID_FORMAT", "not encrypted content");
        return Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(data, 1, 17));
    }

    private byte[] seal(byte[] plain) throws Exception {
        byte[] head = ByteBuffer.allocate(17).put((byte) 1).put(Base64.getUrlDecoder().decode(session.id)).array();
        byte[] body = Api.seal(session.key, plain, head);
        return ByteBuffer.allocate(17 + body.length).put(head).put(body).array();
    }

    private byte[] open(byte[] data) throws Exception {
        if (!sessionIdOf(data).equals(session.id))
            throw Bridge.error(400, "WRONG_SESSION", "the content belongs to another session");
        return Api.open(session.key, Arrays.copyOfRange(data, 17, data.length), Arrays.copyOf(data, 17), "DECRYPTION_FAILED");
    }

    String encryptMessage(String message) throws Exception {
        return Base64.getEncoder().encodeToString(seal(message.getBytes(StandardCharsets.UTF_8)));
    }

    /** The bytes of an encrypted message. */
    static byte[] messageBytes(String message) throws Exception {
        try {
            return Base64.getDecoder().decode(message);
        } catch (IllegalArgumentException e) {
            throw Bridge.error(400, "INVALID_FORMAT", "not an encrypted message");
        }
    }

    String decryptMessage(String message) throws Exception {
        return new String(open(messageBytes(message)), StandardCharsets.UTF_8);
    }

    byte[] encryptFile(byte[] bytes, String filename) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(plain);
        out.writeUTF(filename);
        out.write(bytes);
        return seal(plain.toByteArray());
    }

    Struct decryptFile(byte[] bytes) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(open(bytes)));
        return new Struct().set("Filename", in.readUTF()).set("SessionId", session.id).set("FileContent", in.readAllBytes());
    }

    /** Writes the encrypted file beside the input, as its name plus ".encrypted". */
    String encryptFileFromURI(String path) throws Exception {
        Path in = Path.of(path), out = Path.of(path + ".encrypted");
        Files.write(out, encryptFile(Files.readAllBytes(in), in.getFileName().toString()));
        return out.toString();
    }

    /** Writes the clear file beside the input, as "decrypted-" plus its original name. */
    String decryptFileFromURI(String path) throws Exception {
        Struct clear = decryptFile(Files.readAllBytes(Path.of(path)));
        Path out = Path.of(path).toAbsolutePath().resolveSibling("decrypted-" + Path.of(clear.str("Filename")).getFileName());
        Files.write(out, clear.bytes("FileContent"));
        return out.toString();
    }

    /** Byte 2, the 16 bytes of the session id and the 32-byte session key, in base64. */
    String serialize() {
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(49).put((byte) 2)
                .put(Base64.getUrlDecoder().decode(session.id)).put(session.key).array());
    }

    private void need(String right) throws Exception {
        sdk.account();
        if (sdk.api.access(session, sdk.userId, right, new HashSet<>()) == null)
            throw Bridge.error(403, "NO_" + right.toUpperCase() + "_RIGHT", "no " + right.toLowerCase() + " right on session " + session.id);
    }

    static Struct status(String id, boolean success, String result) {
        return new Struct().set("Id", id).set("Success", success).set("ErrorCode", success ? "" : result).set("Result", success ? result : "");
    }

    List<Object> addRecipients(List<Object> recipients) throws Exception {
        need("Forward");
        List<Object> out = new ArrayList<>();
        for (Object o : recipients) {
            String id = ((Struct) o).str("RecipientId");
            boolean known = sdk.api.knows(id);
            if (known) sdk.api.addRecipient(session, id, sdk.userId, rightsOrAll(((Struct) o).struct("Rights")));
            out.add(status(id, known, known ? "added" : "RECIPIENT_NOT_FOUND"));
        }
        return out;
    }

    RecipientsList listRecipients() throws Exception {
        need("Read");
        RecipientsList list = new RecipientsList();
        session.recipients.values().forEach(r -> list.caldenixRecipients.add(r.copy()));
        session.symKeys.values().forEach(k -> list.symEncKeys.add(k.info.copy()));
        session.tmrAccesses.values().forEach(t -> list.tmrAccesses.add(t.info.copy()));
        session.proxies.values().forEach(p -> list.proxySessions.add(p.copy()));
        return list;
    }

    Struct revokeRecipients(Struct r) throws Exception {
        need("Revoke");
        List<Object> recipients = new ArrayList<>(), proxies = new ArrayList<>();
        for (Object id : r.list("CaldenixIds")) recipients.add(removed(id, session.recipients.remove(id)));
        for (Object id : r.list("SymEncKeysIds")) recipients.add(removed(id, session.symKeys.remove(id)));
        for (Object id : r.list("TmrAccessIds")) recipients.add(removed(id, session.tmrAccesses.remove(id)));
        for (Object f : r.list("TmrAccessAuthFactors")) {
            String factor = MobileSSKSTMR.factor((Struct) f);
            recipients.add(removed(((Struct) f).str("Value"), session.tmrAccesses.values().removeIf(t -> t.factor.equals(factor)) ? f : null));
        }
        for (Object id : r.list("ProxySessionsIds")) proxies.add(removed(id, session.proxies.remove(id)));
        return new Struct().set("Recipients", recipients).set("ProxySessions", proxies);
    }

    private static Struct removed(Object id, Object was) {
        return status((String) id, was != null, was != null ? "revoked" : "NOT_FOUND");
    }

    Struct revokeAll() throws Exception {
        return revokeRecipients(everyone(null));
    }

    Struct revokeOthers() throws Exception {
        return revokeRecipients(everyone(sdk.userId));
    }

    private Struct everyone(String except) {
        List<Object> ids = new ArrayList<>(session.recipients.keySet());
        ids.remove(except);
        return new Struct().set("CaldenixIds", ids).set("SymEncKeysIds", new ArrayList<Object>(session.symKeys.keySet()))
                .set("TmrAccessIds", new ArrayList<Object>(session.tmrAccesses.keySet()))
                .set("ProxySessionsIds", new ArrayList<Object>(session.proxies.keySet()));
    }

    void addProxySession(String otherSessionId, Struct rights) throws Exception {
        need("Forward");
        sdk.api.session(otherSessionId);
        session.proxies.put(otherSessionId, new Struct().set("Created", Api.now()).set("SessionId", session.id)
                .set("ProxySessionId", otherSessionId).set("Rights", rightsOrAll(rights)));
    }

    private String addSymEncKey(byte[] key, byte[] salt, Struct rights) throws Exception {
        need("Forward");
        Api.SymKey k = new Api.SymKey();
        String id = Bridge.newId();
        k.info = new Struct().set("SymEncKeyId", id).set("Rights", rightsOrAll(rights));
        k.salt = salt;
        k.sealedKey = Api.seal(key, session.key, id.getBytes(StandardCharsets.UTF_8));
        session.symKeys.put(id, k);
        return id;
    }

    String addSymEncKeyFromPassword(String password, Struct rights) throws Exception {
        byte[] salt = Bridge.randomBytes(16);
        return addSymEncKey(Api.passwordKey(password, salt), salt, rights);
    }

    String addSymEncKeyFromRawKeys(String first, byte[] rawKey, Struct rights) throws Exception {
        return addSymEncKey(Api.rawKey(first, rawKey), null, rights);
    }

    String addTmrAccess(Struct recipient) throws Exception {
        need("Forward");
        Api.TmrAccess t = Api.tmrAccess(recipient.struct("AuthFactor"), recipient.bytes("OverEncryptionKey"), sdk.userId, rightsOrAll(recipient.struct("Rights")));
        session.tmrAccesses.put(t.info.str("TmrAccessId"), t);
        return t.info.str("TmrAccessId");
    }

    List<Object> addMultipleTmrAccesses(List<Object> recipients) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Object r : recipients) out.add(status(((Struct) r).struct("AuthFactor").str("Value"), true, addTmrAccess((Struct) r)));
        return out;
    }
}
