/*
 * Shared helpers for the Kotlin tests. Each test gets its own API URL from newApi. startSdk sets
 * up an SDK against that URL, and newUser adds an account to it. The rights, recipients and
 * strings helpers build the native argument objects that SDK calls take. fails runs a call that
 * must throw, so a test can check the error code or status.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.CreateAccountOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.MobileSDK
import io.caldenix.caldenix_sdk_internals.mobile_sdk.Mobile_sdk
import io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientWithRights
import io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsWithRightsArray
import io.caldenix.caldenix_sdk_internals.mobile_sdk.SdkInitializeOptions
import io.caldenix.caldenix_sdk_internals.mobile_sdk.StringArray
import org.junit.jupiter.api.assertThrows
import java.util.UUID
import io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights as NativeRights

/** A new API server of its own for each test. */
fun newApi() = "https://api.test/" + UUID.randomUUID()

/**
 * The configure block runs after apiURL and appId are set, so it can override either of them or
 * set other options.
 */
fun startSdk(api: String, configure: SdkInitializeOptions.() -> Unit = {}): MobileSDK =
    Mobile_sdk.initialize(SdkInitializeOptions().apply { apiURL = api; appId = "test-app"; configure() })

/** An SDK with a new account, and the account's user id. */
fun newUser(api: String): Pair<MobileSDK, String> {
    val sdk = startSdk(api)
    // Every account is created with the same fixed signup JWT; the pair lets callers destructure
    // as (sdk, userId).
    return sdk to sdk.createAccount(CreateAccountOptions().apply { signupJWT = "signup" }).userId
}

/**
 * With no arguments this gives read-only rights: read is true, and forward and revoke are false.
 */
fun rights(read: Boolean = true, forward: Boolean = false, revoke: Boolean = false) =
    NativeRights().apply { this.read = read; this.forward = forward; this.revoke = revoke }

/**
 * Every listed id shares the one rights object passed in; with no ids the array is empty.
 */
fun recipients(vararg ids: String, rights: NativeRights = rights()) = RecipientsWithRightsArray().apply {
    ids.forEach { id -> add(RecipientWithRights().apply { recipientId = id; this.rights = rights }) }
}

fun strings(vararg values: String) = StringArray().apply { values.forEach { add(it) } }

/** The failure of a call, as CaldenixException reads it. */
fun fails(block: () -> Unit) = CaldenixException(assertThrows<Exception> { block() })
