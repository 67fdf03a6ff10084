/*
 * Tests encryption sessions end to end. Content is shared as messages, byte files and files on
 * disk, and sessions serialize and deserialize. Errors are checked for foreign, altered or
 * malformed input. Read, forward and revoke rights are enforced, and a cache TTL serves repeated
 * retrievals. Recipients are listed with read counts and revoked singly, as others or all. Access
 * through a proxy session or a password or raw-key sym-enc key reports its own
 * retrievalDetails.flow: 1 direct, 3 proxy and 4 password.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.Mobile_sdk
import io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsToRevoke
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import java.util.Base64

class SessionTest {
    @Test
    fun `a session shares a message and a file, by bytes and by path, and serializes`(@TempDir dir: Path) {
        val api = newApi()
        val (alice, _) = newUser(api)
        val (bob, bobId) = newUser(api)
        val session = alice.createEncryptionSession(recipients(bobId), "", false)
        val message = session.encryptMessage("hello")
        // The session ID can be parsed from the message without any key.
        assertEquals(session.id, Mobile_sdk.parseSessionIdFromMessage(message))
        val bobs = bob.retrieveEncryptionSessionFromMessage(message, false, false, false)
        // Bob is a direct recipient, so flow is 1.
        assertEquals(1L, bobs.retrievalDetails.flow)
        assertEquals("hello", bobs.decryptMessage(message))

        val file = session.encryptFile(byteArrayOf(1, 2, 3), "a.bin")
        assertEquals(session.id, Mobile_sdk.parseSessionIdFromBytes(file))
        val clear = bob.retrieveEncryptionSessionFromBytes(file, false, false, false).decryptFile(file)
        assertEquals("a.bin", clear.filename)
        assertEquals(session.id, clear.sessionId)
        assertArrayEquals(byteArrayOf(1, 2, 3), clear.fileContent)
        // The creator's own session decrypts the file to a ClearFile equal to Bob's, with an equal
        // hash.
        val again = session.decryptFile(file)
        assertEquals(clear, again)
        assertEquals(clear.hashCode(), again.hashCode())

        // Path-based encryption writes an encrypted file and returns its path. The decrypted path
        // is read back as text.
        val input = dir.resolve("notes.txt").also { Files.writeString(it, "notes") }
        val encrypted = session.encryptFileFromURI(input.toString())
        assertEquals(session.id, Mobile_sdk.parseSessionIdFromFile(encrypted))
        val decrypted = bob.retrieveEncryptionSessionFromFile(encrypted, false, false, false).decryptFileFromURI(encrypted)
        assertEquals("notes", Files.readString(Path.of(decrypted)))

        // The same ID requested twice gives two entries, so duplicates are kept.
        val ids = bob.retrieveMultipleEncryptionSessions(strings(session.id, session.id), false, false, false)
        assertEquals(2L, ids.size())
        // A session serialized by Alice's SDK is deserialized by Bob's and still decrypts the
        // message.
        assertEquals("hello", bob.deserializeEncryptionSession(session.serialize()).decryptMessage(message))
    }

    @Test
    fun `content of another session, altered content and bad input are errors`() {
        val (alice, _) = newUser(newApi())
        val one = alice.createEncryptionSession(recipients(), "", false)
        val other = alice.createEncryptionSession(recipients(), "", false)
        val message = one.encryptMessage("hello")
        // A message from one session fails in another with WRONG_SESSION, not a generic decryption
        // error.
        assertEquals("WRONG_SESSION", fails { other.decryptMessage(message) }.code)
        // The last byte is raised by one, wrapping from 127 to -128. The altered message keeps its
        // session and fails with DECRYPTION_FAILED.
        val altered = Base64.getDecoder().decode(message).also { it[it.size - 1] = (it.last() + 1).toByte() }
        assertEquals("DECRYPTION_FAILED", fails { one.decryptMessage(Base64.getEncoder().encodeToString(altered)) }.code)
        // Two bytes are too short to carry a session ID, which gives INVALID_FORMAT.
        assertEquals("INVALID_FORMAT", fails { Mobile_sdk.parseSessionIdFromBytes(byteArrayOf(1, 2)) }.code)
        assertEquals("INVALID_SERIALIZED_SESSION", fails { alice.deserializeEncryptionSession("AAAA") }.code)
        // A missing input path gives status 400, code FILE_ERROR and a description that names the
        // path.
        val missing = fails { one.decryptFileFromURI("/no/such/file") }
        assertEquals(400, missing.status)
        assertEquals("FILE_ERROR", missing.code)
        assertEquals("cannot read or write /no/such/file", missing.description)
        // An unknown recipient at creation gives status 404.
        assertEquals(404, fails { alice.createEncryptionSession(recipients("nobody"), "", false) }.status)
    }

    @Test
    fun `read right, the cache flag and a revoked recipient`() {
        val api = newApi()
        val (alice, _) = newUser(api)
        val (bob, bobId) = newUser(api)
        val (carol, _) = newUser(api)
        val session = alice.createEncryptionSession(recipients(bobId), "", false)
        // Carol is not a recipient, so she gets NO_READ_RIGHT.
        assertEquals("NO_READ_RIGHT", fails { carol.retrieveEncryptionSession(session.id, false, false, false) }.code)

        // Only this SDK has a cache TTL, and it imports Bob's identity. Its first retrieval comes
        // from the server, and the second is served from cache.
        val cached = startSdk(api) { encryptionSessionCacheTTL = 60_000 }
        cached.importIdentity(bob.exportIdentity())
        assertFalse(cached.retrieveEncryptionSession(session.id, false, false, false).retrievalDetails.fromCache)
        assertTrue(cached.retrieveEncryptionSession(session.id, false, false, false).retrievalDetails.fromCache)
        // Bob's own SDK has no TTL set, so it never reports fromCache.
        assertFalse(bob.retrieveEncryptionSession(session.id, false, false, false).retrievalDetails.fromCache)

        // Revoking Bob makes his next retrieval fail with status 403.
        session.revokeRecipients(RecipientsToRevoke().apply { caldenixIds = strings(bobId) })
        assertEquals(403, fails { bob.retrieveEncryptionSession(session.id, false, false, false) }.status)
    }

    @Test
    fun `recipients are added, listed with their reads, and revoked`() {
        val api = newApi()
        val (alice, aliceId) = newUser(api)
        val (bob, bobId) = newUser(api)
        val (_, carolId) = newUser(api)
        val session = alice.createEncryptionSession(recipients(), "", false)
        // addRecipients reports a status per ID instead of failing as a whole: Bob succeeds, and
        // "nobody" carries RECIPIENT_NOT_FOUND.
        val added = ActionStatus.fromMobileSdkArray(session.addRecipients(recipients(bobId, "nobody")))
        assertTrue(added.getValue(bobId).success)
        assertEquals("RECIPIENT_NOT_FOUND", added.getValue("nobody").errorCode)
        // Two retrievals make Bob's readTime 2, with readFirst set and readLast not before it.
        bob.retrieveEncryptionSession(session.id, false, false, false)
        bob.retrieveEncryptionSession(session.id, false, false, false)

        val keyId = session.addSymEncKeyFromPassword("pw", rights())
        val list = RecipientsList.fromMobileSdk(session.listRecipients())
        // The creator is listed first, then Bob. Bob was added by Alice with read but neither
        // revoke nor forward. Sym-enc keys appear in their own list.
        assertEquals(listOf(aliceId, bobId), list.caldenixRecipients.map { it.caldenixId })
        val bobEntry = list.caldenixRecipients[1]
        assertEquals(aliceId, bobEntry.addedById)
        assertEquals(2L, bobEntry.readTime)
        assertTrue(bobEntry.readFirst > 0 && bobEntry.readLast >= bobEntry.readFirst)
        assertEquals(RecipientRights(read = true, revoke = false, forward = false), bobEntry.rights)
        assertEquals(listOf(keyId), list.symEncKeys.map { it.symEncKeyId })

        session.addRecipients(recipients(carolId))
        // revokeOthers removes everyone but the caller, including the sym-enc key, so its result
        // keys are Bob, Carol and the key ID.
        val others = RevokeResult.fromMobileSdk(session.revokeOthers())
        assertEquals(setOf(bobId, carolId, keyId), others.recipients.keys)
        assertEquals(listOf(aliceId), RecipientsList.fromMobileSdk(session.listRecipients()).caldenixRecipients.map { it.caldenixId })
        // revokeAll also removes the caller, after which Alice herself gets status 403.
        val all = RevokeResult.fromMobileSdk(session.revokeAll())
        assertTrue(all.recipients.getValue(aliceId).success)
        assertEquals(403, fails { alice.retrieveEncryptionSession(session.id, false, false, false) }.status)
    }

    @Test
    fun `forward and revoke rights are checked, and a proxy session opens for its readers`() {
        val api = newApi()
        val (alice, _) = newUser(api)
        val (bob, bobId) = newUser(api)
        val (_, carolId) = newUser(api)
        val session = alice.createEncryptionSession(recipients(bobId), "", false)
        val bobs = bob.retrieveEncryptionSession(session.id, false, false, false)
        // Bob's default rights lack forward and revoke, so adding and revoking fail with those
        // codes.
        assertEquals("NO_FORWARD_RIGHT", fails { bobs.addRecipients(recipients(carolId)) }.code)
        assertEquals("NO_REVOKE_RIGHT", fails { bobs.revokeAll() }.code)

        val proxied = alice.createEncryptionSession(recipients(), "", false)
        // Readers of the first session can reach the proxied one. Bob does so with flow 3, and the
        // proxy's session ID is reported.
        proxied.addProxySession(session.id, rights())
        val reached = bob.retrieveEncryptionSession(proxied.id, false, false, false)
        assertEquals(3L, reached.retrievalDetails.flow)
        assertEquals(session.id, reached.retrievalDetails.proxySessionId)
        val proxies = RecipientsList.fromMobileSdk(proxied.listRecipients()).proxySessions
        assertEquals(listOf(session.id), proxies.map { it.proxySessionId })
        // Revoking the proxy entry succeeds and removes Bob's indirect access, giving status 403.
        val revoked = RevokeResult.fromMobileSdk(proxied.revokeRecipients(RecipientsToRevoke().apply { proxySessionsIds = strings(session.id) }))
        assertTrue(revoked.proxySessions.getValue(session.id).success)
        assertEquals(403, fails { bob.retrieveEncryptionSession(proxied.id, false, false, false) }.status)
    }

    @Test
    fun `sym-enc keys open a session for the right password or raw keys only`() {
        val api = newApi()
        val (alice, _) = newUser(api)
        val (bob, bobId) = newUser(api)
        val session = alice.createEncryptionSession(recipients(), "", false)
        val message = session.encryptMessage("for the password holder")
        // Keys added after encryption still open the earlier message.
        val pw = session.addSymEncKeyFromPassword("secret", rights())
        val raw = session.addSymEncKeyFromRawKeys("sign", byteArrayOf(4, 5), rights())

        val byPassword = bob.retrieveEncryptionSessionWithSymEncKeyPassword(session.id, pw, "secret", false)
        // Password retrieval reports flow 4. A wrong password gives WRONG_SYM_ENC_KEY, while a
        // wrong raw key gives status 403 instead.
        assertEquals(4L, byPassword.retrievalDetails.flow)
        assertEquals("for the password holder", byPassword.decryptMessage(message))
        assertEquals("WRONG_SYM_ENC_KEY", fails { bob.retrieveEncryptionSessionWithSymEncKeyPassword(session.id, pw, "guess", false) }.code)
        bob.retrieveEncryptionSessionWithSymEncKeyRawKeys(session.id, raw, "sign", byteArrayOf(4, 5), false)
        assertEquals(403, fails { bob.retrieveEncryptionSessionWithSymEncKeyRawKeys(session.id, raw, "sign", byteArrayOf(4, 6), false) }.status)

        // Retrieval by key does not make Bob a recipient, so direct retrieval still gives status
        // 403 until he self-adds, after which it reports flow 1.
        assertEquals(403, fails { bob.retrieveEncryptionSession(session.id, false, false, false) }.status)
        bob.selfAddToEncryptionSessionWithSymEncKeyPassword(session.id, pw, "secret", rights(), false)
        assertEquals(1L, bob.retrieveEncryptionSession(session.id, false, false, false).retrievalDetails.flow)
        val (carol, carolId) = newUser(api)
        // Self-adding with the raw keys makes Carol a listed recipient.
        carol.selfAddToEncryptionSessionWithSymEncKeyRawKeys(session.id, raw, "sign", byteArrayOf(4, 5), rights(), false)
        assertTrue(RecipientsList.fromMobileSdk(session.listRecipients()).caldenixRecipients.any { it.caldenixId == carolId })
    }
}
