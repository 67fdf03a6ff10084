/*
 * Tests moving and changing an identity. An export imported into a fresh SDK restores the same
 * account, and a sub-identity's backup key yields a new device for the same user. Key renewal
 * changes the export, adds one sigchain entry and makes the old export unusable. Other tests check
 * sigchain hash lookups and mass reencryption for a device added after sharing.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.CreateSubIdentityOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.MassReencryptOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.Mobile_sdk
import io.caldenix.caldenix_sdk_internals.mobile_sdk.PreGeneratedKeys
import io.caldenix.caldenix_sdk_internals.mobile_sdk.RenewKeysOptions
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.security.KeyPairGenerator
import java.util.Base64

class IdentityTest {
    @Test
    fun `export and import, sub-identity, key renewal and keys from PKCS1 DER`() {
        val api = newApi()
        val (sdk, userId) = newUser(api)
        // Importing into a fresh SDK on the same API reproduces the same account info, including
        // the device ID.
        val copy = startSdk(api).apply { importIdentity(sdk.exportIdentity()) }
        assertEquals(sdk.currentAccountInfo, copy.currentAccountInfo)

        // The sub-identity's backupKey imports like an export but yields its own device ID under
        // the same user ID.
        val sub = sdk.createSubIdentity(CreateSubIdentityOptions().apply { deviceName = "tablet"; expireAfter = 60 })
        val tablet = startSdk(api).apply { importIdentity(sub.backupKey) }
        assertEquals(userId, tablet.currentAccountInfo.userId)
        assertEquals(sub.deviceId, tablet.currentAccountInfo.deviceId)
        assertNotEquals(sdk.currentAccountInfo.deviceId, sub.deviceId)

        val before = sdk.exportIdentity()
        // Position -1 asks for the last sigchain entry, and after the renewal that position must
        // be one higher.
        val chain = sdk.getSigchainHash(userId, -1).position
        // The prepared renewal comes from prepareRenew on the same SDK and is passed into
        // renewKeys.
        sdk.renewKeys(RenewKeysOptions().apply { preparedRenewal = sdk.prepareRenew(null); expireAfter = 3600 })
        assertTrue(sdk.currentAccountInfo.deviceExpires > 0)
        assertFalse(before.contentEquals(sdk.exportIdentity()))
        assertEquals(chain + 1, sdk.getSigchainHash(userId, -1).position)
        // After renewal the pre-renewal export is rejected with status 403.
        assertEquals(403, fails { startSdk(api).importIdentity(before) }.status)

        val generator = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }
        val der = generator.generateKeyPair().private.encoded
        // The same DER bytes serve as both keys. The signing key must equal their standard Base64
        // text, and after renewal the exported identity must contain the encryption key string.
        val keys = Mobile_sdk.preGeneratedKeysFromPKCS1DER(der, der)
        assertEquals(Base64.getEncoder().encodeToString(der), keys.signingKey)
        sdk.renewKeys(RenewKeysOptions().apply { preGeneratedKeys = keys })
        assertTrue(String(sdk.exportIdentity()).contains(keys.encryptionKey))
    }

    @Test
    fun `bad identities, a second account and non-DER keys are errors`() {
        val api = newApi()
        val (sdk, _) = newUser(api)
        // Junk bytes give INVALID_IDENTITY. Importing into an SDK that already has an account
        // gives ACCOUNT_EXISTS, and importing on another API gives status 404.
        assertEquals("INVALID_IDENTITY", fails { startSdk(api).importIdentity("junk".toByteArray()) }.code)
        assertEquals("ACCOUNT_EXISTS", fails { sdk.importIdentity(sdk.exportIdentity()) }.code)
        assertEquals(404, fails { startSdk(newApi()).importIdentity(sdk.exportIdentity()) }.status)
        // Empty and truncated DER input both give INVALID_KEY.
        assertEquals("INVALID_KEY", fails { Mobile_sdk.preGeneratedKeysFromPKCS1DER(byteArrayOf(), byteArrayOf(0x30, 0)) }.code)
        assertEquals("INVALID_KEY", fails { Mobile_sdk.preGeneratedKeysFromPKCS1DER(byteArrayOf(0x30, 3, 1), byteArrayOf(0x30, 0)) }.code)
        val other = sdk.prepareRenew(PreGeneratedKeys())
        val (stranger, _) = newUser(api)
        // A renewal prepared by one user is refused for another with INVALID_RENEWAL.
        assertEquals("INVALID_RENEWAL", fails { stranger.renewKeys(RenewKeysOptions().apply { preparedRenewal = other }) }.code)
    }

    @Test
    fun `the sigchain gives hashes that check, and not altered ones`() {
        val api = newApi()
        val (sdk, userId) = newUser(api)
        // The sub-identity adds a second sigchain entry, so positions 0 and 1 exist.
        sdk.createSubIdentity(CreateSubIdentityOptions())
        val first = sdk.getSigchainHash(userId, 0)
        val last = sdk.getSigchainHash(userId, -1)
        assertEquals(1L, last.position)
        assertNotEquals(first.hash, last.hash)
        // With -1 the whole chain is searched: the first hash is found at position 0, and the last
        // position is reported as 1.
        val found = sdk.checkSigchainHash(userId, first.hash, -1)
        assertTrue(found.found)
        assertEquals(0L, found.position)
        assertEquals(1L, found.lastPosition)
        // Position 1 does not hold the first hash, and neither -2 nor a reversed hash match, so
        // each check reports not found.
        assertFalse(sdk.checkSigchainHash(userId, first.hash, 1).found)
        assertFalse(sdk.checkSigchainHash(userId, first.hash, -2).found)
        assertFalse(sdk.checkSigchainHash(userId, first.hash.reversed(), -1).found)
        assertEquals(404, fails { sdk.getSigchainHash("nobody", -1) }.status)
        // A position beyond the chain's end gives INVALID_POSITION.
        assertEquals("INVALID_POSITION", fails { sdk.getSigchainHash(userId, 5) }.code)
    }

    @Test
    fun `a device added after sharing misses keys until mass reencryption`() {
        val api = newApi()
        val (alice, _) = newUser(api)
        val (bob, bobId) = newUser(api)
        // The session is shared with Bob before his new device exists, so no device is missing
        // keys yet.
        alice.createEncryptionSession(recipients(bobId), "", false)
        assertEquals(0L, bob.devicesMissingKeys(false).size())
        val device = bob.createSubIdentity(CreateSubIdentityOptions()).deviceId
        val missing = bob.devicesMissingKeys(false)
        assertEquals(listOf(device), (0 until missing.size()).map { missing[it].deviceId })
        // Mass reencryption gives the new device the one missing session key. The result counts 1
        // reencrypted and 0 failed, and the device leaves the missing list.
        val done = bob.massReencrypt(device, MassReencryptOptions())
        assertEquals(1L, done.reencrypted)
        assertEquals(0L, done.failed)
        assertEquals(0L, bob.devicesMissingKeys(false).size())
        // An unknown device ID gives status 404.
        assertEquals(404, fails { bob.massReencrypt("nobody", MassReencryptOptions()) }.status)
    }
}
