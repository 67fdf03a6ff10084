/*
 * Tests group-based access and connectors. A session shared with a group is reachable by its
 * members, and changes to membership and admins control who can reach it and who may make further
 * changes. Removing a member flags the group for key renewal until renewGroupKey runs. Connectors
 * start pending or validated depending on a pre-validation token, and only validated ones resolve
 * from type and value to user IDs.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.ConnectorTypeValue
import io.caldenix.caldenix_sdk_internals.mobile_sdk.ConnectorTypeValueArray
import io.caldenix.caldenix_sdk_internals.mobile_sdk.PreValidationToken
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GroupConnectorTest {
    @Test
    fun `group members reach a session shared with the group, a removed member does not`() {
        val api = newApi()
        val (alice, aliceId) = newUser(api)
        val (bob, bobId) = newUser(api)
        val (carol, carolId) = newUser(api)
        // The first list must hold the creator, otherwise CREATOR_NOT_IN_GROUP is returned, and
        // every ID in either list must be a known user, otherwise status 404.
        val groupId = alice.createGroup("team", strings(aliceId), strings(aliceId, bobId), null)
        val session = alice.createEncryptionSession(recipients(groupId), "", false)
        val message = session.encryptMessage("team news")
        val bobs = bob.retrieveEncryptionSessionFromMessage(message, false, false, false)
        // Retrieval through a group reports flow 2 and the group ID, whereas a direct recipient
        // gets flow 1.
        assertEquals(2L, bobs.retrievalDetails.flow)
        assertEquals(groupId, bobs.retrievalDetails.groupId)
        assertEquals("team news", bobs.decryptMessage(message))
        // Carol is not a member yet, so she gets status 403.
        assertEquals(403, fails { carol.retrieveEncryptionSession(session.id, false, false, false) }.status)

        // Listing Carol in the first list gives her access and lets her change admins. She then
        // adds Bob as an admin and removes Alice.
        alice.addGroupMembers(groupId, strings(carolId), strings())
        carol.retrieveEncryptionSession(session.id, false, false, false)
        carol.setGroupAdmins(groupId, strings(bobId), strings(aliceId))
        // Alice lost her admin role, so removing a member fails with NOT_GROUP_ADMIN.
        assertEquals("NOT_GROUP_ADMIN", fails { alice.removeGroupMembers(groupId, strings(carolId)) }.code)
        // The renewal flag is false until a member is removed, turns true after the removal, and
        // is cleared by renewGroupKey.
        assertFalse(bob.shouldRenewGroup(groupId))
        bob.removeGroupMembers(groupId, strings(carolId))
        assertTrue(bob.shouldRenewGroup(groupId))
        // The removed member loses access at once, even before the key is renewed.
        assertEquals(403, fails { carol.retrieveEncryptionSession(session.id, false, false, false) }.status)
        bob.renewGroupKey(groupId, null)
        assertFalse(bob.shouldRenewGroup(groupId))
    }

    @Test
    fun `only admins change a group, and its lists must hold the creator and known users`() {
        val api = newApi()
        val (alice, aliceId) = newUser(api)
        val (bob, bobId) = newUser(api)
        assertEquals("CREATOR_NOT_IN_GROUP", fails { alice.createGroup("g", strings(bobId), strings(aliceId, bobId), null) }.code)
        assertEquals(404, fails { alice.createGroup("g", strings(aliceId), strings(aliceId, "nobody"), null) }.status)
        val groupId = alice.createGroup("g", strings(aliceId), strings(aliceId, bobId), null)
        // Bob is a member but not an admin, so his change is refused with status 403.
        assertEquals(403, fails { bob.addGroupMembers(groupId, strings(), strings(bobId)) }.status)
        assertEquals(404, fails { alice.addGroupMembers(groupId, strings(), strings("nobody")) }.status)
        // A user who is outside the group cannot be made an admin and gets NOT_GROUP_MEMBER. An
        // unknown group ID gives GROUP_NOT_FOUND.
        assertEquals("NOT_GROUP_MEMBER", fails { alice.setGroupAdmins(groupId, strings(newUser(api).second), strings()) }.code)
        assertEquals("GROUP_NOT_FOUND", fails { alice.shouldRenewGroup("nothing") }.code)
    }

    @Test
    fun `connectors move from pending to validated and are found by type and value`() {
        val api = newApi()
        val (alice, aliceId) = newUser(api)
        val (bob, bobId) = newUser(api)
        // Without a pre-validation token a connector starts pending, while with one it is
        // validated at once. A pending connector becomes validated through validateConnector with
        // the challenge code.
        val mail = alice.addConnector("EM", "alice@example.test", null)
        assertEquals("pending", mail.state)
        assertEquals(aliceId, mail.caldenixId)
        val phone = alice.addConnector("SMS", "+100", PreValidationToken().apply { token = "pre" })
        assertEquals("validated", phone.state)
        assertEquals("validated", alice.validateConnector(mail.id, "123456").state)
        assertEquals(2L, alice.listConnectors().size())
        assertEquals("alice@example.test", alice.retrieveConnector(mail.id).value)
        bob.addConnector("EM", "bob@example.test", PreValidationToken().apply { token = "pre" })

        val lookup = ConnectorTypeValueArray()
        lookup.add(ConnectorTypeValue().apply { type = "EM"; value = "bob@example.test" })
        lookup.add(ConnectorTypeValue().apply { type = "SMS"; value = "+100" })
        // The IDs come back in lookup order: Bob's email first, then Alice's phone.
        val owners = bob.getCaldenixIdsFromConnectors(lookup)
        assertEquals(listOf(bobId, aliceId), (0L until owners.size()).map { owners[it] })
        // Bob can see Alice's two connectors, and after Alice removes one he sees one.
        assertEquals(2L, bob.getConnectorsFromCaldenixId(aliceId).size())

        // removeConnector returns the connector it removed.
        assertEquals(mail.id, alice.removeConnector(mail.id).id)
        assertEquals(1L, alice.listConnectors().size())
        assertEquals(1L, bob.getConnectorsFromCaldenixId(aliceId).size())
    }

    @Test
    fun `unknown, foreign and never validated connectors are not found`() {
        val api = newApi()
        val (alice, _) = newUser(api)
        val (bob, _) = newUser(api)
        val pending = alice.addConnector("EM", "alice@example.test", null)
        assertEquals("CONNECTOR_NOT_FOUND", fails { alice.retrieveConnector("nothing") }.code)
        // Bob cannot remove Alice's connector. He gets CONNECTOR_NOT_FOUND, the same code as for
        // an unknown ID.
        assertEquals("CONNECTOR_NOT_FOUND", fails { bob.removeConnector(pending.id) }.code)
        val lookup = ConnectorTypeValueArray().apply { add(ConnectorTypeValue().apply { type = "EM"; value = "alice@example.test" }) }
        // A connector that was never validated does not resolve to its owner, so the lookup gives
        // status 404.
        assertEquals(404, fails { bob.getCaldenixIdsFromConnectors(lookup) }.status)
        // An empty challenge fails with INVALID_CHALLENGE.
        assertEquals("INVALID_CHALLENGE", fails { alice.validateConnector(pending.id, "") }.code)
    }
}
