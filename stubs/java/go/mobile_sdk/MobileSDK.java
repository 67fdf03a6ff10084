// Stand-in for the Go type MobileSDK of the product's native core (see Bridge.java): an SDK started
// on the in-memory API server of its ApiURL, with at most one account. Its identity can be kept in
// a file under DatabasePath, sealed with DatabaseEncryptionKey.
package go.mobile_sdk;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class MobileSDK {
    Api api;
    Struct options;
    String userId, deviceId, signingKey, encryptionKey;
    long expires;
    boolean closed;
    private final Map<String, Cached> cache = new HashMap<>();

    /** A retrieved session, with when (ms) and how it was retrieved. */
    private record Cached(long at, Api.Session session, Struct details) {}

    /** Mobile_sdk.initialize: a new SDK, finding the account kept under DatabasePath if any. */
    static MobileSDK start(Struct opts) throws Exception {
        if (opts.str("ApiURL").isEmpty() || opts.str("AppId").isEmpty())
            throw Bridge.error(400, "INVALID_OPTIONS", "ApiURL and AppId must be set");
        MobileSDK sdk = new MobileSDK();
        sdk.api = Api.at(opts.str("ApiURL"));
        sdk.options = opts.copy();
        Path db = sdk.database();
        if (db != null && Files.exists(db)) sdk.load(Api.open(sdk.databaseKey(), Files.readAllBytes(db), new byte[0], "INVALID_DATABASE_KEY"));
        return sdk;
    }

    private Path database() {
        return options.str("DatabasePath").isEmpty() ? null : Path.of(options.str("DatabasePath"), "account.db");
    }

    private byte[] databaseKey() throws Exception {
        byte[] key = options.bytes("DatabaseEncryptionKey");
        return Api.sha256(key == null ? new byte[0] : key);
    }

    private void save() throws Exception {
        Path db = database();
        if (db == null) return;
        Files.createDirectories(db.getParent());
        Files.write(db, Api.seal(databaseKey(), exportIdentity(), new byte[0]));
    }

    private void check() throws Exception {
        if (closed) throw Bridge.error(400, "SDK_CLOSED", "the SDK is closed");
    }

    /** The server's record of the current user; an error when the SDK has no account. */
    Api.User account() throws Exception {
        check();
        if (userId == null) throw Bridge.error(400, "NO_ACCOUNT", "the SDK has no account");
        return api.user(userId);
    }

    private Api.Device device(String id) throws Exception {
        Api.Device d = account().devices.get(id);
        if (d == null) throw Bridge.error(404, "DEVICE_NOT_FOUND", "unknown device " + id);
        return d;
    }

    private static long expiry(long expireAfter) {
        return expireAfter > 0 ? Api.now() + expireAfter : 0;
    }

    /** Sets a device's keys from PreGeneratedKeys, or to new random ones. */
    private static void keys(Api.Device d, Struct pre) {
        boolean given = pre != null && !pre.str("SigningKey").isEmpty() && !pre.str("EncryptionKey").isEmpty();
        d.signingKey = given ? pre.str("SigningKey") : Base64.getEncoder().encodeToString(Bridge.randomBytes(32));
        d.encryptionKey = given ? pre.str("EncryptionKey") : Base64.getEncoder().encodeToString(Bridge.randomBytes(32));
    }

    /** A new device of a user, with the keys and expiry of the options, and a sigchain link. */
    private static Api.Device addDevice(Api.User u, Struct opts, String event) throws Exception {
        Api.Device d = new Api.Device();
        keys(d, opts.struct("PreGeneratedKeys"));
        d.expires = expiry(opts.num("ExpireAfter"));
        u.devices.put(d.id, d);
        u.chain(event + " " + d.id + " " + d.signingKey + " " + d.encryptionKey);
        return d;
    }

    private void use(Api.User u, Api.Device d) throws Exception {
        userId = u.id;
        deviceId = d.id;
        signingKey = d.signingKey;
        encryptionKey = d.encryptionKey;
        expires = d.expires;
        save();
    }

    Struct createAccount(Struct opts) throws Exception {
        check();
        if (opts.str("SignupJWT").isEmpty()) throw Bridge.error(400, "INVALID_SIGNUP_JWT", "SignupJWT must be set");
        if (userId != null) throw Bridge.error(409, "ACCOUNT_EXISTS", "the SDK already has an account");
        Api.User u = new Api.User();
        Api.Device d = addDevice(u, opts, "create");
        api.users.put(u.id, u);
        use(u, d);
        return getCurrentAccountInfo();
    }

    Struct getCurrentAccountInfo() throws Exception {
        check();
        if (userId == null) return null;
        return new Struct().set("UserId", userId).set("DeviceId", deviceId).set("DeviceExpires", expires);
    }

    void updateCurrentDevice() throws Exception {
        Api.Device d = device(deviceId);
        d.signingKey = signingKey;
        d.encryptionKey = encryptionKey;
        d.expires = expires;
    }

    void heartbeat() throws Exception {
        device(deviceId);
    }

    void pushJWT(String jwt) throws Exception {
        check();
        String[] parts = jwt.split("\\.", -1);
        try {
            if (parts.length != 3 || parts[0].isEmpty() || parts[2].isEmpty()) throw new IllegalArgumentException();
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            kotlinx.serialization.json.JsonElementKt.getJsonObject(kotlinx.serialization.json.Json.Default.parseToJsonElement(payload));
        } catch (Exception e) {
            throw Bridge.error(400, "INVALID_JWT", "not a JWT with a JSON payload");
        }
    }

    void close() throws Exception {
        check();
        closed = true;
    }

    // Identity: the account's ids, keys and expiry, as "name=value" lines.

    byte[] exportIdentity() throws Exception {
        account();
        return identity(userId, deviceId, signingKey, encryptionKey, expires);
    }

    private static byte[] identity(String user, String device, String signing, String encryption, long expires) {
        return ("userId=" + user + "\ndeviceId=" + device + "\nsigningKey=" + signing + "\nencryptionKey=" + encryption
                + "\nexpires=" + expires + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static Properties parseIdentity(byte[] bytes) throws Exception {
        Properties p = new Properties();
        try {
            p.load(new ByteArrayInputStream(bytes));
            Long.parseLong(p.getProperty("expires"));
        } catch (Exception e) {
            throw Bridge.error(400, "INVALID_IDENTITY", "not an identity");
        }
        for (String k : List.of("userId", "deviceId", "signingKey", "encryptionKey"))
            if (p.getProperty(k, "").isEmpty()) throw Bridge.error(400, "INVALID_IDENTITY", "not an identity");
        return p;
    }

    private void load(byte[] bytes) throws Exception {
        Properties p = parseIdentity(bytes);
        userId = p.getProperty("userId");
        deviceId = p.getProperty("deviceId");
        signingKey = p.getProperty("signingKey");
        encryptionKey = p.getProperty("encryptionKey");
        expires = Long.parseLong(p.getProperty("expires"));
    }

    void importIdentity(byte[] bytes) throws Exception {
        check();
        if (userId != null) throw Bridge.error(409, "ACCOUNT_EXISTS", "the SDK already has an account");
        Properties p = parseIdentity(bytes);
        Api.User u = api.user(p.getProperty("userId"));
        Api.Device d = u.devices.get(p.getProperty("deviceId"));
        if (d == null || !d.signingKey.equals(p.getProperty("signingKey")) || !d.encryptionKey.equals(p.getProperty("encryptionKey")))
            throw Bridge.error(403, "INVALID_IDENTITY", "the identity does not match a device of its user");
        use(u, d);
    }

    Struct createSubIdentity(Struct opts) throws Exception {
        Api.User u = account();
        Api.Device d = addDevice(u, opts, "device");
        return new Struct().set("DeviceId", d.id).set("BackupKey", identity(u.id, d.id, d.signingKey, d.encryptionKey, d.expires));
    }

    byte[] prepareRenew(Struct pre) throws Exception {
        account();
        Api.Device next = new Api.Device();
        keys(next, pre);
        return identity(userId, deviceId, next.signingKey, next.encryptionKey, 0);
    }

    void renewKeys(Struct opts) throws Exception {
        Api.User u = account();
        Api.Device d = device(deviceId);
        if (opts.bytes("PreparedRenewal") != null) {
            Properties p = parseIdentity(opts.bytes("PreparedRenewal"));
            if (!p.getProperty("userId").equals(userId) || !p.getProperty("deviceId").equals(deviceId))
                throw Bridge.error(400, "INVALID_RENEWAL", "the prepared renewal is for another device");
            d.signingKey = p.getProperty("signingKey");
            d.encryptionKey = p.getProperty("encryptionKey");
        } else {
            keys(d, opts.struct("PreGeneratedKeys"));
        }
        d.expires = expiry(opts.num("ExpireAfter"));
        u.chain("renew " + d.id + " " + d.signingKey + " " + d.encryptionKey);
        use(u, d);
    }

    // Sigchain

    Struct getSigchainHash(String user, long position) throws Exception {
        check();
        List<String> chain = api.user(user).sigchain;
        int at = position == -1 ? chain.size() - 1 : (int) position;
        if (at < 0 || at >= chain.size()) throw Bridge.error(400, "INVALID_POSITION", "no position " + position);
        return new Struct().set("Hash", chain.get(at)).set("Position", (long) at);
    }

    Struct checkSigchainHash(String user, String hash, long position) throws Exception {
        check();
        List<String> chain = api.user(user).sigchain;
        int at = position == -1 ? chain.lastIndexOf(hash) : (position >= 0 && position < chain.size() && chain.get((int) position).equals(hash) ? (int) position : -1);
        return new Struct().set("Found", at >= 0).set("Position", (long) at).set("LastPosition", (long) chain.size() - 1);
    }

    // Devices missing the keys of sessions shared with their user

    private List<Api.Session> missing(Api.Device d) {
        List<Api.Session> out = new ArrayList<>();
        for (Api.Session s : api.sessions.values())
            if (s.recipients.containsKey(userId) && !d.sessionKeys.contains(s.id)) out.add(s);
        return out;
    }

    List<Object> devicesMissingKeys(boolean force) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Api.Device d : account().devices.values())
            if (!missing(d).isEmpty()) out.add(new Struct().set("DeviceId", d.id));
        return out;
    }

    Struct massReencrypt(String device, Struct opts) throws Exception {
        Api.Device d = device(device);
        long n = 0;
        for (Api.Session s : missing(d)) n += d.sessionKeys.add(s.id) ? 1 : 0;
        return new Struct().set("Reencrypted", n).set("Failed", 0L);
    }

    // Encryption sessions

    MobileEncryptionSession createEncryptionSession(List<Object> recipients, String signPrivKey, boolean force) throws Exception {
        account();
        for (Object o : recipients) api.checkRecipient(((Struct) o).str("RecipientId"));
        Api.Session s = new Api.Session();
        api.addRecipient(s, userId, userId, Api.rights(true, true, true));
        for (Object o : recipients) {
            Struct r = (Struct) o;
            if (!r.str("RecipientId").equals(userId))
                api.addRecipient(s, r.str("RecipientId"), userId, MobileEncryptionSession.rightsOrAll(r.struct("Rights")));
        }
        api.sessions.put(s.id, s);
        return new MobileEncryptionSession(this, s, new Struct().set("Flow", Api.CREATED));
    }

    MobileEncryptionSession deserializeEncryptionSession(String serialized) throws Exception {
        account();
        return new MobileEncryptionSession(this, api.deserialize(serialized), new Struct());
    }

    /** A session that the current user can read; from the cache within EncryptionSessionCacheTTL ms. */
    MobileEncryptionSession retrieveEncryptionSession(String id, boolean checkLatest, boolean checkGroupsKey, boolean asGroupAdmin) throws Exception {
        account();
        Cached hit = cache.get(id);
        if (hit != null && System.currentTimeMillis() - hit.at() < options.num("EncryptionSessionCacheTTL"))
            return new MobileEncryptionSession(this, hit.session(), hit.details().copy().set("FromCache", true));
        Api.Session s = api.session(id);
        Struct details = api.access(s, userId, "Read", new HashSet<>());
        if (details == null) throw Bridge.error(403, "NO_READ_RIGHT", "no read right on session " + id);
        read(s);
        cache.put(id, new Cached(System.currentTimeMillis(), s, details));
        return new MobileEncryptionSession(this, s, details.copy());
    }

    /** Keeps up the current user's read dates (seconds) and count on a session. */
    private void read(Api.Session s) {
        Struct r = s.recipients.get(userId);
        if (r == null) return;
        if (r.num("ReadFirst") == 0) r.set("ReadFirst", Api.now());
        r.set("ReadLast", Api.now()).set("ReadTime", r.num("ReadTime") + 1);
    }

    MobileEncryptionSession retrieveEncryptionSessionFromMessage(String message, boolean a, boolean b, boolean c) throws Exception {
        return retrieveEncryptionSession(Mobile_sdk.parseSessionIdFromMessage(message), a, b, c);
    }

    MobileEncryptionSession retrieveEncryptionSessionFromBytes(byte[] bytes, boolean a, boolean b, boolean c) throws Exception {
        return retrieveEncryptionSession(Mobile_sdk.parseSessionIdFromBytes(bytes), a, b, c);
    }

    MobileEncryptionSession retrieveEncryptionSessionFromFile(String file, boolean a, boolean b, boolean c) throws Exception {
        return retrieveEncryptionSession(Mobile_sdk.parseSessionIdFromFile(file), a, b, c);
    }

    List<Object> retrieveMultipleEncryptionSessions(List<Object> ids, boolean a, boolean b, boolean c) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) out.add(retrieveEncryptionSession((String) id, a, b, c));
        return out;
    }

    private MobileEncryptionSession withSymEncKey(String sessionId, String keyId, String secret, byte[] rawKey) throws Exception {
        account();
        return new MobileEncryptionSession(this, api.withSymEncKey(sessionId, keyId, secret, rawKey), new Struct().set("Flow", Api.SYM_ENC_KEY));
    }

    MobileEncryptionSession retrieveEncryptionSessionWithSymEncKeyPassword(String sessionId, String keyId, String password, boolean asGroupAdmin) throws Exception {
        return withSymEncKey(sessionId, keyId, password, null);
    }

    MobileEncryptionSession retrieveEncryptionSessionWithSymEncKeyRawKeys(String sessionId, String keyId, String first, byte[] rawKey, boolean asGroupAdmin) throws Exception {
        return withSymEncKey(sessionId, keyId, first, rawKey);
    }

    private MobileEncryptionSession selfAdd(MobileEncryptionSession session, Struct rights) {
        api.addRecipient(session.session, userId, userId, MobileEncryptionSession.rightsOrAll(rights));
        return session;
    }

    MobileEncryptionSession selfAddToEncryptionSessionWithSymEncKeyPassword(String sessionId, String keyId, String password, Struct rights, boolean asGroupAdmin) throws Exception {
        return selfAdd(retrieveEncryptionSessionWithSymEncKeyPassword(sessionId, keyId, password, asGroupAdmin), rights);
    }

    MobileEncryptionSession selfAddToEncryptionSessionWithSymEncKeyRawKeys(String sessionId, String keyId, String first, byte[] rawKey, Struct rights, boolean asGroupAdmin) throws Exception {
        return selfAdd(retrieveEncryptionSessionWithSymEncKeyRawKeys(sessionId, keyId, first, rawKey, asGroupAdmin), rights);
    }

    // Two-man rule: TMR accesses

    private static boolean matches(Api.TmrAccess t, String factor, Struct filters) {
        Struct f = filters == null ? new Struct() : filters;
        return t.factor.equals(factor) && (f.str("CreatedById").isEmpty() || f.str("CreatedById").equals(t.createdById))
                && (f.str("TmrAccessId").isEmpty() || f.str("TmrAccessId").equals(t.info.str("TmrAccessId")));
    }

    MobileEncryptionSession retrieveEncryptionSessionByTmr(String token, String sessionId, byte[] overEncryptionKey, Struct filters, boolean a, boolean b) throws Exception {
        check();
        String factor = Ssks.factorOf(token);
        Api.Session s = api.session(sessionId);
        boolean found = false;
        for (Api.TmrAccess t : s.tmrAccesses.values()) {
            if (!matches(t, factor, filters)) continue;
            found = true;
            if (Arrays.equals(t.overEncryptionKey, overEncryptionKey)) return new MobileEncryptionSession(this, s, new Struct().set("Flow", Api.TMR));
        }
        if (!found) throw Bridge.error(404, "TMR_ACCESS_NOT_FOUND", "no TMR access of session " + sessionId + " matches");
        throw Bridge.error(403, "WRONG_OVER_ENCRYPTION_KEY", "the over-encryption key opens no TMR access");
    }

    Struct convertTmrAccesses(String token, byte[] overEncryptionKey, Struct filters, boolean deleteOnConvert) throws Exception {
        account();
        String factor = Ssks.factorOf(token);
        List<Object> converted = new ArrayList<>();
        long succeeded = 0, errored = 0;
        for (Api.Session s : api.sessions.values()) {
            if (filters != null && !filters.str("SessionId").isEmpty() && !filters.str("SessionId").equals(s.id)) continue;
            for (Api.TmrAccess t : new ArrayList<>(s.tmrAccesses.values())) {
                if (!matches(t, factor, filters)) continue;
                if (!Arrays.equals(t.overEncryptionKey, overEncryptionKey)) {
                    errored++;
                    continue;
                }
                api.addRecipient(s, userId, t.createdById, t.info.struct("Rights").copy());
                if (!converted.contains(s.id)) converted.add(s.id);
                if (deleteOnConvert) s.tmrAccesses.remove(t.info.str("TmrAccessId"));
                succeeded++;
            }
        }
        return new Struct().set("Status", errored == 0 ? "ok" : "partial").set("Converted", converted)
                .set("Succeeded", succeeded).set("Errored", errored);
    }

    // Groups

    private Api.Group admin(String groupId) throws Exception {
        account();
        Api.Group g = api.group(groupId);
        if (!g.admins.contains(userId)) throw Bridge.error(403, "NOT_GROUP_ADMIN", "only an admin changes group " + groupId);
        return g;
    }

    private List<String> users(List<Object> ids) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object id : ids) out.add(api.user((String) id).id);
        return out;
    }

    String createGroup(String name, List<Object> adminsIds, List<Object> membersIds, Struct keys) throws Exception {
        account();
        if (!adminsIds.contains(userId) || !membersIds.contains(userId))
            throw Bridge.error(400, "CREATOR_NOT_IN_GROUP", "the creator must be among the admins and the members");
        Api.Group g = new Api.Group();
        g.name = name;
        g.admins.addAll(users(adminsIds));
        g.members.addAll(g.admins);
        g.members.addAll(users(membersIds));
        api.groups.put(g.id, g);
        return g.id;
    }

    void addGroupMembers(String groupId, List<Object> adminsIds, List<Object> membersIds) throws Exception {
        Api.Group g = admin(groupId);
        List<String> admins = users(adminsIds), members = users(membersIds);
        g.members.addAll(admins);
        g.members.addAll(members);
        g.admins.addAll(admins);
    }

    void removeGroupMembers(String groupId, List<Object> ids) throws Exception {
        Api.Group g = admin(groupId);
        for (Object id : ids) {
            g.members.remove(id);
            g.admins.remove(id);
        }
        g.shouldRenew = true;
    }

    void setGroupAdmins(String groupId, List<Object> adminsIds, List<Object> membersIds) throws Exception {
        Api.Group g = admin(groupId);
        for (Object id : adminsIds)
            if (!g.members.contains(id)) throw Bridge.error(400, "NOT_GROUP_MEMBER", id + " is not a member of group " + groupId);
        adminsIds.forEach(id -> g.admins.add((String) id));
        g.admins.removeAll(membersIds);
    }

    void renewGroupKey(String groupId, Struct keys) throws Exception {
        admin(groupId).shouldRenew = false;
    }

    boolean shouldRenewGroup(String groupId) throws Exception {
        account();
        return api.group(groupId).shouldRenew;
    }

    // Group TMR temporary keys

    private static final int PAGE_SIZE = 10;

    /** Page 1 (or 0) is the first; with all, every key in one page. */
    private static Struct page(List<Object> keys, long page, boolean all) {
        int from = (int) Math.max(0, page - 1) * PAGE_SIZE;
        List<Object> out = all ? keys : keys.subList(Math.min(from, keys.size()), Math.min(from + PAGE_SIZE, keys.size()));
        return new Struct().set("NbPage", all ? 1L : Math.max(1, (keys.size() + PAGE_SIZE - 1) / PAGE_SIZE)).set("Keys", new ArrayList<>(out));
    }

    private Api.GroupTmrKey groupTmrKey(String groupId, String keyId) throws Exception {
        Api.GroupTmrKey k = api.groupTmrKeys.get(keyId);
        if (k == null || !k.info.str("GroupId").equals(groupId))
            throw Bridge.error(404, "GROUP_TMR_KEY_NOT_FOUND", "unknown temporary key " + keyId + " of group " + groupId);
        return k;
    }

    Struct createGroupTMRTemporaryKey(String groupId, Struct factor, boolean isAdmin, byte[] overEncryptionKey) throws Exception {
        admin(groupId);
        Api.GroupTmrKey k = new Api.GroupTmrKey();
        k.factor = MobileSSKSTMR.factor(factor);
        k.overEncryptionKey = overEncryptionKey;
        k.info = new Struct().set("KeyId", Bridge.newId()).set("GroupId", groupId).set("Created", Api.now()).set("IsAdmin", isAdmin)
                .set("CreatedById", userId).set("AuthFactorType", factor.str("Type"));
        api.groupTmrKeys.put(k.info.str("KeyId"), k);
        return k.info.copy();
    }

    Struct listGroupTMRTemporaryKeys(String groupId, long page, boolean all) throws Exception {
        admin(groupId);
        List<Object> keys = new ArrayList<>();
        for (Api.GroupTmrKey k : api.groupTmrKeys.values()) if (k.info.str("GroupId").equals(groupId)) keys.add(k.info.copy());
        return page(keys, page, all);
    }

    Struct searchGroupTMRTemporaryKeys(String token, Struct opts) throws Exception {
        check();
        String factor = Ssks.factorOf(token);
        List<Object> keys = new ArrayList<>();
        for (Api.GroupTmrKey k : api.groupTmrKeys.values())
            if (k.factor.equals(factor) && (opts.str("GroupId").isEmpty() || opts.str("GroupId").equals(k.info.str("GroupId"))))
                keys.add(k.info.copy());
        return page(keys, opts.num("Page"), opts.bool("All"));
    }

    void deleteGroupTMRTemporaryKey(String groupId, String keyId) throws Exception {
        admin(groupId);
        api.groupTmrKeys.remove(groupTmrKey(groupId, keyId).info.str("KeyId"));
    }

    void convertGroupTMRTemporaryKey(String groupId, String keyId, String token, byte[] overEncryptionKey, boolean deleteOnConvert) throws Exception {
        account();
        Api.Group g = api.group(groupId);
        Api.GroupTmrKey k = groupTmrKey(groupId, keyId);
        if (!k.factor.equals(Ssks.factorOf(token))) throw Bridge.error(403, "WRONG_AUTH_FACTOR", "the token proves another auth factor");
        if (!Arrays.equals(k.overEncryptionKey, overEncryptionKey))
            throw Bridge.error(403, "WRONG_OVER_ENCRYPTION_KEY", "the over-encryption key does not open the temporary key");
        g.members.add(userId);
        if (k.info.bool("IsAdmin")) g.admins.add(userId);
        if (deleteOnConvert) api.groupTmrKeys.remove(keyId);
    }

    // Connectors

    private Struct connector(String id) throws Exception {
        account();
        Struct c = api.connectors.get(id);
        if (c == null || !c.str("CaldenixId").equals(userId)) throw Bridge.error(404, "CONNECTOR_NOT_FOUND", "unknown connector " + id);
        return c;
    }

    Struct addConnector(String type, String value, Struct preValidationToken) throws Exception {
        account();
        boolean validated = preValidationToken != null && !preValidationToken.str("Token").isEmpty();
        Struct c = new Struct().set("CaldenixId", userId).set("Type", type).set("Value", value).set("Id", Bridge.newId())
                .set("State", validated ? "validated" : "pending");
        api.connectors.put(c.str("Id"), c);
        return c.copy();
    }

    Struct validateConnector(String connectorId, String challenge) throws Exception {
        Struct c = connector(connectorId);
        if (challenge.isEmpty()) throw Bridge.error(400, "INVALID_CHALLENGE", "the challenge must be set");
        return c.set("State", "validated").copy();
    }

    List<Object> listConnectors() throws Exception {
        return connectorsOf(account().id, false);
    }

    private List<Object> connectorsOf(String user, boolean validatedOnly) {
        List<Object> out = new ArrayList<>();
        for (Struct c : api.connectors.values())
            if (c.str("CaldenixId").equals(user) && (!validatedOnly || c.str("State").equals("validated"))) out.add(c.copy());
        return out;
    }

    Struct retrieveConnector(String connectorId) throws Exception {
        return connector(connectorId).copy();
    }

    Struct removeConnector(String connectorId) throws Exception {
        return api.connectors.remove(connector(connectorId).str("Id"));
    }

    List<Object> getCaldenixIdsFromConnectors(List<Object> typeValues) throws Exception {
        account();
        List<Object> out = new ArrayList<>();
        for (Object o : typeValues) {
            Struct tv = (Struct) o;
            out.add(api.connectors.values().stream()
                    .filter(c -> c.str("State").equals("validated") && c.str("Type").equals(tv.str("Type")) && c.str("Value").equals(tv.str("Value")))
                    .findFirst().orElseThrow(() -> Bridge.error(404, "CONNECTOR_NOT_FOUND", "no validated connector " + tv.str("Type") + " " + tv.str("Value")))
                    .str("CaldenixId"));
        }
        return out;
    }

    List<Object> getConnectorsFromCaldenixId(String caldenixId) throws Exception {
        account();
        return connectorsOf(api.user(caldenixId).id, true);
    }
}
