// Stand-in for the product's API server, part of the native core's world that cannot be had: one
// in-memory server per ApiURL, process-wide, holding users and their devices and sigchains,
// groups, encryption sessions with their recipients and keys, connectors and group TMR temporary
// keys. Every result is computed from what the SDKs put in; nothing goes over a network.
package go.mobile_sdk;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {
    /** How a session was reached, as EncryptionSessionRetrievalDetails.Flow gives it. */
    static final long CREATED = 0, DIRECT = 1, GROUP = 2, PROXY = 3, SYM_ENC_KEY = 4, TMR = 5;

    private static final Map<String, Api> servers = new HashMap<>();

    final Map<String, User> users = new HashMap<>();
    final Map<String, Group> groups = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Struct> connectors = new LinkedHashMap<>();
    final Map<String, GroupTmrKey> groupTmrKeys = new LinkedHashMap<>();

    static synchronized Api at(String url) {
        return servers.computeIfAbsent(url, u -> new Api());
    }

    static final class User {
        final String id = Bridge.newId();
        final Map<String, Device> devices = new LinkedHashMap<>();
        final List<String> sigchain = new ArrayList<>();

        /** Adds a link to the chain: the hash of the previous link and of the event. */
        void chain(String event) throws Exception {
            String last = sigchain.isEmpty() ? "" : sigchain.get(sigchain.size() - 1);
            sigchain.add(Base64.getEncoder().encodeToString(sha256((last + "|" + event).getBytes(StandardCharsets.UTF_8))));
        }
    }

    static final class Device {
        final String id = Bridge.newId();
        String signingKey, encryptionKey;
        long expires;
        final Set<String> sessionKeys = new HashSet<>();
    }

    static final class Group {
        final String id = Bridge.newId();
        String name;
        final Set<String> admins = new LinkedHashSet<>(), members = new LinkedHashSet<>();
        boolean shouldRenew;
    }

    static final class Session {
        final String id = Bridge.newId();
        final byte[] key = Bridge.randomBytes(32);
        final Map<String, Struct> recipients = new LinkedHashMap<>();
        final Map<String, Struct> proxies = new LinkedHashMap<>();
        final Map<String, SymKey> symKeys = new LinkedHashMap<>();
        final Map<String, TmrAccess> tmrAccesses = new LinkedHashMap<>();
    }

    static final class SymKey {
        Struct info;
        byte[] salt, sealedKey;
    }

    static final class TmrAccess {
        Struct info;
        String factor, createdById;
        byte[] overEncryptionKey;
    }

    static final class GroupTmrKey {
        Struct info;
        String factor;
        byte[] overEncryptionKey;
    }

    User user(String id) throws Exception {
        User u = users.get(id);
        if (u == null) throw Bridge.error(404, "USER_NOT_FOUND", "unknown user " + id);
        return u;
    }

    Group group(String id) throws Exception {
        Group g = groups.get(id);
        if (g == null) throw Bridge.error(404, "GROUP_NOT_FOUND", "unknown group " + id);
        return g;
    }

    Session session(String id) throws Exception {
        Session s = sessions.get(id);
        if (s == null) throw Bridge.error(404, "SESSION_NOT_FOUND", "unknown session " + id);
        return s;
    }

    /** Whether an id names a user or a group of this server. */
    boolean knows(String id) {
        return users.containsKey(id) || groups.containsKey(id);
    }

    void checkRecipient(String id) throws Exception {
        if (!knows(id))
            throw Bridge.error(404, "RECIPIENT_NOT_FOUND", "unknown user or group " + id);
    }

    /**
     * Finds a way for a user to reach a session with a right ("Read", "Forward" or "Revoke"):
     * directly, through a group the user is a member of, or through a proxy session the user can
     * reach. Gives the retrieval details of that way, or null.
     */
    Struct access(Session s, String userId, String right, Set<String> seen) {
        if (!seen.add(s.id)) return null;
        Struct direct = s.recipients.get(userId);
        if (direct != null && direct.struct("Rights").bool(right)) return new Struct().set("Flow", DIRECT);
        for (Struct r : s.recipients.values()) {
            Group g = groups.get(r.str("CaldenixId"));
            if (g != null && g.members.contains(userId) && r.struct("Rights").bool(right))
                return new Struct().set("Flow", GROUP).set("GroupId", g.id);
        }
        for (Struct p : s.proxies.values()) {
            Session other = sessions.get(p.str("ProxySessionId"));
            if (other != null && p.struct("Rights").bool(right) && access(other, userId, "Read", seen) != null)
                return new Struct().set("Flow", PROXY).set("ProxySessionId", other.id);
        }
        return null;
    }

    /** Adds a recipient to a session, and gives the session's key to every device of a user recipient. */
    void addRecipient(Session s, String recipientId, String addedBy, Struct rights) {
        s.recipients.put(recipientId, new Struct().set("CaldenixId", recipientId).set("AddedById", addedBy).set("Rights", rights));
        User u = users.get(recipientId);
        if (u != null) u.devices.values().forEach(d -> d.sessionKeys.add(s.id));
    }

    /** A session whose sym-enc key opens with a password (rawKey null) or a pair of raw keys. */
    Session withSymEncKey(String sessionId, String keyId, String secret, byte[] rawKey) throws Exception {
        Session s = session(sessionId);
        SymKey k = s.symKeys.get(keyId);
        if (k == null) throw Bridge.error(404, "SYM_ENC_KEY_NOT_FOUND", "unknown sym-enc key " + keyId);
        open(secretKey(secret, k.salt, rawKey), k.sealedKey, keyId.getBytes(StandardCharsets.UTF_8), "WRONG_SYM_ENC_KEY");
        return s;
    }

    /** The session that MobileEncryptionSession.serialize wrote: byte 2, its id and its key. */
    Session deserialize(String serialized) throws Exception {
        byte[] b;
        try {
            b = Base64.getDecoder().decode(serialized);
        } catch (IllegalArgumentException e) {
            b = new byte[0];
        }
        if (b.length != 49 || b[0] != 2) throw Bridge.error(400, "INVALID_SERIALIZED_SESSION", "not a serialized session");
        Session s = session(Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(b, 1, 17)));
        if (!Arrays.equals(s.key, Arrays.copyOfRange(b, 17, 49)))
            throw Bridge.error(400, "INVALID_SERIALIZED_SESSION", "the key does not match the session");
        return s;
    }

    /** A TMR access for an auth factor, opened by a token for it and the over-encryption key. */
    static TmrAccess tmrAccess(Struct factor, byte[] overEncryptionKey, String createdById, Struct rights) {
        TmrAccess t = new TmrAccess();
        t.factor = MobileSSKSTMR.factor(factor);
        t.createdById = createdById;
        t.overEncryptionKey = overEncryptionKey;
        t.info = new Struct().set("TmrAccessId", Bridge.newId()).set("Created", now())
                .set("AuthFactorType", factor.str("Type")).set("Rights", rights);
        return t;
    }

    static Struct rights(boolean read, boolean forward, boolean revoke) {
        return new Struct().set("Read", read).set("Forward", forward).set("Revoke", revoke);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest d = MessageDigest.getInstance("SHA-256");
        for (byte[] p : parts) d.update(p);
        return d.digest();
    }

    static byte[] passwordKey(String password, byte[] salt) throws Exception {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
    }

    /** The key of a secret: a password with its salt when rawKey is null, else a pair of raw keys. */
    static byte[] secretKey(String secret, byte[] salt, byte[] rawKey) throws Exception {
        return rawKey == null ? passwordKey(secret, salt == null ? new byte[1] : salt) : rawKey(secret, rawKey);
    }

    /** A key made from a pair of raw keys: a string and bytes. */
    static byte[] rawKey(String first, byte[] second) throws Exception {
        return sha256(first.getBytes(StandardCharsets.UTF_8), new byte[] {0}, second == null ? new byte[0] : second);
    }

    /** AES-GCM with a random 12-byte IV: IV ‖ ciphertext ‖ tag; aad is authenticated too. */
    static byte[] seal(byte[] key, byte[] plain, byte[] aad) throws Exception {
        byte[] iv = Bridge.randomBytes(12);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        c.updateAAD(aad);
        return ByteBuffer.allocate(12 + plain.length + 16).put(iv).put(c.doFinal(plain)).array();
    }

    /** Opens what seal made; another key, other aad or altered bytes are an error. */
    static byte[] open(byte[] key, byte[] sealed, byte[] aad, String code) throws Exception {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
            c.updateAAD(aad);
            return c.doFinal(sealed, 12, sealed.length - 12);
        } catch (Exception e) {
            throw Bridge.error(403, code, "cannot open: wrong key or altered data");
        }
    }
}
