package io.caldenix.caldenix_sdk

/**
 * The list of for each type of recipients:
 * [RevokeResult] of @property recipients ([Caldenix users and group identifiers][io.caldenix.caldenix_sdk.ImportIdentityResponse.id]
 * or [keyIds][KeyId.keyId])
 * with their respective [ActionStatus]
 * [RevokeResult] of @property proxySessions ([proxySessionIds][ProxySession.proxySessionId]
 * with their respective [ActionStatus]
 */
public data class RevokeResult(
    val recipients: Map<String, ActionStatus>,
    val proxySessions: Map<String, ActionStatus>,
) {
    internal companion object {
        /**
         * Both maps are keyed by identifier (user, group or key IDs for recipients, proxy session
         * IDs for proxySessions), each mapped to its ActionStatus.
         */
        fun fromMobileSdk(r: io.caldenix.caldenix_sdk_internals.mobile_sdk.RevokeResult): RevokeResult {
            return RevokeResult(
                recipients = ActionStatus.fromMobileSdkArray(r.recipients),
                proxySessions = ActionStatus.fromMobileSdkArray(r.proxySessions),
            )
        }
    }
}
