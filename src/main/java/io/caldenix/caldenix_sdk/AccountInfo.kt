/*
 * Converts account details from the internal mobile SDK type into this public data class, turning
 * the epoch-seconds expiry into an optional Instant.
 */
package io.caldenix.caldenix_sdk

import java.time.Instant

data class AccountInfo(
    val userId: String,
    val deviceId: String,
    val deviceExpires: Instant?
) {
    companion object {
        internal fun fromMobileSdk(accountInfo: io.caldenix.caldenix_sdk_internals.mobile_sdk.AccountInfo?): AccountInfo? {
            // A null source gives a null result rather than an empty account.
            accountInfo ?: return null
            return AccountInfo(
                accountInfo.userId,
                accountInfo.deviceId,
                // 0 means the device has no expiration date
                if (accountInfo.deviceExpires == 0L) null else Instant.ofEpochSecond(
                    accountInfo.deviceExpires
                )
            )
        }
    }
}
