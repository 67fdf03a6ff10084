/*
 * Covers the generated native value types (their zero defaults, equality, hashing, toString and
 * indexed lists), then the Kotlin converters. It then follows the SDK lifecycle from start through
 * account creation to close, and checks option and JWT validation. It also checks that an account
 * kept in an encrypted database opens only with its key, and that failures parse into
 * CaldenixException fields.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.ActionStatusArray
import io.caldenix.caldenix_sdk_internals.mobile_sdk.CreateAccountOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.Mobile_sdk
import io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientWithRights
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SdkInitializeOptions
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import java.time.Instant
import io.caldenix.caldenix_sdk_internals.mobile_sdk.AccountInfo as NativeAccountInfo
import io.caldenix.caldenix_sdk_internals.mobile_sdk.ActionStatus as NativeActionStatus
import io.caldenix.caldenix_sdk_internals.mobile_sdk.ClearFile as NativeClearFile
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SaveIdentityResponse as NativeSaveIdentityResponse

class CoreTest {
    @Test
    fun `value types hold, compare and print what is set, with Go zero values before`() {
        // A fresh native object starts at Go zero values: the empty string for userId and 0 for
        // deviceExpires.
        val a = NativeAccountInfo()
        assertEquals("", a.userId)
        assertEquals(0L, a.deviceExpires)
        a.userId = "u1"
        a.deviceExpires = 42
        // Two objects with the same fields set must be equal and have equal hash codes.
        val b = NativeAccountInfo().apply { userId = "u1"; deviceExpires = 42 }
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        // toString lists UserId, DeviceId and DeviceExpires in that order, each followed by a
        // comma, and prints the unset DeviceId as empty.
        assertEquals("AccountInfo{UserId:u1,DeviceId:,DeviceExpires:42,}", a.toString())
        // Changing a single field must break equality.
        b.deviceId = "d"
        assertNotEquals(a, b)

        val r = RecipientWithRights().apply { recipientId = "x"; rights = rights(read = true, revoke = true) }
        // An unset object-valued field such as rights reads as null, unlike the empty defaults of
        // string fields.
        assertNull(RecipientWithRights().rights)
        assertTrue(r.rights.revoke)
        assertArrayEquals(byteArrayOf(1, 2), NativeClearFile().apply { fileContent = byteArrayOf(1, 2) }.fileContent)

        // The list reports its size as a Long and is indexed by Long, so index 3 of a
        // three-element list must fail rather than return a value.
        val list = strings("a", "b", "c")
        assertEquals(3L, list.size())
        assertEquals(listOf("a", "b", "c"), (0L until 3L).map { list[it] })
        fails { list[3] }
    }

    @Test
    fun `the Kotlin converters read native values by their rules`() {
        // A deviceExpires of 0 must convert to null, while 90 converts to the instant 90 seconds
        // after the epoch.
        assertNull(AccountInfo.fromMobileSdk(NativeAccountInfo().apply { userId = "u" })!!.deviceExpires)
        assertEquals(Instant.ofEpochSecond(90), AccountInfo.fromMobileSdk(NativeAccountInfo().apply { deviceExpires = 90 })!!.deviceExpires)
        // An unset authenticatedSessionId must convert to null.
        assertNull(SaveIdentityResponse.fromMobileSdk(NativeSaveIdentityResponse().apply { ssksId = "s" }).authenticatedSessionId)

        // Two statuses share the id "x". The resulting map holds only the later one (success true,
        // result "ok", empty error code), so a later entry replaces an earlier one.
        val statuses = ActionStatusArray()
        statuses.add(NativeActionStatus().apply { id = "x"; success = false; errorCode = "E" })
        statuses.add(NativeActionStatus().apply { id = "x"; success = true; result = "ok" })
        assertEquals(mapOf("x" to ActionStatus(true, "", "ok")), ActionStatus.fromMobileSdkArray(statuses))

        // A TMR recipient built without rights converts to native rights of null, while its auth
        // factor value is carried over.
        val tmr = TmrRecipientWithRights(AuthFactor("EM", "a@b.c"), byteArrayOf(7)).toMobileSdk()
        assertNull(tmr.rights)
        assertEquals("a@b.c", tmr.authFactor.value)
        // Converting rights to native and back must keep each of the three flags.
        assertEquals(RecipientRights(read = true, revoke = false, forward = true),
            RecipientRights.fromMobileSdk(RecipientRights(read = true, revoke = false, forward = true).toMobileSdk()))
        assertEquals("u", TMRAccessesConvertFilters(createdById = "u").toMobileSdk().createdById)
        assertEquals("t", TMRAccessesRetrievalFilters(tmrAccessId = "t").toMobileSdk().tmrAccessId)
    }

    @Test
    fun `start, account, device calls and close`() {
        // Before createAccount there is no current account, so currentAccountInfo is null and
        // heartbeat fails with NO_ACCOUNT.
        val sdk = startSdk(newApi())
        assertNull(sdk.currentAccountInfo)
        assertEquals("NO_ACCOUNT", fails { sdk.heartbeat() }.code)
        // expireAfter is 3600 seconds. The check against now plus 3590 leaves 10 seconds for the
        // time between the call and the assertion.
        val info = sdk.createAccount(CreateAccountOptions().apply { signupJWT = "jwt"; expireAfter = 3600 })
        assertTrue(info.userId.isNotEmpty() && info.deviceId.isNotEmpty())
        assertTrue(info.deviceExpires >= Instant.now().epochSecond + 3590)
        assertEquals(info, sdk.currentAccountInfo)
        sdk.updateCurrentDevice()
        sdk.heartbeat()
        // pushJWT accepts a well-formed three-part JWT once an account exists.
        sdk.pushJWT("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJ1In0.c2ln")
        // A second createAccount on the same SDK fails with status 409.
        assertEquals(409, fails { sdk.createAccount(CreateAccountOptions().apply { signupJWT = "jwt" }) }.status)
        sdk.close()
        // After close, even reading currentAccountInfo fails with SDK_CLOSED.
        assertEquals("SDK_CLOSED", fails { sdk.currentAccountInfo }.code)
    }

    @Test
    fun `bad options, signup JWT and pushed JWTs are errors`() {
        // Options with only an API URL are rejected at initialization with status 400.
        assertEquals(400, fails { Mobile_sdk.initialize(SdkInitializeOptions().apply { apiURL = newApi() }) }.status)
        val sdk = startSdk(newApi())
        // Account options without a signup JWT fail with INVALID_SIGNUP_JWT.
        assertEquals("INVALID_SIGNUP_JWT", fails { sdk.createAccount(CreateAccountOptions()) }.code)
        // Each malformed token, including one with only two dot-separated parts, must give
        // INVALID_JWT.
        listOf("a.b", "e30.bm90IGpzb24.c2ln", "e30.e30").forEach { assertEquals("INVALID_JWT", fails { sdk.pushJWT(it) }.code) }
    }

    @Test
    fun `the account kept under DatabasePath is found again with its key, not with another`(@TempDir dir: Path) {
        val api = newApi()
        val key = byteArrayOf(1, 2, 3)
        // The account is stored under the temporary directory with key 1, 2, 3. The first SDK is
        // closed before a second SDK opens the same path.
        val first = startSdk(api) { databasePath = dir.toString(); databaseEncryptionKey = key }
        val info = first.createAccount(CreateAccountOptions().apply { signupJWT = "jwt" })
        first.close()
        // Reopening with the same key restores the same account info, while a different key fails
        // with status 403.
        assertEquals(info, startSdk(api) { databasePath = dir.toString(); databaseEncryptionKey = key }.currentAccountInfo)
        assertEquals(403, fails { startSdk(api) { databasePath = dir.toString(); databaseEncryptionKey = byteArrayOf(9) } }.status)
    }

    @Test
    fun `a failure reads into status, code, id and description, and a plain message falls back`() {
        // The heartbeat error without an account parses into status 400, code NO_ACCOUNT, a
        // generated non-empty id and a readable description.
        val e = fails { startSdk(newApi()).heartbeat() }
        assertEquals(400, e.status)
        assertEquals("NO_ACCOUNT", e.code)
        assertTrue(e.id.isNotEmpty() && e.id != "FAILED_DESERIALIZATION")
        assertEquals("the SDK has no account", e.description)
        // A message that is not JSON gives a null status, code FAILED_DESERIALIZATION, and raw set
        // to the original message text.
        val plain = CaldenixException(Exception("not json"))
        assertNull(plain.status)
        assertEquals("FAILED_DESERIALIZATION", plain.code)
        assertEquals("not json", plain.raw)
    }
}
