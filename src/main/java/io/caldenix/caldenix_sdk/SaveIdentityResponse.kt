package io.caldenix.caldenix_sdk

/**
 * @property ssksId The SSKS ID of the saved identity.
 * @property authenticatedSessionId Optional ID of the Session (authentication method).
 */
public data class SaveIdentityResponse internal constructor(
    val ssksId: String,
    var authenticatedSessionId: String?,
) {
    internal companion object {
        fun fromMobileSdk(resp: io.caldenix.caldenix_sdk_internals.mobile_sdk.SaveIdentityResponse): SaveIdentityResponse {
            // An empty native session ID means there is none, so it is exposed as null rather than
            // an empty string.
            return SaveIdentityResponse(
                ssksId = resp.ssksId,
                authenticatedSessionId = (resp.authenticatedSessionId.takeUnless { it == "" }),
            )
        }
    }
}
