/*
 * Tests an SDK that creates encryption sessions without any account of its own. A session is
 * sealed for a listed user and a TMR recipient, and the test checks that the user opens messages,
 * byte files and files on disk. It also checks that the session survives serialization, that the
 * TMR recipient reaches it through a factor token, and that sym-enc keys added by the user let the
 * anonymous SDK retrieve it again. The second test checks the error codes for bad tokens, unknown
 * users and a wrong password.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.AnonymousInitializeOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.AnonymousTmrRecipient
import io.caldenix.caldenix_sdk_internals.mobile_sdk.AnonymousTmrRecipientArray
import io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileAnonymousSDK
import io.caldenix.caldenix_sdk_internals.mobile_sdk.Mobile_sdk
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SsksTMRInitializeOptions
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class AnonymousTest {
    /**
     * Only the API URL and app id are set, and no account is created. Each call returns a new
     * anonymous SDK.
     */
    private fun anonymous(api: String): MobileAnonymousSDK =
        Mobile_sdk.createAnonymousSDK(AnonymousInitializeOptions().apply { apiURL = api; appId = "test-app" })

    @Test
    fun `an anonymous session seals for users and TMR recipients who then open it`(@TempDir dir: Path) {
        val api = newApi()
        val (bob, bobId) = newUser(api)
        // One TMR recipient is identified by an email auth factor and given the one-byte
        // over-encryption key 3. The same byte is passed again later to open the session through
        // TMR.
        val tmrRecipients = AnonymousTmrRecipientArray().apply {
            add(AnonymousTmrRecipient().apply { authFactor = AuthFactor("EM", "x@example.test").toMobileSdk(); rawOverEncryptionKey = byteArrayOf(3) })
        }
        // Checks that equals and hashCode on the native array element are consistent for the same
        // element.
        assertEquals(tmrRecipients[0], tmrRecipients[0])
        assertEquals(tmrRecipients[0].hashCode(), tmrRecipients[0].hashCode())
        val anon = anonymous(api)
        // Bob is the only user recipient, listed by his ID next to the TMR recipients.
        val session = anon.createAnonymousEncryptionSession("token-a", "token-b", strings(bobId), tmrRecipients)
        val message = session.encryptMessage("from nobody")
        // The session ID can be read from the message without decrypting it.
        assertEquals(session.sessionId, Mobile_sdk.parseSessionIdFromMessage(message))
        assertEquals("from nobody", bob.retrieveEncryptionSessionFromMessage(message, false, false, false).decryptMessage(message))
        val file = session.encryptFile(byteArrayOf(1), "f")
        // Bob decrypts the byte file, and the anonymous session decrypts its own file too,
        // returning the filename "f" given at encryption.
        assertArrayEquals(byteArrayOf(1), bob.retrieveEncryptionSessionFromBytes(file, false, false, false).decryptFile(file).fileContent)
        assertEquals("f", session.decryptFile(file).filename)
        // The clear text is written to a temporary file. encryptFileFromURI returns the encrypted
        // file's path, and decryptFileFromURI returns the path of the decrypted copy, which is
        // read back.
        val input = dir.resolve("in.txt").also { Files.writeString(it, "text") }
        val encrypted = session.encryptFileFromURI(input.toString())
        assertEquals("text", Files.readString(Path.of(session.decryptFileFromURI(encrypted))))
        // A serialize and deserialize round trip must give a session equal to the original.
        assertEquals(session, anon.deserializeAnonymousEncryptionSession(session.serialize()))

        val tmr = Mobile_sdk.newSSKSTMRPlugin(SsksTMRInitializeOptions().apply { ssksURL = "https://ssks.test/anon" })
        // The token comes from the SSKS TMR plugin for the same email factor as the TMR recipient.
        // Bob opens the session with it, the session ID and the over-encryption byte 3.
        val token = tmr.getFactorToken("x", AuthFactor("EM", "x@example.test").toMobileSdk(), "1").token
        assertEquals("from nobody", bob.retrieveEncryptionSessionByTmr(token, session.sessionId, byteArrayOf(3), null, false, false).decryptMessage(message))

        // Bob, as a user recipient, adds two sym-enc keys: one from the password "pw" and one from
        // the raw keys "sign" with the byte 2.
        val bobs = bob.retrieveEncryptionSession(session.sessionId, false, false, false)
        val pw = bobs.addSymEncKeyFromPassword("pw", null)
        val raw = bobs.addSymEncKeyFromRawKeys("sign", byteArrayOf(2), null)
        assertEquals("from nobody", anon.retrieveAnonymousEncryptionSessionWithSymEncKeyPassword(session.sessionId, pw, "pw", "t").decryptMessage(message))
        // Retrieval through the raw keys must give a session equal to the anonymous original.
        assertEquals(session, anon.retrieveAnonymousEncryptionSessionWithSymEncKeyRawKeys(session.sessionId, raw, "sign", "t", byteArrayOf(2)))
    }

    @Test
    fun `empty tokens, unknown recipients and a wrong password are errors`() {
        val api = newApi()
        val anon = anonymous(api)
        // An empty first token gives INVALID_TOKEN, and an unknown user ID among the recipients
        // gives status 404.
        assertEquals("INVALID_TOKEN", fails { anon.createAnonymousEncryptionSession("", "t", strings(), AnonymousTmrRecipientArray()) }.code)
        assertEquals(404, fails { anon.createAnonymousEncryptionSession("t", "t", strings("nobody"), AnonymousTmrRecipientArray()) }.status)
        val (bob, bobId) = newUser(api)
        val session = anon.createAnonymousEncryptionSession("t", "t", strings(bobId), AnonymousTmrRecipientArray())
        val pw = bob.retrieveEncryptionSession(session.sessionId, false, false, false).addSymEncKeyFromPassword("pw", null)
        // A password key added by Bob rejects the password "guess" with WRONG_SYM_ENC_KEY.
        assertEquals("WRONG_SYM_ENC_KEY", fails { anon.retrieveAnonymousEncryptionSessionWithSymEncKeyPassword(session.sessionId, pw, "guess", "t") }.code)
    }
}
