/*
 * Tests for TMR features through the bindings: group TMR temporary keys, TMR accesses on
 * encryption sessions, and identities kept on an SSKS server by password, raw keys or TMR. Each
 * test instance has its own SSKS URL and TMR plugin, and each test has its own API URL, so server
 * state does not carry over between tests. Tests get tokens for an auth factor from token(). They
 * check both the success paths and the error codes or HTTP statuses for wrong factors, keys,
 * passwords, challenges or tokens.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileSSKSTMR
import io.caldenix.caldenix_sdk_internals.mobile_sdk.Mobile_sdk
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SearchGroupTMRTemporaryKeysOpts
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SsksPasswordInitializeOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SsksTMRInitializeOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrRecipientWithRightsArray
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class TmrTest {
    /**
     * The random suffix gives a new SSKS server URL per instance, and by default JUnit creates one
     * instance per test method.
     */
    private val ssksUrl = "https://ssks.test/" + UUID.randomUUID()
    private val tmr: MobileSSKSTMR = Mobile_sdk.newSSKSTMRPlugin(SsksTMRInitializeOptions().apply { ssksURL = ssksUrl; appId = "test-app" })
    private val mail = AuthFactor("EM", "tmr@example.test")

    /**
     * A new token is fetched on each call, with a fixed user and challenge; another factor gives a
     * token for that factor, which the tests use to provoke WRONG_AUTH_FACTOR.
     */
    private fun token(factor: AuthFactor = mail) = tmr.getFactorToken("someone", factor.toMobileSdk(), "123456").token

    @Test
    fun `group TMR temporary keys are listed, searched, converted and deleted`() {
        val api = newApi()
        val (alice, aliceId) = newUser(api)
        val (bob, bobId) = newUser(api)
        val groupId = alice.createGroup("team", strings(aliceId), strings(aliceId), null)
        // This is the only key for the mail factor, and byte 9 is its over-encryption key, which
        // must be given again to convert it.
        val key = alice.createGroupTMRTemporaryKey(groupId, mail.toMobileSdk(), true, byteArrayOf(9))
        assertEquals(groupId, key.groupId)
        assertEquals("EM", key.authFactorType)
        // Eleven keys for other addresses bring the group to 12 keys: the page-2 listing then
        // holds 2 keys with nbPage 2, and the listing with the last flag true holds all 12.
        repeat(11) { alice.createGroupTMRTemporaryKey(groupId, AuthFactor("EM", "other$it@example.test").toMobileSdk(), false, byteArrayOf(1)) }
        val page2 = alice.listGroupTMRTemporaryKeys(groupId, 2, false)
        assertEquals(2L, page2.nbPage)
        assertEquals(2L, page2.keys.size())
        assertEquals(12L, alice.listGroupTMRTemporaryKeys(groupId, 1, true).keys.size())

        // Bob is not in the group, yet his mail token finds exactly the one key made for that
        // mail; a search in a group id that does not exist finds none.
        val found = bob.searchGroupTMRTemporaryKeys(token(), SearchGroupTMRTemporaryKeysOpts().apply { this.groupId = groupId })
        assertEquals(listOf(key.keyId), (0L until found.keys.size()).map { found.keys[it].keyId })
        assertEquals(0L, bob.searchGroupTMRTemporaryKeys(token(), SearchGroupTMRTemporaryKeysOpts().apply { this.groupId = "other" }).keys.size())

        // A token for another address gives WRONG_AUTH_FACTOR, and the right token with byte 8
        // instead of 9 gives WRONG_OVER_ENCRYPTION_KEY.
        assertEquals("WRONG_AUTH_FACTOR", fails { bob.convertGroupTMRTemporaryKey(groupId, key.keyId, token(AuthFactor("EM", "x@y.z")), byteArrayOf(9), false) }.code)
        assertEquals("WRONG_OVER_ENCRYPTION_KEY", fails { bob.convertGroupTMRTemporaryKey(groupId, key.keyId, token(), byteArrayOf(8), false) }.code)
        // After the conversion succeeds, Bob adds a new user to the group, and the key list is
        // down from 12 to 11.
        bob.convertGroupTMRTemporaryKey(groupId, key.keyId, token(), byteArrayOf(9), true)
        bob.addGroupMembers(groupId, strings(), strings(newUser(api).second))
        assertEquals(11L, alice.listGroupTMRTemporaryKeys(groupId, 0, true).keys.size())

        val last = alice.listGroupTMRTemporaryKeys(groupId, 0, true).keys[0].keyId
        alice.deleteGroupTMRTemporaryKey(groupId, last)
        // Deleting the same key a second time fails with status 404.
        assertEquals(404, fails { alice.deleteGroupTMRTemporaryKey(groupId, last) }.status)
        // With Bob's id in the second array, this call leaves Bob unable to create keys, and the
        // assertion checks that he gets NOT_GROUP_ADMIN.
        bob.setGroupAdmins(groupId, strings(), strings(bobId))
        assertEquals("NOT_GROUP_ADMIN", fails { bob.createGroupTMRTemporaryKey(groupId, mail.toMobileSdk(), false, byteArrayOf()) }.code)
    }

    @Test
    fun `TMR accesses open a session by token and over-encryption key, and convert`() {
        val api = newApi()
        val (alice, aliceId) = newUser(api)
        val (bob, bobId) = newUser(api)
        // Bob is never added as a recipient, so below he reaches the session only through the TMR
        // access for the mail factor.
        val session = alice.createEncryptionSession(recipients(), "", false)
        val message = session.encryptMessage("for whoever proves the mail")
        // The mail access uses over-encryption byte 9 and gives read and forward rights; Bob gets
        // exactly these rights when the access is converted.
        val accessId = session.addTmrAccess(TmrRecipientWithRights(mail, byteArrayOf(9), RecipientRights(read = true, revoke = false, forward = true)).toMobileSdk())
        // A second access, for an SMS factor, is added in bulk; its status is keyed by the factor
        // value "+1".
        val statuses = session.addMultipleTmrAccesses(TmrRecipientWithRightsArray().apply {
            add(TmrRecipientWithRights(AuthFactor("SMS", "+1"), byteArrayOf(2)).toMobileSdk())
        })
        assertTrue(ActionStatus.fromMobileSdkArray(statuses).getValue("+1").success)
        assertEquals(listOf(accessId), RecipientsList.fromMobileSdk(session.listRecipients()).tmrAccesses.take(1).map { it.tmrAccessId })

        // Only accesses created by Alice match this filter; the filter with Bob's id below matches
        // none and gives TMR_ACCESS_NOT_FOUND.
        val filters = TMRAccessesRetrievalFilters(createdById = aliceId).toMobileSdk()
        val byTmr = bob.retrieveEncryptionSessionByTmr(token(), session.id, byteArrayOf(9), filters, false, false)
        // Flow 5 is the TMR flow, as against flow 1, the direct flow, checked after conversion.
        assertEquals(5L, byTmr.retrievalDetails.flow)
        assertEquals("for whoever proves the mail", byTmr.decryptMessage(message))
        assertEquals("WRONG_OVER_ENCRYPTION_KEY", fails { bob.retrieveEncryptionSessionByTmr(token(), session.id, byteArrayOf(8), filters, false, false) }.code)
        val none = TMRAccessesRetrievalFilters(createdById = bobId).toMobileSdk()
        assertEquals("TMR_ACCESS_NOT_FOUND", fails { bob.retrieveEncryptionSessionByTmr(token(), session.id, byteArrayOf(9), none, false, false) }.code)
        // A made-up token gives INVALID_TOKEN even with the right key and filters.
        assertEquals("INVALID_TOKEN", fails { bob.retrieveEncryptionSessionByTmr("forged", session.id, byteArrayOf(9), filters, false, false) }.code)

        // Conversion with the right token and key succeeds for one session and returns that
        // session's id.
        val converted = bob.convertTmrAccesses(token(), byteArrayOf(9), TMRAccessesConvertFilters(sessionId = session.id).toMobileSdk(), true)
        assertEquals("ok", converted.status)
        assertEquals(1L, converted.succeeded)
        assertEquals(session.id, converted.converted[0])
        // After conversion Bob reads the session directly, with flow 1 and no token.
        assertEquals(1L, bob.retrieveEncryptionSession(session.id, false, false, false).retrievalDetails.flow)
        val bobEntry = RecipientsList.fromMobileSdk(session.listRecipients()).caldenixRecipients.single { it.caldenixId == bobId }
        assertEquals(RecipientRights(read = true, revoke = false, forward = true), bobEntry.rights)
        // One of the two TMR accesses is left, so the converted mail access is no longer listed.
        assertEquals(1, RecipientsList.fromMobileSdk(session.listRecipients()).tmrAccesses.size)
    }

    @Test
    fun `identities kept by password or raw keys come back only with them`() {
        // A password plugin on the same SSKS URL as the TMR plugin of this test instance.
        val ssks = Mobile_sdk.newSSKSPasswordPlugin(SsksPasswordInitializeOptions().apply { ssksURL = ssksUrl; appId = "test-app" })
        val identity = byteArrayOf(1, 2, 3)
        assertTrue(ssks.saveIdentityFromPassword("u1", "pw", identity).isNotEmpty())
        assertArrayEquals(identity, ssks.retrieveIdentityFromPassword("u1", "pw"))
        // A wrong password gives WRONG_PASSWORD, and a user id that was never saved gives 404.
        assertEquals("WRONG_PASSWORD", fails { ssks.retrieveIdentityFromPassword("u1", "guess") }.code)
        assertEquals(404, fails { ssks.retrieveIdentityFromPassword("nobody", "pw") }.status)
        // After the change the old password fails with 403, and only the new one returns the
        // identity.
        ssks.changeIdentityPassword("u1", "pw", "new")
        assertEquals(403, fails { ssks.retrieveIdentityFromPassword("u1", "pw") }.status)
        assertArrayEquals(identity, ssks.retrieveIdentityFromPassword("u1", "new"))

        // Here the identity is stored under the user id together with a string key and a byte key;
        // changing the byte from 5 to 6 on retrieval gives 403.
        ssks.saveIdentityFromRawKeys("u2", "sign", byteArrayOf(5), identity)
        assertArrayEquals(identity, ssks.retrieveIdentityFromRawKeys("u2", "sign", byteArrayOf(5)))
        assertEquals(403, fails { ssks.retrieveIdentityFromRawKeys("u2", "sign", byteArrayOf(6)) }.status)
    }

    @Test
    fun `identities kept by two-man rule come back with the same raw key only`() {
        val identity = byteArrayOf(4, 5, 6)
        val factor = mail.toMobileSdk()
        val tokenResponse = tmr.getFactorToken("u1", factor, "123456")
        assertTrue(tokenResponse.token.isNotEmpty() && tokenResponse.authenticatedSessionId.isNotEmpty())
        // Challenge "123456" gives a token and a session id, while an empty challenge gives
        // INVALID_CHALLENGE.
        assertEquals("INVALID_CHALLENGE", fails { tmr.getFactorToken("u1", factor, "") }.code)
        val saved = SaveIdentityResponse.fromMobileSdk(tmr.saveIdentity("u1", factor, "123456", identity, byteArrayOf(7)))
        assertTrue(saved.ssksId.isNotEmpty() && saved.authenticatedSessionId != null)
        // The identity saved with raw key byte 7 comes back with another challenge, "654321", as
        // long as the raw key is the same.
        assertArrayEquals(identity, tmr.retrieveIdentity("u1", factor, "654321", byteArrayOf(7)).identity)
        // Raw key byte 8 gives WRONG_RAW_KEY, and an SMS factor never saved for u1 gives 404.
        assertEquals("WRONG_RAW_KEY", fails { tmr.retrieveIdentity("u1", factor, "654321", byteArrayOf(8)) }.code)
        assertEquals(404, fails { tmr.retrieveIdentity("u1", AuthFactor("SMS", "+1").toMobileSdk(), "1", byteArrayOf(7)) }.status)
    }
}
